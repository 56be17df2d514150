/*
 * Restarts scanning on the QRCodeScannerActivity owner whenever the attached dialog is dismissed,
 * whether by a button, a back press or a cancel.
 */
package com.microsoft.clarity.r5;

import android.content.DialogInterface;

import mfa.authenticator.two.factor.authentication.app.activities.QRCodeScannerActivity;

/** QRScanner 0: the guide dialog was dismissed: scan again. */
public final class d0 implements DialogInterface.OnDismissListener {
    public final int a;
    public final Object b;

    public d0(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ((QRCodeScannerActivity) this.b).startScanning();
    }
}
