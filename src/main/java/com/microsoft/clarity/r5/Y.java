/*
 * Starts FavouritePasswordsActivity on top of the owner, which only has to be an Activity because
 * the cast is to the base class.
 */
package com.microsoft.clarity.r5;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.FavouritePasswordsActivity;

/** PasswordManager 0: open the favourites. */
public final class Y implements View.OnClickListener {
    public final int a;
    public final Object b;

    public Y(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) this.b;
        activity.startActivity(new Intent(activity, FavouritePasswordsActivity.class));
    }
}
