/*
 * Unlike its siblings, the constructor takes the owner first. Kind 0 routes to
 * HTUSupportActivity.openHelpAnswer with the key "question1", and every other kind falls to the
 * default branch and dismisses guideDialog.
 */
package com.microsoft.clarity.r5;

import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.HTUSupportActivity;
import mfa.authenticator.two.factor.authentication.app.activities.ImagePickerActivity;

/** HTU 0: question 1; ImagePicker 1: close the guide dialog. */
public final class x implements View.OnClickListener {
    public final int a;
    public final Object b;

    public x(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                HTUSupportActivity.openHelpAnswer((HTUSupportActivity) this.b, "question1");
                return;
            default:
                ((ImagePickerActivity) this.b).guideDialog.dismiss();
        }
    }
}
