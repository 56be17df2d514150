/*
 * The submitted query and the text being typed go to the same home-fragment filter, so the list
 * narrows on each keystroke.
 */
package com.microsoft.clarity.r5;

import androidx.appcompat.widget.SearchView;

import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;

/** MainActivity's search query filters the home list. */
public final class Q implements SearchView.OnQueryTextListener {
    public final MainActivity a;

    public Q(MainActivity mainActivity) {
        this.a = mainActivity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        this.a.homeFragment.filter(query);
        // Returning true marks the query handled, so SearchView runs no default action of its own.
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        this.a.homeFragment.filter(newText);
        return true;
    }
}
