/*
 * barcodeResult only passes the decoded text to a(String), the one path shared with image picking;
 * a(String) either fails as a whole on a parse error, saving nothing, or saves every token before
 * finishing.
 */
package com.microsoft.clarity.r5;

import android.app.Activity;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.Collections;
import java.util.List;

import mfa.authenticator.two.factor.authentication.app.activities.QRCodeScannerActivity;
import mfa.authenticator.two.factor.authentication.app.db.TokenProvider;
import mfa.authenticator.two.factor.authentication.app.gimport.GoogleAuthInfo;
import mfa.authenticator.two.factor.authentication.app.gimport.GoogleAuthInfoException;
import mfa.authenticator.two.factor.authentication.app.models.Token;
import mfa.authenticator.two.factor.authentication.app.utils.MalformedTokenException;

import nl.qbusict.cupboard.CupboardFactory;

/**
 * QRScanner: the decoded text of the camera (or of a picked image, through r3.a). The tokens are
 * saved here and the scanner ends with RESULT_OK; MainActivity then refreshes its list (r5.O).
 */
public final class Z implements BarcodeCallback {
    public final QRCodeScannerActivity a;

    public Z(QRCodeScannerActivity activity) {
        this.a = activity;
    }

    @Override
    public final void barcodeResult(BarcodeResult result) {
        a(result.getText());
    }

    public final void a(String text) {
        List<Token> tokens;
        try {
            // A migration export URI can carry several accounts, so it yields a list; any other
            // text is parsed as one token, e.g. a single-account QR becomes a list of one.
            tokens = text.startsWith("otpauth-migration://") ? GoogleAuthInfo.parseExportUri(text)
                    : Collections.singletonList(new Token(text));
        } catch (MalformedTokenException | GoogleAuthInfoException e) {
            // Nothing has been written at this point and finish is skipped, so the scanner stays
            // open behind the dialog.
            a.confirmDialog.show();
            return;
        }
        for (Token token : tokens) {
            // The icon key is derived from the issuer before the insert, so the stored row already
            // carries it.
            token.setStrIcon(t.a(token.getIssuer()));
            CupboardFactory.cupboard().withContext(a).put(TokenProvider.CONTENT_URI, token);
        }
        // setResult must come before finish for the caller to receive RESULT_OK in its result
        // callback.
        a.setResult(Activity.RESULT_OK);
        a.finish();
    }
}
