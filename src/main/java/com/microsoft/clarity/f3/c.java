package com.microsoft.clarity.f3;

import android.view.MotionEvent;
import android.view.View;

import com.dravilor.widget.ExpandableItem;

/** Kind 1: the ExpandableItem header, a tap opens a closed item and closes an open one. */
public final class c implements View.OnTouchListener {
    public final int a;
    public final Object b;

    public c(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ExpandableItem item = (ExpandableItem) this.b;
        // Only the release toggles, so a tap acts once.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // expanding is set by expand() and cleared by collapse(); both ignore taps while animating
            if (item.expanding) {
                item.collapse();
            } else {
                item.expand();
            }
        }
        // Consuming every event, ACTION_DOWN included, is what makes ACTION_UP arrive here.
        return true;
    }
}
