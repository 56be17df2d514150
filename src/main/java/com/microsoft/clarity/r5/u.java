/*
 * Click listener whose mode a selects the action on owner b. Mode 0 validates the manual-entry
 * form. It then either updates the Token passed in for editing or builds a new one from an otpauth
 * URI, applies any icon stored under "iconName", writes the token through TokenProvider and shows
 * the progress dialog. Other modes finish HelpAnswerActivity.
 */
package com.microsoft.clarity.r5;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import mfa.authenticator.two.factor.authentication.app.activities.EnterTokenManualActivity;
import mfa.authenticator.two.factor.authentication.app.activities.HelpAnswerActivity;
import mfa.authenticator.two.factor.authentication.app.db.TokenProvider;
import mfa.authenticator.two.factor.authentication.app.models.Token;
import mfa.authenticator.two.factor.authentication.app.utils.MalformedTokenException;

import nl.qbusict.cupboard.CupboardFactory;

public final class u implements View.OnClickListener {
    public final int a;
    public final Object b;

    public u(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0: {
                // EnterToken: save a new token, or the edit of "EditToken" (its secret and _id stay)
                EnterTokenManualActivity activity = (EnterTokenManualActivity) this.b;
                String issuer = activity.edtWebsiteField.getText().toString().trim();
                String account = activity.edtUserNameField.getText().toString().trim();
                // Only the secret loses inner spaces, so "abcd efgh" becomes "abcdefgh"; issuer
                // and account are only trimmed.
                String secret = activity.edtSecretKeyField.getText().toString().replace(" ", "");
                // The check runs after trimming, so fields holding only spaces are rejected too.
                if (issuer.isEmpty() || account.isEmpty() || secret.isEmpty()) {
                    Toast.makeText(activity, "Please fill in all fields", Toast.LENGTH_SHORT).show();
                    return;
                }
                // When isEdit is set but the EditToken extra is absent, token stays null and a new
                // token is built instead.
                Token token = activity.isEdit ? (Token) activity.launchIntent.getParcelableExtra("EditToken") : null;
                if (token != null) {
                    // An issuer typed over the token's own is kept apart from it.
                    token.mIssuerInt = issuer.equals(activity.strIssuer) ? null : issuer;
                    token.mLabel = account;
                } else {
                    try {
                        // Each part is Uri.encode'd so characters such as & or : stay inside their
                        // value; issuer A&B, for example, is sent as A%26B. A secret the Token
                        // constructor rejects ends in the toast below.
                        token = new Token("otpauth://totp/" + Uri.encode(issuer) + ":" + Uri.encode(account)
                                + "?secret=" + Uri.encode(secret) + "&issuer=" + Uri.encode(issuer));
                    } catch (MalformedTokenException e) {
                        Toast.makeText(activity, "Invalid secret key", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                String icon = com.microsoft.clarity.x5.a.of(activity).getString("iconName");
                // An empty value means no icon was picked or matched, so the token keeps its
                // current icon.
                if (!icon.isEmpty()) {
                    token.setStrIcon(icon);
                }
                CupboardFactory.cupboard().withContext(activity).put(TokenProvider.CONTENT_URI, token);
                // The screen stays open here; closing it is left to whatever handles the end of
                // the progress dialog.
                activity.BarCodeQRProgressbar.show(activity.getSupportFragmentManager(), "progress");
                return;
            }
            default:
                ((HelpAnswerActivity) this.b).finish();
        }
    }
}
