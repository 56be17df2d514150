/*
 * Both kinds need an OnboardingActivity owner; kind 0 ends the intro at once, while any other kind
 * advances the pager one page and treats the last page as the end.
 */
package com.microsoft.clarity.r5;

import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.OnboardingActivity;

/** Onboarding 0: skip; 1: next page, or finish on the last one. */
public final class W implements View.OnClickListener {
    public final int a;
    public final Object b;

    public W(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        OnboardingActivity activity = (OnboardingActivity) this.b;
        switch (this.a) {
            case 0:
                activity.finishIntro();
                return;
            default:
                // Example: with 3 pages and page 2 showing, next is 3, not below the count, so the
                // intro finishes instead of paging past the end.
                int next = activity.introPager.getCurrentItem() + 1;
                if (next < activity.introPager.getAdapter().getItemCount()) {
                    activity.introPager.setCurrentItem(next);
                } else {
                    activity.finishIntro();
                }
        }
    }
}
