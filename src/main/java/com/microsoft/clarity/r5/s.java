/*
 * Callback for the biometric prompt shown by BiometricAuthLoginActivity a. A successful match
 * opens MainActivity and finishes the login screen, so Back cannot return to it; an error reveals
 * retryLayout instead.
 */
package com.microsoft.clarity.r5;

import android.content.Intent;
import android.view.View;

import androidx.biometric.BiometricPrompt;

import mfa.authenticator.two.factor.authentication.app.activities.BiometricAuthLoginActivity;
import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;

/** Biometric login: success opens the app, an error offers a retry. */
public final class s extends BiometricPrompt.AuthenticationCallback {
    public final BiometricAuthLoginActivity a;

    public s(BiometricAuthLoginActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        // Every error code, a cancel included, lands here; only the retry view changes, and this
        // class never shows the prompt again.
        this.a.retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        this.a.startActivity(new Intent(this.a, MainActivity.class));
        this.a.finish();
    }
}
