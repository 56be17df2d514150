/*
 * Kind 0 swaps MainActivity's toolbar for its search bar and opens the query field; any other kind
 * closes the ShowGeneratedQRActivity held as owner.
 */
package com.microsoft.clarity.r5;

import android.view.View;

import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;
import mfa.authenticator.two.factor.authentication.app.activities.ShowGeneratedQRActivity;

public final class S implements View.OnClickListener {
    public final int a;
    public final Object b;

    public S(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                // Main: open the search bar in place of the toolbar
                MainActivity main = (MainActivity) this.b;
                // Hiding the toolbar before showing the search layout keeps only one of the two
                // bars on screen.
                main.toolbarLayout.setVisibility(View.GONE);
                main.searchLayout.setVisibility(View.VISIBLE);
                main.updateSearchVisibility(0);
                // setIconified(false) expands the SearchView so its field is open for typing.
                main.searchQueryView.setIconified(false);
                return;
            default:
                ((ShowGeneratedQRActivity) this.b).finish();
        }
    }
}
