/*
 * Handles switch toggles, with the branch chosen by the kind given at construction. Kind 0 sets
 * MainActivity.isAutoBackup and passes the same value to C5.h under "isSwitchAutoBackupKey". Kind
 * 1 stores the sync choice under "Switch" and shows or hides the sign-in rows of the
 * SyncBackupActivity. Every other kind stores "allowScreenshot" and then calls
 * applyScreenshotChoice on the owner.
 */
package com.microsoft.clarity.z5;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;
import mfa.authenticator.two.factor.authentication.app.sync.SyncBackupActivity;

/** Switches: SyncBackup 0 auto backup, 1 Google sync; Settings 2 allow screenshots. */
public final class c implements CompoundButton.OnCheckedChangeListener {
    public final int a;
    /**
     * Kind 1 needs a SyncBackupActivity here and any kind other than 0 or 1 needs an Activity, or
     * the cast throws ClassCastException; kind 0 never reads it.
     */
    public final Object b;

    public c(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.a) {
            case 0:
                MainActivity.isAutoBackup = checked;
                com.microsoft.clarity.C5.h.i().n("isSwitchAutoBackupKey", checked);
                return;
            case 1:
                SyncBackupActivity sync = (SyncBackupActivity) this.b;
                com.microsoft.clarity.x5.a.of(sync).putBoolean("Switch", checked);
                if (!checked) {
                    sync.mSignInLayout.setVisibility(View.GONE);
                    sync.mSignInOutSignOutLayout.setVisibility(View.GONE);
                    // Turning sync off also turns auto backup off; setChecked fires that switch's
                    // own change listener only if the switch was on.
                    sync.mAutoBackupSwitch.setChecked(false);
                } else if (GoogleSignIn.getLastSignedInAccount(sync) != null) {
                    // As onCreate does: a Drive helper for the account (m shows the account rows).
                    sync.connectDrive(GoogleSignIn.getLastSignedInAccount(sync));
                    sync.mSigninEmailId.setText(com.microsoft.clarity.x5.a.of(sync).getString("EmailID"));
                } else {
                    sync.mSignInLayout.setVisibility(View.VISIBLE);
                }
                return;
            default:
                com.microsoft.clarity.x5.a.of((Activity) this.b).putBoolean("allowScreenshot", checked);
                com.microsoft.clarity.x5.a.applyScreenshotChoice((Activity) this.b);
        }
    }
}
