/*
 * Click handler for two screens. On the help answer screen it opens the text of twoFactorLinkText
 * as a URL through an ACTION_VIEW intent. On the QR scanner it closes the confirm dialog and
 * starts scanning again.
 */
package com.microsoft.clarity.r5;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.HelpAnswerActivity;
import mfa.authenticator.two.factor.authentication.app.activities.QRCodeScannerActivity;

/** HelpAnswer 0: open the 2FA link in the browser; QRScanner 1: invalid-code dialog confirm, scan again. */
public final class E implements View.OnClickListener {
    public final int a;
    public final Object b;

    public E(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                HelpAnswerActivity activity = (HelpAnswerActivity) this.b;
                // The URI is parsed straight from the displayed text, so that text must be a full
                // address with a scheme for an app to accept the intent.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(activity.twoFactorLinkText.getText().toString())));
                return;
            default:
                QRCodeScannerActivity scanner = (QRCodeScannerActivity) this.b;
                scanner.confirmDialog.dismiss();
                scanner.startScanning();
        }
    }
}
