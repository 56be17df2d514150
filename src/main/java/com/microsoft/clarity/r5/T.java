/*
 * Starts the password manager on top of MainActivity; whatever kind is passed, the owner must be a
 * MainActivity or the cast throws ClassCastException.
 */
package com.microsoft.clarity.r5;

import android.content.Intent;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;
import mfa.authenticator.two.factor.authentication.app.activities.PasswordManagerActivity;

public final class T implements View.OnClickListener {
    public final int a;
    public final Object b;

    public T(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        // kind 0: Main opens PasswordManagerActivity
        MainActivity main = (MainActivity) this.b;
        main.startActivity(new Intent(main, PasswordManagerActivity.class));
    }
}
