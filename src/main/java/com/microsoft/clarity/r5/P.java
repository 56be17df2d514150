/*
 * Both click roles live in one object: the view click builds a two-item dialog with this same
 * instance as its item listener, and the chosen index then leads to manual entry, the scanner or
 * the camera permission request.
 */
package com.microsoft.clarity.r5;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import mfa.authenticator.two.factor.authentication.app.activities.EnterTokenManualActivity;
import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;
import mfa.authenticator.two.factor.authentication.app.activities.QRCodeScannerActivity;

/**
 * Main 0: add a token: scan a QR code (the scanner for result 283 once the camera is granted,
 * else the camera request, code 1, that MainActivity.onRequestPermissionsResult answers) or
 * enter it by hand.
 */
public final class P implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int a;
    public final Object b;

    public P(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder((MainActivity) this.b)
                .setItems(new String[]{"Scan QR code", "Enter manually"}, this)
                .show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = (MainActivity) this.b;
        // Index 1 is "Enter manually"; index 0, the scan item, falls through to the camera check,
        // where 0 is PackageManager.PERMISSION_GRANTED.
        if (which == 1) {
            activity.startActivity(new Intent(activity, EnterTokenManualActivity.class));
        } else if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
            Intent intent = new Intent(activity, QRCodeScannerActivity.class);
            // With CLEAR_TOP, a scanner already in the task has the activities above it closed
            // instead of a second scanner being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivityForResult(intent, 283);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 1);
        }
    }
}
