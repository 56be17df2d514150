/*
 * Puts the owner's qrContent on the clipboard as a plain-text clip labelled otpauth, then confirms
 * with a short toast.
 */
package com.microsoft.clarity.r5;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import mfa.authenticator.two.factor.authentication.app.activities.ShowGeneratedQRActivity;

public final class i0 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public i0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        // kind 0: ShowGeneratedQR copies the otpauth URI
        ShowGeneratedQRActivity activity = (ShowGeneratedQRActivity) this.b;
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("otpauth", activity.qrContent));
        // The toast comes after setPrimaryClip, so it appears only if setting the clip did not
        // throw.
        Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
    }
}
