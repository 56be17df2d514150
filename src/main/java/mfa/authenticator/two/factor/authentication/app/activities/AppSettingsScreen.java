/*
 * Builds the settings screen: it finds each row, sets the row's starting state from stored values,
 * and attaches one click listener per row. Purchase flags, the biometric flag and the password are
 * read through h.i() and a.of(), while the screenshot switch reads its own "MyPrefs" preferences
 * file. Each listener comes from the r5 package and is built from this activity plus a small
 * number, so one listener class can serve several rows, as h and g each do with 0 and 1. onResume
 * rereads the biometric flag and the password so the icon and label match after the user returns
 * from other screens.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.microsoft.clarity.C5.h;
import com.microsoft.clarity.r5.b;
import com.microsoft.clarity.r5.d;
import com.microsoft.clarity.r5.e;
import com.microsoft.clarity.r5.f;
import com.microsoft.clarity.r5.g;
import com.microsoft.clarity.r5.i;
import com.microsoft.clarity.r5.k;
import com.microsoft.clarity.r5.l;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.x5.a;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;

public class AppSettingsScreen extends AppCompatActivity {

    public ImageView biometricIcon;
    public ImageView backButton;
    public TextView passwordText;
    public SwitchCompat allowScreenshotSwitch;
    public RelativeLayout pinLayout;
    public RelativeLayout privacyPolicyLayout;
    public RelativeLayout shareAppLayout;
    public RelativeLayout accessBiometricLayout;
    public RelativeLayout contactUsLayout;
    public RelativeLayout rateUsLayout;
    public RelativeLayout selectLanguageLayout;
    public RelativeLayout guidanceLayout;
    public RelativeLayout recentDeletedLayout;
    public RelativeLayout howToUseLayout;
    public RelativeLayout importExportLayout;
    public RelativeLayout importGoogleLayout;
    public RelativeLayout proPurchaseLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a.applyLanguage(AppSettingsScreen.this);
        super.onCreate(savedInstanceState);

        a.applyScreenshotChoice(AppSettingsScreen.this);
        a.colorStatusBar(AppSettingsScreen.this);
        setContentView(R.layout.activity_auth_setting);

        // Log analytics
        BomberBlackStudio_Const.getInstance().logItemEvent("15", getClass().getSimpleName());

        // Initialize UI components
        backButton = findViewById(R.id.imgBackBtn);
        rateUsLayout = findViewById(R.id.rlRateUs);
        contactUsLayout = findViewById(R.id.rlContactUs);
        proPurchaseLayout = findViewById(R.id.rlProPurchase);
        guidanceLayout = findViewById(R.id.rl2FAGuidance);
        howToUseLayout = findViewById(R.id.rlHTU);
        shareAppLayout = findViewById(R.id.rlShareApp);
        privacyPolicyLayout = findViewById(R.id.rlPrivacyPolicy);
        selectLanguageLayout = findViewById(R.id.rlSelectLanguage);
        allowScreenshotSwitch = findViewById(R.id.swAllowScreenshot);
        pinLayout = findViewById(R.id.rlPIN);
        passwordText = findViewById(R.id.txtCreatePassword);
        accessBiometricLayout = findViewById(R.id.rlAccessBiometric);
        biometricIcon = findViewById(R.id.imgBiometric);
        recentDeletedLayout = findViewById(R.id.rlRecentDeletedTokens);
        importExportLayout = findViewById(R.id.rlImpExp);
        importGoogleLayout = findViewById(R.id.rlHTImportGoogle);

        // Set initial visibility
        if (h.i().h("is_subscribe")) {
            // A subscription hides the pro row, and the else-if hides it for a lifetime purchase
            // as well; with neither flag set, the row keeps the layout's visibility.
            proPurchaseLayout.setVisibility(View.GONE);
        } else if (h.i().h("lifetime_purchased")) {
            proPurchaseLayout.setVisibility(View.GONE);
        }

        // Shows the locked icon when the Biometric flag is set and the unlocked icon otherwise.
        if (h.i().h("Biometric")) {
            biometricIcon.setImageResource(R.drawable.ic_lock);
        } else {
            biometricIcon.setImageResource(R.drawable.ic_unlock);
        }

        // Any stored NewPassword other than the empty string makes the label read change password;
        // an empty value gives create password.
        if (!a.of(AppSettingsScreen.this).getString("NewPassword").equals("")) {
            passwordText.setText(getResources().getString(R.string.change_password));
        } else {
            passwordText.setText(getResources().getString(R.string.create_password));
        }

        // Defaults to false, so the switch starts off until allowScreenshot has been stored as
        // true.
        allowScreenshotSwitch.setChecked(getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("allowScreenshot", false));

        // Set listeners

        backButton.setOnClickListener(new e(this, 0));

        recentDeletedLayout.setOnClickListener(new f(this, 0));

        // Shares listener class h with the how-to-use row below; the second argument tells the two
        // apart.
        proPurchaseLayout.setOnClickListener(new com.microsoft.clarity.r5.h(this, 1));

        guidanceLayout.setOnClickListener(new g(this, 0));

        howToUseLayout.setOnClickListener(new com.microsoft.clarity.r5.h(this, 0));

        // The language row's listener gets no activity, only the value 0.
        selectLanguageLayout.setOnClickListener(new i(0));

        shareAppLayout.setOnClickListener(new com.microsoft.clarity.r5.j(this, 0));

        rateUsLayout.setOnClickListener(new k(this, 0));

        privacyPolicyLayout.setOnClickListener(new l(this, 0));

        contactUsLayout.setOnClickListener(new com.microsoft.clarity.r5.a(this, 0));

        // Checked changes go to a listener from the z5 package, built with this activity and 2.
        allowScreenshotSwitch.setOnCheckedChangeListener(new com.microsoft.clarity.z5.c(this, 2));

        pinLayout.setOnClickListener(new g(this, 1));

        importExportLayout.setOnClickListener(new b(this, 0));

        importGoogleLayout.setOnClickListener(new com.microsoft.clarity.r5.c(this, 0));

        accessBiometricLayout.setOnClickListener(new d(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The screenshot choice is applied again on every resume, not only in onCreate.
        a.applyScreenshotChoice(this);

        // Update biometric icon on resume
        if (h.i().h("Biometric")) {
            biometricIcon.setImageResource(R.drawable.ic_lock);
        } else {
            biometricIcon.setImageResource(R.drawable.ic_unlock);
        }
        // Same rule as in onCreate, written as one expression: an empty NewPassword gives create,
        // anything else gives change.
        passwordText.setText(a.of(this).getString("NewPassword").equals("") ? R.string.create_password : R.string.change_password);
    }
}
