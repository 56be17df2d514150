/*
 * Starts ImportExportActivity over the owner; since the owner is only cast to Activity, this
 * listener works from any screen.
 */
package com.microsoft.clarity.r5;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.ImportExportActivity;

/** Settings 0: open import/export. */
public final class b implements View.OnClickListener {
    public final int a;
    public final Object b;

    public b(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) this.b;
        activity.startActivity(new Intent(activity, ImportExportActivity.class));
    }
}
