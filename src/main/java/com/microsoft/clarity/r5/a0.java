/*
 * Before opening the image picker, the click checks every media permission for the running Android
 * version and requests the whole set with code 20 as soon as one is missing; only when all are
 * held does it store a new r3.a as the handler's callback and launch the picker.
 */
package com.microsoft.clarity.r5;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import mfa.authenticator.two.factor.authentication.app.activities.ImagePickerActivity;
import mfa.authenticator.two.factor.authentication.app.activities.QRCodeScannerActivity;

/** QRScanner 0: gallery: ask for the media permission (code 20), or open ImagePickerActivity for its QR text. */
public final class a0 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public a0(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        QRCodeScannerActivity activity = (QRCodeScannerActivity) this.b;
        // From API 33, image access uses READ_MEDIA_IMAGES, so older versions ask for the storage
        // read and write pair instead.
        String[] permissions = Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            // One missing permission is enough to request the full array, e.g. read granted but
            // write denied still asks for both, and returns without opening the picker.
            if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                ActivityCompat.requestPermissions(activity, permissions, 20);
                return;
            }
        }
        // As onRequestPermissionsResult does on a grant.
        activity.permissionHandler.callback = new com.microsoft.clarity.r3.a(activity, 1);
        activity.permissionHandler.launcher.launch(new Intent(activity, ImagePickerActivity.class));
    }
}
