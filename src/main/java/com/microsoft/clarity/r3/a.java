/*
 * Result callback for the image picker opened from the QR scanner. Only RESULT_OK with a non-null
 * intent is passed on, so cancelled picks are ignored. If the "qrText" extra is absent, it reaches
 * scanCallback as null.
 */
package com.microsoft.clarity.r3;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import mfa.authenticator.two.factor.authentication.app.activities.QRCodeScannerActivity;

/** QRScanner 1: ImagePickerActivity's result: its QR text ("qrText") is handled as a scanned code. */
public final class a implements ActivityResultCallback<ActivityResult> {
    public final int a;
    public final Object b;

    public a(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            ((QRCodeScannerActivity) this.b).scanCallback.a(result.getData().getStringExtra("qrText"));
        }
    }
}
