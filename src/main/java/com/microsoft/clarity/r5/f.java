/*
 * The kind decides what the owner must be: kind 0 needs an Activity and starts the deleted-tokens
 * screen, any other kind needs a Dialog and only dismisses it.
 */
package com.microsoft.clarity.r5;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.RecentDeletedTokensActivity;

/** Settings 0: open the recently deleted tokens; (Dialog, 1): dismiss. */
public final class f implements View.OnClickListener {
    public final int a;
    public final Object b;

    public f(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        // Passing a Dialog with kind 0, or an Activity with any other kind, fails the cast with
        // ClassCastException.
        switch (this.a) {
            case 0:
                Activity activity = (Activity) this.b;
                activity.startActivity(new Intent(activity, RecentDeletedTokensActivity.class));
                return;
            default:
                ((Dialog) this.b).dismiss();
        }
    }
}
