/*
 * A RelativeLayout that builds itself from a fixed shell layout holding a header container and a
 * content container, then fills each with a layout named in XML attributes. The constructor sets a
 * touch listener on the header and hides the content. expand() and collapse() then animate the
 * content's height over duration milliseconds. The animating flag, set when an animation starts
 * and checked by both methods, keeps a second animation from starting while one runs. A Handler
 * posts a runnable once that duration has passed.
 */
package com.dravilor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.microsoft.clarity.f3.c;
import com.microsoft.clarity.i4.b;

import mfa.authenticator.two.factor.authentication.app.R;

public class ExpandableItem extends RelativeLayout {

    public static final int DEFAULT_VALUE = 0;

    /**
     * expanding records the direction of the latest animation started; animating is the guard that
     * both expand() and collapse() test before starting anything.
     */
    public boolean expanded = true, animating = false, expanding = false;
    /**
     * Animation length in milliseconds, given to each Animation and used as the delay of the
     * posted runnable; a new value affects only later calls.
     */
    public int duration;

    @NonNull public final ViewGroup headerLayout, contentLayout;

    public ExpandableItem(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.expandableItemStyle);
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_expandableitem, this, /* attachToRoot */true);
        headerLayout = findViewById(R.id.widget_expandableitem_headerlayout);
        contentLayout = findViewById(R.id.widget_expandableitem_contentlayout);
        // The same default style attribute is passed here as to the superclass, so theme defaults
        // reach both the view and its custom attributes.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ExpandableItem, R.attr.expandableItemStyle, 0);
        final int headerResource, contentResource;

        // -1 marks an absent attribute; it is checked below, after the array is recycled.
        headerResource = attributes.getResourceId(R.styleable.ExpandableItem_layoutHeader, -1);

        contentResource = attributes.getResourceId(R.styleable.ExpandableItem_layoutContent, -1);

        // Without a duration attribute, the platform's short animation time is used.
        duration = attributes.getInt(R.styleable.ExpandableItem_duration, context.getResources().getInteger(android.R.integer.config_shortAnimTime));
        // Recycled before the check, so the exception below does not leave the array unreleased.
        attributes.recycle();
        if (headerResource == -1 || contentResource == -1)
            throw new IllegalArgumentException("HeaderLayout and ContentLayout cannot be null!");
        // In a layout editor preview only the empty shell shows; user layouts, listener and tag
        // are skipped.
        if (!isInEditMode()) {
            final View header = inflater.inflate(headerResource, headerLayout, /* attachToRoot */false);
            // Header and content are stretched to full width and sized to their own height.
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            headerLayout.addView(header);
            headerLayout.setOnTouchListener(new c(this, 1));
            final View content = inflater.inflate(contentResource, contentLayout, /* attachToRoot */false);
            content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentLayout.addView(content);
            // Content starts hidden, so the view first shows only its header.
            contentLayout.setVisibility(GONE);
            setTag(ExpandableItem.class.getName());
        }
    }

    @NonNull
    public ViewGroup getHeaderLayout() {
        return headerLayout;
    }

    @NonNull
    public ViewGroup getContentLayout() {
        return contentLayout;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public final void expand() {
        if (!animating) {
            expanding = true;
            // Content is measured first so its height is known before that height is forced to 0.
            contentLayout.measure(/* widthMeasureSpec */ViewGroup.LayoutParams.MATCH_PARENT, /* heightMeasureSpec */ViewGroup.LayoutParams.WRAP_CONTENT);
            int targetHeight = contentLayout.getMeasuredHeight();
            // Height 0 followed by VISIBLE makes the content grow from nothing towards
            // targetHeight, for example from 0 up to a measured 240 px.
            contentLayout.getLayoutParams().height = 0;
            contentLayout.setVisibility(VISIBLE);
            Animation anim = new com.microsoft.clarity.i4.a(targetHeight, contentLayout);
            anim.setDuration(duration);
            contentLayout.startAnimation(anim);
            animating = true;
            // The no-argument Handler binds to the calling thread's Looper, so expand() must run
            // on a thread that has one, such as the main thread.
            new Handler().postDelayed(new com.microsoft.clarity.i4.c(this, 0), duration);
        }
    }

    public final void collapse() {
        if (!animating) {
            expanding = false;
            // The start is the last measured height, so the content shrinks from its current size.
            int initialHeight = contentLayout.getMeasuredHeight();
            Animation anim = new b(this, contentLayout, initialHeight);
            anim.setDuration(duration);
            contentLayout.startAnimation(anim);
            animating = true;
            // Posts the same runnable class as expand(), with argument 1 instead of 0, after the
            // same delay.
            new Handler().postDelayed(new com.microsoft.clarity.i4.c(this, 1), duration);
        }
        expanded = false;
    }
}
