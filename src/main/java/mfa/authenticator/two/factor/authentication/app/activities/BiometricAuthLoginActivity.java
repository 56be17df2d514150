/*
 * Acts as the gate screen at launch. When b.a reports true, it waits 500 ms and then shows a
 * biometric prompt whose result goes to callback s. When b.a reports false, it clears the
 * Biometric flag, opens MainActivity and closes itself. onCreate and onResume run the same check,
 * so the prompt is scheduled again each time the screen returns to the foreground.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import com.microsoft.clarity.C5.b;
import com.microsoft.clarity.L2.g;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;

public class BiometricAuthLoginActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public RelativeLayout retryLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biometric_auth_login);

        BomberBlackStudio_Const.getInstance().logItemEvent("3", getClass().getSimpleName());

        retryLayout = findViewById(R.id.rlRetryBiometric);

        if (b.a(this)) {
            retryLayout.setVisibility(View.GONE);
            // The 500 ms delay posts the prompt to the main looper instead of opening it during
            // onCreate.
            new Handler().postDelayed(() -> authenticateUser(), 500);
        } else {
            retryLayout.setVisibility(View.GONE);
            // Turns the stored Biometric flag off before moving on to MainActivity.
            com.microsoft.clarity.C5.h.i().n("Biometric", false);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

        // The retry row is hidden in both branches above; its listener g is built from this
        // activity and 4.
        retryLayout.setOnClickListener(new g(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (b.a(this)) {
            retryLayout.setVisibility(View.GONE);
            new Handler().postDelayed(() -> authenticateUser(), 500);
        } else {
            com.microsoft.clarity.C5.h.i().n("Biometric", false);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public final void authenticateUser() {
        BiometricManager biometricManager = BiometricManager.from(getApplicationContext());
        // As in AuthBiometricActivity, the prompt opens only if a strong biometric is ready, even
        // though the prompt itself also accepts weak biometrics and the device credential.
        if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
            BiometricPrompt biometricPrompt = new BiometricPrompt(
                    BiometricAuthLoginActivity.this,
                    ContextCompat.getMainExecutor(BiometricAuthLoginActivity.this),
                    new com.microsoft.clarity.r5.s(BiometricAuthLoginActivity.this)
            );
            biometricPrompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.app_name))
                    .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL | BiometricManager.Authenticators.BIOMETRIC_WEAK)
                    .setConfirmationRequired(false)
                    .build());
        }
    }
}
