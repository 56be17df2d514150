/*
 * Resumes the owner's barcode view whenever the scanner view gains focus; losing focus is ignored,
 * so this listener never pauses the camera.
 */
package com.microsoft.clarity.r5;

import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.QRCodeScannerActivity;

/** QRScanner: the scanner view regained focus: resume the camera. */
public final class e0 implements View.OnFocusChangeListener {
    public final QRCodeScannerActivity a;

    public e0(QRCodeScannerActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            a.barcodeView.resume();
        }
    }
}
