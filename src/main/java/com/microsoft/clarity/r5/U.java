/*
 * Starts the settings screen on top of MainActivity; the owner is cast to MainActivity for every
 * kind, so any other owner throws ClassCastException.
 */
package com.microsoft.clarity.r5;

import android.content.Intent;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.AppSettingsScreen;
import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;

public final class U implements View.OnClickListener {
    public final int a;
    public final Object b;

    public U(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        // kind 0: Main opens AppSettingsScreen
        MainActivity main = (MainActivity) this.b;
        main.startActivity(new Intent(main, AppSettingsScreen.class));
    }
}
