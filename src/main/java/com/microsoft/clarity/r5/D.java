/*
 * Dispatches on kind alone. Any value other than 0 calls finish() on the owner activity, which
 * closes the screen directly without going through back handling.
 */
package com.microsoft.clarity.r5;

import android.app.Activity;
import android.view.View;

/** HTU 0: contact us; PasswordManager 1: back. */
public final class D implements View.OnClickListener {
    public final int a;
    public final Object b;

    public D(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                com.microsoft.clarity.r5.a.a((Activity) this.b);
                return;
            default:
                ((Activity) this.b).finish();
        }
    }
}
