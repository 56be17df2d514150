/*
 * Splash screen. It sets up the window, logs the screen as "1" and starts Clarity with logging
 * turned off. It then posts the task built with argument 14 to run one second later.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.microsoft.clarity.A1.c;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.LogLevel;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.x5.a;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;

public class SplashActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Unlike the other screens, this one applies no language setting before super.onCreate.
        super.onCreate(savedInstanceState);
        a.applyScreenshotChoice(this);
        a.colorStatusBar(this);

        // The splash can draw past the screen edges.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_splash);
        BomberBlackStudio_Const.getInstance().logScreen("1", getClass().getSimpleName());
        ClarityConfig config = new ClarityConfig("YOUR_CLARITY_PROJECT_ID");
        config.setLogLevel(LogLevel.None);
        Clarity.initialize(getApplicationContext(), config);
        // Handler() with no argument binds to the calling thread's looper, here the main thread,
        // so the task runs there after 1000 ms.
        new Handler().postDelayed(new c(this, 14), 1000L);
    }
}
