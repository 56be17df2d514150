/*
 * Closes whichever Activity was passed as owner, so the same class works as a back button on any
 * screen regardless of kind.
 */
package com.microsoft.clarity.r5;

import android.app.Activity;
import android.view.View;

/** Settings 0 / SyncBackup 2: back. */
public final class e implements View.OnClickListener {
    public final int a;
    public final Object b;

    public e(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        ((Activity) this.b).finish();
    }
}
