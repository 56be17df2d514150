package com.microsoft.clarity.r5;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Delete dialog's confirm button, kind 1: deletes the address shown by AddressActivity, then closes it. */
public final class L implements View.OnClickListener {
    public final int a;
    public final Object b;
    public final Object c;

    public L(int kind, Object owner, Object dialog) {
        this.a = kind;
        this.b = owner;
        this.c = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The owner must be the activity showing the address and c its dialog, or the casts fail.
        com.microsoft.clarity.t5.b.deleteShown((Activity) this.b, (Dialog) this.c, "Address");
    }
}
