package com.microsoft.clarity.A;

import android.window.OnBackInvokedCallback;

import com.microsoft.clarity.W4.j;
import com.microsoft.clarity.t.y;

/**
 * kind decides how target is cast. 0 runs it as a Runnable, 1 invokes it as a V4.a, and any other
 * value calls A() on a y. A target of the wrong type for its kind throws ClassCastException.
 */
public final class d implements OnBackInvokedCallback {
    public final int a;
    public final Object b;

    public d(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    public final void onBackInvoked() {
        switch (this.a) {
            case 0:
                ((Runnable) this.b).run();
                break;
            case 1:
                com.microsoft.clarity.V4.a callback = (com.microsoft.clarity.V4.a) this.b;
                j.e(callback, "$onBackInvoked");
                callback.invoke();
                break;
            default:
                ((y) this.b).A();
                break;
        }
    }
}
