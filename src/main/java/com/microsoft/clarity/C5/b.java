package com.microsoft.clarity.C5;

import android.content.Context;

import androidx.biometric.BiometricManager;

/** Whether strong biometrics can be used on this device. */
public final class b {
    public static boolean a(Context context) {
        // Any other status, such as nothing enrolled or no hardware, gives false.
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
