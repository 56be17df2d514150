/*
 * Click listener whose mode a picks the action on owner b: mode 0 opens the help answer keyed
 * "question3", and other modes start SyncBackupActivity from MainActivity.
 */
package com.microsoft.clarity.r5;

import android.content.Intent;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.HTUSupportActivity;
import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;
import mfa.authenticator.two.factor.authentication.app.sync.SyncBackupActivity;

public final class z implements View.OnClickListener {
    public final int a;
    public final Object b;

    public z(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                HTUSupportActivity.openHelpAnswer((HTUSupportActivity) this.b, "question3");
                return;
            default:
                MainActivity main = (MainActivity) this.b;
                // MainActivity is not finished, so Back from the sync screen returns to it.
                main.startActivity(new Intent(main, SyncBackupActivity.class));
        }
    }
}
