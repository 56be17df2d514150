/*
 * One listener class serves three screens by kind: 0 and 1 start an activity from the owner, while
 * any other kind requires a SyncBackupActivity owner and starts its sign-in.
 */
package com.microsoft.clarity.r5;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.Policy_activity;
import mfa.authenticator.two.factor.authentication.app.activities.HTIGoogleActivity;
import mfa.authenticator.two.factor.authentication.app.sync.SyncBackupActivity;

/** Settings 0: how to import from Google Authenticator; Privacy 1: open the policy; SyncBackup 2: sign in. */
public final class c implements View.OnClickListener {
    public final int a;
    public final Object b;

    public c(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        // The cast to Activity holds for every kind; the narrower cast to SyncBackupActivity is
        // reached only in the default branch, so kinds 0 and 1 accept any Activity.
        Activity activity = (Activity) this.b;
        switch (this.a) {
            case 0:
                activity.startActivity(new Intent(activity, HTIGoogleActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, Policy_activity.class));
                return;
            default:
                ((SyncBackupActivity) activity).signIn();
        }
    }
}
