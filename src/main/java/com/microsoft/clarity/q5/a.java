package com.microsoft.clarity.q5;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.Policy_activity;

/** Policy page client: ends the progress dialog when loaded, reports a failed load. */
public final class a extends WebViewClient {
    public final Policy_activity a;
    public final AlertDialog b;

    public a(Policy_activity activity, AlertDialog dialog) {
        this.a = activity;
        this.b = dialog;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Dismissing also covers a load that ended after an error.
        this.a.progressDialog.dismiss();
    }

    // Called for the main page only.
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.a.progressDialog.dismiss();
        // The description comes from WebView.
        this.b.setMessage("The privacy policy could not be loaded: " + description);
        this.b.show();
    }
}
