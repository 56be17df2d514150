package com.microsoft.clarity.r5;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;

/** MainActivity's back handling: an open search closes first, else the app's screen finishes. */
public final class J extends OnBackPressedCallback {
    public final MainActivity a;

    public J(MainActivity mainActivity) {
        // Enabled from the start, so it replaces the default back handling.
        super(true);
        this.a = mainActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (this.a.searchLayout.getVisibility() == View.VISIBLE) {
            // Reuses the search close button's action; its view argument is not read.
            new B(this.a, 1).onClick(null);
        } else {
            this.a.finish();
        }
    }
}
