/*
 * A click listener that calls restoreTokens on its owner, which must be a SyncBackupActivity; the
 * kind given at construction does not change what a click does.
 */
package com.microsoft.clarity.z5;

import android.view.View;

import mfa.authenticator.two.factor.authentication.app.sync.SyncBackupActivity;

/** SyncBackup 0: restore from Drive. */
public final class e implements View.OnClickListener {
    public final int a;
    public final Object b;

    public e(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        ((SyncBackupActivity) this.b).restoreTokens();
    }
}
