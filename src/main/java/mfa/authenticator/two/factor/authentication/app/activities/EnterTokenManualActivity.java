/*
 * Lets the user type in a token by hand, or edit one when the launch intent carries an "EditToken"
 * Parcelable. In edit mode, onCreate locks and masks the secret field and prefills issuer, account
 * label and secret from the token. It also loads the token's icon from an SVG asset and writes the
 * icon name under "iconName" through x5.a. The input handling is attached afterwards as listener
 * objects t, l, u and w, plus a v callback on the b instance. The behaviour behind the save
 * button, back button and icon taps therefore lives in those classes.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.google.android.material.button.MaterialButton;
import com.google.api.services.drive.Drive;
import com.microsoft.clarity.A5.a;
import com.microsoft.clarity.r5.l;
import com.microsoft.clarity.r5.t;
import com.microsoft.clarity.r5.u;
import com.microsoft.clarity.r5.v;
import com.microsoft.clarity.r5.w;
import com.microsoft.clarity.u5.b;

import java.io.IOException;
import java.util.concurrent.Executors;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.models.Token;

public class EnterTokenManualActivity extends a {
    public Intent launchIntent;
    public ImageView backBtn;
    public EditText edtUserNameField, edtWebsiteField, edtSecretKeyField;
    /**
     * True whenever the intent has an "EditToken" extra, even if that extra turns out to be null.
     */
    public boolean isEdit;
    public MaterialButton mtrlSaveBtn;
    public b BarCodeQRProgressbar;
    public ImageView imgAccount;
    public String strIconname;
    /**
     * Issuer kept apart from what the website field shows; see the branch in onCreate.
     */
    public String strIssuer;

    @Override
    public final void onSignInFailed() {}

    @Override
    public final void onSignedIn(Drive drive) {
        Executors.newSingleThreadExecutor();
    }

    // Helper method to load SVG files
    public final void loadSvgIcon(ImageView target, String assetPath) {
        try {
            // Open the SVG asset
            SVG svg = SVG.getFromInputStream(getAssets().open(assetPath));
            // Convert the SVG into a PictureDrawable and set it to the imageView
            PictureDrawable pictureDrawable = new PictureDrawable(svg.renderToPicture());
            target.setImageDrawable(pictureDrawable);
        } catch (SVGParseException | IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.launchIntent = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        com.microsoft.clarity.x5.a.applyLanguage(this);
        super.onCreate(savedInstanceState);
        com.microsoft.clarity.x5.a.applyScreenshotChoice(this);
        com.microsoft.clarity.x5.a.colorStatusBar(this);
        setContentView(R.layout.activity_enter_token_manual);

        BomberBlackStudio_Const.getInstance();
        BomberBlackStudio_Const.logScreen("5", getClass().getSimpleName());

        this.mtrlSaveBtn = findViewById(R.id.mtrlSaveBtn);
        this.edtSecretKeyField = findViewById(R.id.edtSecretKeyField);
        this.edtWebsiteField = findViewById(R.id.edtWebsiteField);
        this.backBtn = findViewById(R.id.imgBackBtn);
        this.edtUserNameField = findViewById(R.id.edtUserNameField);
        this.imgAccount = findViewById(R.id.imgAccount);
        // Made non-cancelable before use; its e field receives a v callback at the end of
        // onCreate.
        this.BarCodeQRProgressbar = new b();
        this.BarCodeQRProgressbar.setCancelable(false);

        this.launchIntent = getIntent();

        if (this.launchIntent == null || !this.launchIntent.hasExtra("EditToken")) {
            this.isEdit = false;
        } else {
            this.isEdit = true;
            if (this.launchIntent != null) {
                Token token = this.launchIntent.getParcelableExtra("EditToken");
                // A null token leaves every field empty and editable, although isEdit is already
                // true.
                if (token != null) {
                    // The secret cannot be changed in edit mode: the field is disabled, masked
                    // with dots and greyed.
                    this.edtSecretKeyField.setEnabled(false);
                    this.edtSecretKeyField.setTransformationMethod(new PasswordTransformationMethod());
                    this.edtSecretKeyField.setTextColor(getResources().getColor(R.color.txtGrey));
                    // When mIssuerInt is set, the field shows mIssuerInt but strIssuer keeps
                    // mIssuerExt; otherwise both take getIssuer(). For example, mIssuerInt "X"
                    // with mIssuerExt "Y" shows "X" and stores "Y".
                    if (token.mIssuerInt != null) {
                        this.strIssuer = token.mIssuerExt;
                        this.edtWebsiteField.setText(token.mIssuerInt);
                    } else {
                        this.strIssuer = token.getIssuer();
                        this.edtWebsiteField.setText(token.getIssuer());
                    }
                    // Load the SVG using the icon name
                    loadSvgIcon(this.imgAccount, token.getStrIcon());

                    com.microsoft.clarity.x5.a.of(this).putString("iconName", token.getStrIcon());
                    this.edtUserNameField.setText(token.getLabel());
                    this.edtSecretKeyField.setText(token.getSecret());
                }
            }
        }


        // Listeners are attached only after the prefill, so the setText calls above never reach
        // the website text watcher t.
        this.edtWebsiteField.addTextChangedListener(new t(this, 0));
        this.backBtn.setOnClickListener(new l(this, 1));
        this.mtrlSaveBtn.setOnClickListener(new u(this, 0));
        this.BarCodeQRProgressbar.e = new v(this, 0);
        this.imgAccount.setOnClickListener(new w(this, 0));
    }
}
