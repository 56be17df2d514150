package com.microsoft.clarity.A;

import androidx.appcompat.widget.Toolbar;

/**
 * a selects the action. 0 collapses the toolbar's expanded action view, and any other value
 * redraws it (appcompat 1.3.1's Toolbar has no invalidateMenu()).
 */
public final class c implements Runnable {
    public final int a;
    public final Toolbar b;

    public c(Toolbar toolbar, int action) {
        this.a = action;
        this.b = toolbar;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                this.b.collapseActionView();
                break;
            default:
                this.b.invalidate();
                break;
        }
    }
}
