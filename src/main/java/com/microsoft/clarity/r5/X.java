package com.microsoft.clarity.r5;

import androidx.viewpager.widget.ViewPager;

import mfa.authenticator.two.factor.authentication.app.activities.PasswordManagerActivity;

/** PasswordManager: a page change selects that tab in the strip and scrolls the strip to it. */
public final class X implements ViewPager.OnPageChangeListener {
    public final Object b;

    public X(Object owner) {
        this.b = owner;
    }

    /**
     * Keeps the tab strip in step with swipes. The page index is used directly as the tab index.
     */
    @Override
    public final void onPageSelected(int position) {
        PasswordManagerActivity activity = (PasswordManagerActivity) this.b;
        activity.tabsAdapter.select(position);
        activity.tabsRecycler.scrollToPosition(position);
    }

    /**
     * Only selection matters here. Scrolling and state changes are ignored.
     */
    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
