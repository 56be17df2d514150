/*
 * Shows five numbered instruction steps whose text comes from HTML-formatted string resources, and
 * closes when the back image is tapped.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.x5.a;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;

public class HTIGoogleActivity extends AppCompatActivity {

    public TextView step1Text;
    public TextView step2Text;
    public TextView step3Text;
    public TextView step4Text;
    public TextView step5Text;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike CreditCardActivity, this screen applies the language after super.onCreate.
        a.applyLanguage(this);
        a.applyScreenshotChoice(this);
        a.colorStatusBar(this);

        setContentView(R.layout.activity_hti_google);

        BomberBlackStudio_Const.getInstance();
        // The screen is logged under id "18" with the class's simple name.
        BomberBlackStudio_Const.logScreen("18", getClass().getSimpleName());

        step1Text = findViewById(R.id.txtStep1);
        step2Text = findViewById(R.id.txtStep2);
        step3Text = findViewById(R.id.txtStep3);
        step4Text = findViewById(R.id.txtStep4);
        step5Text = findViewById(R.id.txtStep5);

        // FROM_HTML_MODE_LEGACY renders the markup in each step string as styled text and
        // separates block elements with two newlines.
        step1Text.setText(HtmlCompat.fromHtml(getString(R.string.step1), HtmlCompat.FROM_HTML_MODE_LEGACY));
        step2Text.setText(HtmlCompat.fromHtml(getString(R.string.step2), HtmlCompat.FROM_HTML_MODE_LEGACY));
        step3Text.setText(HtmlCompat.fromHtml(getString(R.string.step3), HtmlCompat.FROM_HTML_MODE_LEGACY));
        step4Text.setText(HtmlCompat.fromHtml(getString(R.string.step4), HtmlCompat.FROM_HTML_MODE_LEGACY));
        step5Text.setText(HtmlCompat.fromHtml(getString(R.string.step5), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // The back image is looked up inline and only finishes the activity.
        findViewById(R.id.imgBtnBack).setOnClickListener(v -> finish());
    }
}
