/*
 * Shows the privacy policy web page in a WebView with JavaScript enabled and puts up a progress
 * dialog before the load starts. The WebViewClient of type a is built from this activity and an
 * AlertDialog that is created but not shown here. Through that activity it can reach the public
 * progressDialog and webView fields.
 */
package mfa.authenticator.two.factor.authentication.app.BomberBlackStudio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.microsoft.clarity.q5.a;
import androidx.appcompat.app.AppCompatActivity;

import mfa.authenticator.two.factor.authentication.app.R;

public class Policy_activity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public WebView webView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_activity);
        WebView privacyWebView = (WebView) findViewById(R.id.privacy_webview);
        this.webView = privacyWebView;
        privacyWebView.getSettings().setJavaScriptEnabled(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before loadUrl so it covers the whole load; this class never
        // dismisses it itself.
        this.progressDialog = ProgressDialog.show(this, "Please Wait...", "Loading...");
        this.webView.setWebViewClient(new a(this, alertDialog));
        this.webView.loadUrl("https://policy.example/privacy-policy/");
    }
}
