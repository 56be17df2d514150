/*
 * Click listener with two uses, chosen by kind. Kind 0 opens the support answer for "question5".
 * Any other kind leaves MainActivity's search mode, and J's back handling runs this same path with
 * kind 1 while the search bar is visible.
 */
package com.microsoft.clarity.r5;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import mfa.authenticator.two.factor.authentication.app.activities.HTUSupportActivity;
import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;

public final class B implements View.OnClickListener {
    public final int a;
    public final Object b;

    public B(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                HTUSupportActivity.openHelpAnswer((HTUSupportActivity) this.b, "question5");
                return;
            default:
                // Main: close the search bar, clear the query, which shows the whole list again
                MainActivity main = (MainActivity) this.b;
                // Submit is false, so the empty query is set without being submitted as a search.
                main.searchQueryView.setQuery("", false);
                main.searchLayout.setVisibility(View.GONE);
                main.toolbarLayout.setVisibility(View.VISIBLE);
                main.updateSearchVisibility(1);
                ((InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(main.searchQueryView.getWindowToken(), 0);
        }
    }
}
