package com.microsoft.clarity.r5;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import mfa.authenticator.two.factor.authentication.app.activities.AuthBiometricActivity;
import mfa.authenticator.two.factor.authentication.app.sync.SyncBackupActivity;

/** Settings 0: biometric lock; Privacy 1: close; SyncBackup 2: change account (sign out, sign in again). */
public final class d implements View.OnClickListener {
    public final int a;
    public final Object b;

    public d(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) this.b;
        // Kind 0 opens the biometric screen and kind 1 closes the owner. Any other kind is treated
        // as the sync screen.
        switch (this.a) {
            case 0:
                activity.startActivity(new Intent(activity, AuthBiometricActivity.class));
                return;
            case 1:
                activity.finish();
                return;
            default:
                // This cast throws for any owner other than SyncBackupActivity that reaches the
                // default branch.
                SyncBackupActivity sync = (SyncBackupActivity) activity;
                // The saved account is cleared at once, so the sign-in screen offers the choice again.
                GoogleSignIn.getClient(sync, sync.signInOptions()).signOut();
                sync.signIn();
        }
    }
}
