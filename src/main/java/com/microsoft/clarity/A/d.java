package com.microsoft.clarity.A;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind decides how target is cast. 0 runs it as a Runnable, 1 invokes it as a Function0, and any other
 * value runs the back handling of an OnBackPressedDispatcher. A target of the wrong type for its kind throws ClassCastException.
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
                Function0 callback = (Function0) this.b;
                Intrinsics.checkNotNullParameter(callback, "$onBackInvoked");
                callback.invoke();
                break;
            default:
                ((OnBackPressedDispatcher) this.b).onBackPressed();
                break;
        }
    }
}
