/*
 * Click listener on the support screen. It opens the answer page for the key "question4" through
 * openHelpAnswer.
 */
package com.microsoft.clarity.r5;

import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.HTUSupportActivity;

public final class A implements View.OnClickListener {
    public final int a;
    public final Object b;

    public A(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        // kind 0: HTU question 4
        HTUSupportActivity.openHelpAnswer((HTUSupportActivity) this.b, "question4");
    }
}
