/*
 * Shares a plain-text store listing URL built by appending the owner's package name, so the link
 * points to the running app's own listing.
 */
package com.microsoft.clarity.r5;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Settings 0: share the app's store link. */
public final class j implements View.OnClickListener {
    public final int a;
    public final Object b;

    public j(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) this.b;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
