/*
 * Animation that grows a view's height in step with the interpolated time. On the last frame it
 * hands the height back to WRAP_CONTENT, so later content changes can still resize the view.
 */
package com.microsoft.clarity.i4;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Expand animation: grows the content's height from 0 to its measured height. */
public final class a extends Animation {
    public final int a;
    public final View b;

    public a(int targetHeight, View view) {
        this.a = targetHeight;
        this.b = view;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: a target of 200 at time 0.25 gives a height of 50. At exactly 1 the height
        // becomes WRAP_CONTENT instead of a fixed 200.
        b.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (a * interpolatedTime);
        b.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
