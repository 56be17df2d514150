/*
 * Asks the AuthBiometricActivity owner to start the enable authentication; the outcome is not
 * returned to this click.
 */
package com.microsoft.clarity.r5;

import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.AuthBiometricActivity;

/** AuthBiometric 0: enable the biometric lock. */
public final class m implements View.OnClickListener {
    public final int a;
    public final Object b;

    public m(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        ((AuthBiometricActivity) this.b).authenticateForEnable();
    }
}
