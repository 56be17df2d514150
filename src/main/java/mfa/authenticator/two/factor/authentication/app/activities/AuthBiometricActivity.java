/*
 * Lets the user turn biometric locking on or off. onCreate first hides all three action rows and
 * shows a no-support message when b.a reports false. It then shows only the disable row when the
 * Biometric flag is set. Because the second check runs after the first, on an unsupported device
 * with the flag set the disable row comes back beside the message. authenticateForEnable and
 * authenticateForDisable open the same prompt, but with different result callbacks, p and q.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import com.microsoft.clarity.C5.b;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.r5.m;
import com.microsoft.clarity.r5.n;
import com.microsoft.clarity.r5.o;
import com.microsoft.clarity.r5.p;
import com.microsoft.clarity.r5.q;
import androidx.appcompat.app.AppCompatActivity;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;

public class AuthBiometricActivity extends AppCompatActivity {
    public ImageView backButton;
    public TextView noSupportText;
    public RelativeLayout enableLayout;
    public RelativeLayout disableLayout;
    public RelativeLayout retryLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_biometric);

        BomberBlackStudio_Const.getInstance().logItemEvent("16", getClass().getSimpleName());

        enableLayout = findViewById(R.id.rlEnableBiometric);
        retryLayout = findViewById(R.id.rlRetryBiometric);
        disableLayout = findViewById(R.id.rlDisableBiometric);
        noSupportText = findViewById(R.id.txtNoBiometricSupport);
        backButton = findViewById(R.id.imgBackBtn);

        enableLayout.setOnClickListener(new m(this, 0));
        retryLayout.setOnClickListener(new n(this, 0));
        disableLayout.setOnClickListener(new o(this, 0));
        backButton.setOnClickListener(v -> finish());

        // Runs before the flag check, so the flag check below can override which rows are visible.
        if (!b.a(AuthBiometricActivity.this)) {
            enableLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.GONE);
            disableLayout.setVisibility(View.GONE);
            noSupportText.setVisibility(View.VISIBLE);
        }

        if (com.microsoft.clarity.C5.h.i().h("Biometric")) {
            enableLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.GONE);
            disableLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void authenticateForEnable() {
        BiometricManager biometricManager = BiometricManager.from(getApplicationContext());
        // The prompt opens only when a strong biometric is ready; otherwise the call returns
        // without any prompt or message.
        if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
            BiometricPrompt biometricPrompt = new BiometricPrompt(AuthBiometricActivity.this, ContextCompat.getMainExecutor(AuthBiometricActivity.this), new p(AuthBiometricActivity.this));
            biometricPrompt.authenticate(buildPromptInfo());
        }
    }

    /**
     * Mirrors authenticateForEnable, with q instead of p receiving the prompt's result.
     */
    public final void authenticateForDisable() {
        BiometricManager biometricManager = BiometricManager.from(getApplicationContext());
        if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
            BiometricPrompt biometricPrompt = new BiometricPrompt(AuthBiometricActivity.this, ContextCompat.getMainExecutor(AuthBiometricActivity.this), new q(AuthBiometricActivity.this));
            biometricPrompt.authenticate(buildPromptInfo());
        }
    }

    /**
     * Accepts strong or weak biometrics or the device credential, and skips the extra confirmation
     * tap after a passive match. Both callers open it only after a strong-biometric check, so a
     * device with only a PIN never reaches this prompt through them.
     */
    public final BiometricPrompt.PromptInfo buildPromptInfo() {
        return new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.app_name))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL | BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .setConfirmationRequired(false)
                .build();
    }
}
