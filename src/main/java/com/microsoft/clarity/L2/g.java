/*
 * Click listener shared by several screens and switched on the kind passed with its owner. Kind 4
 * hides the biometric retry layout and starts authentication again. Every other kind acts like the
 * Back button.
 */
package com.microsoft.clarity.L2;

import android.app.Activity;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.BiometricAuthLoginActivity;

/** BiometricAuthLogin 4: retry; ImagePicker 5, TwoFAGuide 6, TwoFASteps 7: back. */
public final class g implements View.OnClickListener {
    /**
     * Only 4 is tested, so any other value falls to the back action.
     */
    public final int a;
    public final Object b;

    public g(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 4:
                BiometricAuthLoginActivity activity = (BiometricAuthLoginActivity) this.b;
                activity.retryLayout.setVisibility(View.GONE);
                activity.authenticateUser();
                return;
            default:
                ((Activity) this.b).onBackPressed();
        }
    }
}
