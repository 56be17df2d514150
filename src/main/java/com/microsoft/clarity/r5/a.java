/*
 * The click handler and the public static helper share one path: any Activity owner opens the mail
 * chooser, and a(Activity) can also be called directly without a listener.
 */
package com.microsoft.clarity.r5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.R;

/** Settings 0: contact us. */
public final class a implements View.OnClickListener {
    public final int a;
    public final Object b;

    public a(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    /** Opens an e-mail to the support address. */
    public static void a(Activity activity) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle e-mail; the app
        // name from resources fills the subject line.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@policy.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(intent, "Contact us"));
    }

    @Override
    public final void onClick(View view) {
        a((Activity) this.b);
    }
}
