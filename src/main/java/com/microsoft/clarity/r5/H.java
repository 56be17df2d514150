/*
 * Click handler with two uses. Kind 0 opens the system document picker so the import screen can
 * read the chosen file. Any other kind closes the QR scanner's guide dialog.
 */
package com.microsoft.clarity.r5;

import android.content.Intent;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.ImportExportActivity;
import mfa.authenticator.two.factor.authentication.app.activities.QRCodeScannerActivity;

/** ImportExport 0: pick a JSON file to import (onActivityResult reads it); QRScanner 1: close the guide dialog. */
public final class H implements View.OnClickListener {
    public final int a;
    public final Object b;

    public H(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                ((ImportExportActivity) this.b).startActivityForResult(intent, 1);
                return;
            default:
                ((QRCodeScannerActivity) this.b).guideDialog.dismiss();
        }
    }
}
