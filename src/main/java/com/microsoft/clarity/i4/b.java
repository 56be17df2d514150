package com.microsoft.clarity.i4;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.dravilor.widget.ExpandableItem;

/** Collapse animation: shrinks the content from its initial height to 0 (i4.c hides it at the end). */
public final class b extends Animation {
    public final View b;
    public final int c;

    public b(ExpandableItem item, View view, int initialHeight) {
        this.b = view;
        this.c = initialHeight;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // With an initial 300, time 0.5 gives 150 and time 1 gives 0.
        b.getLayoutParams().height = c - (int) (c * interpolatedTime);
        b.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        // The animation changes layout bounds, not just drawing.
        return true;
    }
}
