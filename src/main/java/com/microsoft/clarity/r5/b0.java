/*
 * Only shows the QRCodeScannerActivity owner's guideDialog; this class neither pauses nor restarts
 * scanning itself.
 */
package com.microsoft.clarity.r5;

import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.QRCodeScannerActivity;

/** QRScanner 0: show the guide dialog. */
public final class b0 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public b0(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        ((QRCodeScannerActivity) this.b).guideDialog.show();
    }
}
