/*
 * Runnable run when an ExpandableItem animation ends. It always clears the item's animating flag.
 * Kind 0 then marks the item expanded and sets the content to wrap its children, and any other
 * kind hides the content view.
 */
package com.microsoft.clarity.i4;

import android.view.View;
import android.view.ViewGroup;

import com.dravilor.widget.ExpandableItem;

/** Runs when an ExpandableItem animation ends: 0 after expand, 1 after collapse. */
public final class c implements Runnable {
    public final ExpandableItem a;
    public final int b;

    public c(ExpandableItem item, int i) {
        this.a = item;
        this.b = i;
    }

    @Override
    public final void run() {
        a.animating = false;
        switch (this.b) {
            case 0:
                a.expanded = true;
                a.contentLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                a.contentLayout.requestLayout();
                return;
            default:
                // GONE after collapse, so the zero-height content no longer takes part in layout.
                a.contentLayout.setVisibility(View.GONE);
        }
    }
}
