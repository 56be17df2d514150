/*
 * Hands the owner, cast to Activity, to x.B on each click; the listener adds no logic of its own.
 */
package com.microsoft.clarity.r5;

import android.app.Activity;
import android.view.View;

import com.microsoft.clarity.c1.x;

/** Settings 0: rate us. */
public final class k implements View.OnClickListener {
    public final int a;
    public final Object b;

    public k(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        x.B((Activity) this.b);
    }
}
