/*
 * Shows one of six help answer sections, chosen by the "answer" string extra sent from the help
 * screen. Every section is hidden first and at most one is then made visible. The result depends
 * only on the extra, whatever visibility the layout gives by default. The back button and the
 * two-factor link text each get their own listener.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.microsoft.clarity.r5.E;
import com.microsoft.clarity.r5.u;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.x5.a;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;

public class HelpAnswerActivity extends AppCompatActivity {
    public LinearLayout section1Layout,section2Layout,section3Layout,section4Layout,section5Layout,section6Layout;
    public TextView twoFactorLinkText;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a.applyLanguage(this);
        super.onCreate(savedInstanceState);
        a.applyScreenshotChoice(this);
        setContentView(R.layout.activity_help_answer);

        BomberBlackStudio_Const.getInstance().logItemEvent("20", getClass().getSimpleName());

        backButton = findViewById(R.id.imgBtnBack);
        section1Layout = findViewById(R.id.linSectionOne);
        section2Layout = findViewById(R.id.linSectionTwo);
        section3Layout = findViewById(R.id.linSectionThree);
        section4Layout = findViewById(R.id.linSectionFour);
        section5Layout = findViewById(R.id.linSectionFive);
        section6Layout = findViewById(R.id.linSectionSix);
        twoFactorLinkText = findViewById(R.id.txtTwoFactorLink);

        backButton.setOnClickListener(new u(this,1));
        twoFactorLinkText.setOnClickListener(new E(this, 0));
        // Read after the listeners are set. A value outside question1 to question6 leaves every
        // section hidden, so the screen shows no answer.
        String answerKey = getIntent().getStringExtra("answer");

        // The array drives only the hide loop; the switch below names the fields directly, so
        // adding a seventh section means updating both places.
        LinearLayout[] sectionLayouts = {
                section1Layout,
                section2Layout,
                section3Layout,
                section4Layout,
                section5Layout,
                section6Layout
        };

        // Hide all sections initially
        for (LinearLayout layout : sectionLayouts) {
            layout.setVisibility(View.GONE);
        }

        // Show only the required section
        switch (answerKey) {
            case "question1":
                section1Layout.setVisibility(View.VISIBLE);
                break;
            case "question2":
                section2Layout.setVisibility(View.VISIBLE);
                break;
            case "question3":
                section3Layout.setVisibility(View.VISIBLE);
                break;
            case "question4":
                section4Layout.setVisibility(View.VISIBLE);
                break;
            case "question5":
                section5Layout.setVisibility(View.VISIBLE);
                break;
            case "question6":
                section6Layout.setVisibility(View.VISIBLE);
                break;
        }

    }
}
