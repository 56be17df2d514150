/*
 * Splits one click handler between the support screen and a dialog by kind. Each branch casts the
 * owner to its own type, so the kind must match the owner or the click throws ClassCastException.
 */
package com.microsoft.clarity.r5;

import android.app.Dialog;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.HTUSupportActivity;

/** HTU 0: open the answer to question 6; (Dialog, 1): dismiss. */
public final class C implements View.OnClickListener {
    public final int a;
    public final Object b;

    public C(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                HTUSupportActivity.openHelpAnswer((HTUSupportActivity) this.b, "question6");
                return;
            default:
                ((Dialog) this.b).dismiss();
        }
    }
}
