/*
 * Builds an ACTION_SEND intent with the owner's qrContent as EXTRA_TEXT and wraps it in a chooser,
 * so the target app is picked on each share rather than a remembered default.
 */
package com.microsoft.clarity.r5;

import android.content.Intent;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.ShowGeneratedQRActivity;

public final class h0 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public h0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        // kind 0: ShowGeneratedQR shares the otpauth URI as text
        ShowGeneratedQRActivity activity = (ShowGeneratedQRActivity) this.b;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, activity.qrContent);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
