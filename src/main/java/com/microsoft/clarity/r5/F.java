/*
 * Click handler for dialog buttons on two screens, chosen by kind. Kind 0 on the image picker
 * closes the guide dialog and opens the support screen. Any other kind only closes the QR
 * scanner's confirm dialog and, unlike E's kind 1, does not call startScanning.
 */
package com.microsoft.clarity.r5;

import android.content.Intent;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.HTUSupportActivity;
import mfa.authenticator.two.factor.authentication.app.activities.ImagePickerActivity;
import mfa.authenticator.two.factor.authentication.app.activities.QRCodeScannerActivity;

/** ImagePicker 0: read the guide (HTUSupportActivity); QRScanner 1: close the invalid-code dialog. */
public final class F implements View.OnClickListener {
    public final int a;
    public final Object b;

    public F(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                ImagePickerActivity activity = (ImagePickerActivity) this.b;
                // Dismissed before leaving, so the guide is not still open when the user comes
                // back to the picker.
                activity.guideDialog.dismiss();
                activity.startActivity(new Intent(activity, HTUSupportActivity.class));
                return;
            default:
                ((QRCodeScannerActivity) this.b).confirmDialog.dismiss();
        }
    }
}
