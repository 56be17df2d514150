/*
 * Stores false under the same Biometric key that p sets to true, then swaps the disable row for
 * the enable row; errors and failed attempts use the base callback's empty defaults.
 */
package com.microsoft.clarity.r5;

import android.view.View;

import androidx.biometric.BiometricPrompt;

import com.microsoft.clarity.C5.h;

import mfa.authenticator.two.factor.authentication.app.activities.AuthBiometricActivity;

/** Disabling the biometric lock: success turns it off; otherwise the disable row stays. */
public final class q extends BiometricPrompt.AuthenticationCallback {
    public final AuthBiometricActivity a;

    public q(AuthBiometricActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        h.i().n("Biometric", false);
        this.a.disableLayout.setVisibility(View.GONE);
        this.a.enableLayout.setVisibility(View.VISIBLE);
    }
}
