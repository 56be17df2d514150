package com.microsoft.clarity.r5;

import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;

/** Main 0: the scanner ended with RESULT_OK after saving its tokens (r5.Z): reload the home list. */
public final class O implements Runnable {
    public final int a;
    public final Object b;

    public O(int kind, Object data) {
        this.a = kind;
        this.b = data;
    }

    /**
     * Kind and data are never read. The list is reloaded through the static MainActivity.instance,
     * so it must be set when this runs.
     */
    @Override
    public final void run() {
        MainActivity.instance.homeFragment.refresh();
    }
}
