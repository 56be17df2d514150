/*
 * A click listener that starts a Drive backup by calling uploadBackup on its owner, passing the
 * owner's current driveServiceHelper; the owner must be a SyncBackupActivity whatever kind is
 * given.
 */
package com.microsoft.clarity.z5;

import android.view.View;

import mfa.authenticator.two.factor.authentication.app.sync.SyncBackupActivity;

/** SyncBackup 0: back up to Drive. */
public final class d implements View.OnClickListener {
    public final int a;
    public final Object b;

    public d(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        SyncBackupActivity sync = (SyncBackupActivity) this.b;
        sync.uploadBackup(sync, sync.driveServiceHelper);
    }
}
