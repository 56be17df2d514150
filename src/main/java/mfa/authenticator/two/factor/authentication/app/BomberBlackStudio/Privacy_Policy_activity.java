/*
 * Shows a privacy-policy screen whose row and close icon get click listeners of types c and d,
 * each built from this activity and the value 1.
 */
package mfa.authenticator.two.factor.authentication.app.BomberBlackStudio;

import android.os.Bundle;

import com.microsoft.clarity.r5.c;
import com.microsoft.clarity.r5.d;
import androidx.appcompat.app.AppCompatActivity;

import mfa.authenticator.two.factor.authentication.app.R;

public class Privacy_Policy_activity extends AppCompatActivity {

    /**
     * The toolbar up arrow goes through the same back path, which ends in finish().
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_activity);
        findViewById(R.id.lin_privacy).setOnClickListener(new c(this, 1));
        findViewById(R.id.img_close).setOnClickListener(new d(this, 1));
    }
}
