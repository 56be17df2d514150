/*
 * The prompt's outcome drives the enable screen: an error hides the enable row and shows the retry
 * row, while success stores Biometric as true and leaves only the disable row visible.
 */
package com.microsoft.clarity.r5;

import android.view.View;

import androidx.biometric.BiometricPrompt;

import com.microsoft.clarity.C5.h;

import mfa.authenticator.two.factor.authentication.app.activities.AuthBiometricActivity;

/** Enabling the biometric lock: success turns it on, an error offers a retry. */
public final class p extends BiometricPrompt.AuthenticationCallback {
    public final AuthBiometricActivity a;

    public p(AuthBiometricActivity activity) {
        this.a = activity;
    }

    /**
     * onAuthenticationFailed is not overridden, so an unrecognised attempt keeps the prompt open
     * and only errors reach this row swap.
     */
    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        this.a.enableLayout.setVisibility(View.GONE);
        this.a.retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        h.i().n("Biometric", true);
        this.a.enableLayout.setVisibility(View.GONE);
        this.a.retryLayout.setVisibility(View.GONE);
        this.a.disableLayout.setVisibility(View.VISIBLE);
    }
}
