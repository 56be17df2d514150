/*
 * Click listener whose kind selects the target: kind 0 asks HTUSupportActivity to show the answer
 * keyed "question2", and any other kind sends Back to whichever Activity owns it, so b need not be
 * a particular screen.
 */
package com.microsoft.clarity.r5;

import android.app.Activity;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.HTUSupportActivity;

/** HTU 0: question 2; ImportExport 1: back. */
public final class y implements View.OnClickListener {
    public final int a;
    public final Object b;

    public y(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                HTUSupportActivity.openHelpAnswer((HTUSupportActivity) this.b, "question2");
                return;
            default:
                ((Activity) this.b).onBackPressed();
        }
    }
}
