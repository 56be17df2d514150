/*
 * Click handler for two screens. Kind 0 opens the password manager on top of the main screen, and
 * any other kind closes the recently deleted tokens screen.
 */
package com.microsoft.clarity.r5;

import android.content.Intent;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;
import mfa.authenticator.two.factor.authentication.app.activities.PasswordManagerActivity;
import mfa.authenticator.two.factor.authentication.app.activities.RecentDeletedTokensActivity;

public final class I implements View.OnClickListener {
    public final int a;
    public final Object b;

    public I(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                MainActivity main = (MainActivity) this.b;
                // The main screen is not finished, so Back from the password manager returns to
                // it.
                main.startActivity(new Intent(main, PasswordManagerActivity.class));
                return;
            default:
                ((RecentDeletedTokensActivity) this.b).finish();
        }
    }
}
