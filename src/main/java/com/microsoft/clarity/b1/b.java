/*
 * Page-change callback for the onboarding pager that relabels the next button by comparing the
 * position with the last index. Example: with 3 pages the last index is 2, so positions 0 and 1
 * show NEXT and position 2 shows GET STARTED.
 */
package com.microsoft.clarity.b1;

import androidx.viewpager2.widget.ViewPager2;

import mfa.authenticator.two.factor.authentication.app.activities.OnboardingActivity;

/** Onboarding page change: the last page's button finishes the intro. */
public final class b extends ViewPager2.OnPageChangeCallback {
    public final int a;
    public final Object b;

    public b(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        OnboardingActivity activity = (OnboardingActivity) this.b;
        if (position == activity.introPager.getAdapter().getItemCount() - 1) {
            activity.nextText.setText("GET STARTED");
        } else {
            activity.nextText.setText("NEXT");
        }
    }
}
