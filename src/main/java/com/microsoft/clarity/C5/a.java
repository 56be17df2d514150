/*
 * Runnable that turns one otpauth URI into a Token, sets the token's icon string from its issuer,
 * and inserts it through the token content provider using the context held by h. The Token
 * constructor throws MalformedTokenException on a bad URI, and that exception is printed and
 * dropped.
 */
package com.microsoft.clarity.C5;


import mfa.authenticator.two.factor.authentication.app.db.TokenProvider;
import mfa.authenticator.two.factor.authentication.app.models.Token;
import mfa.authenticator.two.factor.authentication.app.utils.MalformedTokenException;

import nl.qbusict.cupboard.CupboardFactory;

/** ImportExport: saves one imported otpauth URI as a token; a malformed one is skipped. */
public final class a implements Runnable {
    public final String a;

    public a(String text) {
        this.a = text;
    }

    @Override
    public final void run() {
        try {
            Token token = new Token(a);
            token.setStrIcon(com.microsoft.clarity.r5.t.a(token.getIssuer()));
            CupboardFactory.cupboard().withContext(h.i().context).put(TokenProvider.CONTENT_URI, token);
        } catch (MalformedTokenException e) {
            e.printStackTrace();
        }
    }
}
