/*
 * Kind 0 starts the authentication that turns the lock off; other kinds only need an Activity
 * owner and run its back handling.
 */
package com.microsoft.clarity.r5;

import android.app.Activity;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.AuthBiometricActivity;

/** AuthBiometric 0: disable the biometric lock; HTU 1: back. */
public final class o implements View.OnClickListener {
    public final int a;
    public final Object b;

    public o(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only the default branch accepts any Activity; kind 0 requires an AuthBiometricActivity
        // owner.
        switch (this.a) {
            case 0:
                ((AuthBiometricActivity) this.b).authenticateForDisable();
                return;
            default:
                ((Activity) this.b).onBackPressed();
        }
    }
}
