/*
 * Runnable posted by the splash and main screens, with the kind given at construction choosing the
 * step. Kind 12 asks for the notification permission. Every other kind sends the splash screen on
 * to onboarding on first run, to biometric login when the "Biometric" preference is on, and
 * otherwise to the main screen, then finishes the current screen.
 */
package com.microsoft.clarity.A1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.microsoft.clarity.C5.h;

import mfa.authenticator.two.factor.authentication.app.activities.BiometricAuthLoginActivity;
import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;
import mfa.authenticator.two.factor.authentication.app.activities.OnboardingActivity;

/** Delayed steps: Splash 14 goes on to the next screen; Main 12 asks for notifications. */
public final class c implements Runnable {
    /**
     * Only 12 is tested, so any other value takes the routing branch.
     */
    public final int a;
    public final Object b;

    public c(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) this.b;
        switch (this.a) {
            case 12:
                // Request code 12 comes back in the activity's permission result callback.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 12);
                return;
            default:
                Class next;
                // A missing "IS_FIRST_TIME_INTRO" flag counts as true, so a fresh install shows
                // onboarding. h.h() defaults to false, so an unset "Biometric" key goes to the
                // main screen.
                if (activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("IS_FIRST_TIME_INTRO", true)) {
                    next = OnboardingActivity.class;
                } else if (h.i().h("Biometric")) {
                    next = BiometricAuthLoginActivity.class;
                } else {
                    next = MainActivity.class;
                }
                activity.startActivity(new Intent(activity, next));
                // Finishing drops this screen from the back stack, so Back from the next screen
                // does not return to it.
                activity.finish();
        }
    }
}
