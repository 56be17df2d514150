/*
 * Item callback shared by several screens, where mode a picks how owner b handles the item passed
 * to a(). Mode 0 ignores the item, and any mode other than 0 and 22 takes the page's details
 * route.
 */
package com.microsoft.clarity.r5;

import com.microsoft.clarity.s5.PasswordsPage;

import mfa.authenticator.two.factor.authentication.app.activities.EnterTokenManualActivity;
import mfa.authenticator.two.factor.authentication.app.activities.FavouritePasswordsActivity;
import mfa.authenticator.two.factor.authentication.app.models.AllPasswordModel;

/**
 * EnterToken 0: the save's progress dialog ended, close the screen. Favourites 22 and a
 * password-manager page 1: the tapped item opens its details.
 */
public final class v {
    public final int a;
    public final Object b;

    public v(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    public final void a(Object item) {
        switch (this.a) {
            case 0:
                ((EnterTokenManualActivity) this.b).finish();
                return;
            case 22:
                AllPasswordModel model = (AllPasswordModel) item;
                ((FavouritePasswordsActivity) this.b).openDetails(PasswordsPage.screen(model.getType()), model.getId());
                return;
            default:
                model = (AllPasswordModel) item;
                ((PasswordsPage) this.b).open(model.getType(), "details", model.getId());
        }
    }
}
