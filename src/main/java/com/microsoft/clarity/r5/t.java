/*
 * Text watcher whose mode a decides how owner b reacts once the text settles. afterTextChanged
 * trims and lowercases the input, then dispatches on the mode. Mode 0 matches an issuer to an icon
 * and stores it under "iconName", mode 1 rebuilds the recently deleted list from the token store,
 * and any other mode filters the guides adapter. The static icon lookup reads the shared
 * MainActivity.imageModels list, which the icon dialog in w also indexes.
 */
package com.microsoft.clarity.r5;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.List;
import java.util.Locale;

import mfa.authenticator.two.factor.authentication.app.activities.EnterTokenManualActivity;
import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;
import mfa.authenticator.two.factor.authentication.app.activities.RecentDeletedTokensActivity;
import mfa.authenticator.two.factor.authentication.app.activities.TwoFAGuideActivity;
import mfa.authenticator.two.factor.authentication.app.models.ImageModel;
import mfa.authenticator.two.factor.authentication.app.models.Token;

public final class t implements TextWatcher {
    /**
     * Mode and owner must agree: b is cast according to the mode, so a mismatched pair throws
     * ClassCastException on the first edit.
     */
    public final int a;
    public final Object b;

    public t(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** The icon of an issuer: the icon whose name it contains, else the "other" icon. */
    public static String a(String issuer) {
        // Before the icon list is loaded the lookup gives null, and the mode-0 caller then changes
        // nothing.
        List models = MainActivity.imageModels;
        if (models == null) {
            return null;
        }
        // Both sides are lowercased and models are tried in list order, so the first name the
        // issuer contains wins; for issuer "my google" with names google and other, Google's
        // drawable is returned.
        String query = issuer.toLowerCase(Locale.ROOT), pick = null;
        for (Object o : models) {
            ImageModel model = (ImageModel) o;
            String name = model.getImageName().toLowerCase(Locale.ROOT);
            if (query.contains(name)) {
                return model.getDrawable();
            }
            // "other" is only remembered, so it is returned just when no name matched; with no
            // such entry the result is null.
            if (name.equals("other")) {
                pick = model.getDrawable();
            }
        }
        return pick;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Normalising once here means every mode compares trimmed, lowercase text.
        String query = s.toString().trim().toLowerCase(Locale.ROOT);
        switch (this.a) {
            case 0: {
                // EnterToken: the issuer picks the icon whose name it contains, else the "other" icon
                EnterTokenManualActivity activity = (EnterTokenManualActivity) this.b;
                // Clearing the field makes the query empty, so no non-empty name matches and the
                // "other" icon is picked.
                String icon = a(query);
                if (icon != null) {
                    // The save click in u reads this same key, so the icon shown is the one that
                    // gets saved.
                    com.microsoft.clarity.x5.a.of(activity).putString("iconName", icon);
                    activity.loadSvgIcon(activity.imgAccount, icon);
                }
                return;
            }
            case 1: {
                // RecentDeleted: the list keeps the deleted tokens whose issuer or account match
                RecentDeletedTokensActivity activity = (RecentDeletedTokensActivity) this.b;
                // The list is rebuilt from getDeletedTokens on each change, so deleting characters
                // widens the result again.
                activity.tokenList.clear();
                for (Token token : activity.tokenStore.getDeletedTokens()) {
                    // Issuer and label are joined with a space so one query may span both, as
                    // "acme bob" for issuer Acme and label bob; an empty query keeps every deleted
                    // token.
                    if ((token.getIssuer() + " " + token.getLabel()).toLowerCase(Locale.ROOT).contains(query)) {
                        activity.tokenList.add(token);
                    }
                }
                activity.tokensRecyclerView.getAdapter().notifyDataSetChanged();
                activity.noSearchLayout.setVisibility(activity.tokenList.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                TwoFAGuideActivity activity = (TwoFAGuideActivity) this.b;
                // I.a refilters the guides and returns how many remain; zero shows the empty view.
                activity.noStepsLayout.setVisibility(activity.adapter.a(query) == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
