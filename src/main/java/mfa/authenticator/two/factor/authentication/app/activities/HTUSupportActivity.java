/*
 * Shows a help screen with six question rows, a contact row and a back button, each wired to its
 * own click listener built with this activity. openHelpAnswer starts HelpAnswerActivity and puts
 * the chosen answer key under the "answer" extra, the same key that activity reads to decide which
 * section to show.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.microsoft.clarity.r5.A;
import com.microsoft.clarity.r5.B;
import com.microsoft.clarity.r5.C;
import com.microsoft.clarity.r5.D;
import com.microsoft.clarity.r5.o;
import com.microsoft.clarity.r5.x;
import com.microsoft.clarity.r5.y;
import com.microsoft.clarity.r5.z;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.x5.a;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;

public class HTUSupportActivity extends AppCompatActivity {
    /**
     * Passed as the second constructor argument to every question listener and the contact
     * listener; the back button's listener gets 1 instead.
     */
    public static final int DEFAULT_POSITION = 0;
    public ImageView backButton;
    public RelativeLayout question1Layout, question2Layout, question3Layout,question4Layout,question5Layout,question6Layout ,contactUsLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The calls on a wrap super.onCreate: applyLanguage runs before it, applyScreenshotChoice
        // after it, and the layout is set only after both.
        a.applyLanguage(this);
        super.onCreate(savedInstanceState);
        a.applyScreenshotChoice(this);
        setContentView(R.layout.activity_htu_support);

        // The event is logged with a fixed id and this class's simple name each time onCreate
        // runs.
        BomberBlackStudio_Const.getInstance().logItemEvent("19", getClass().getSimpleName());

        backButton = findViewById(R.id.imgBtnBack);
        question1Layout = findViewById(R.id.rlQues1);
        question2Layout = findViewById(R.id.rlQues2);
        question3Layout = findViewById(R.id.rlQues3);
        question4Layout = findViewById(R.id.rlQues4);
        question5Layout = findViewById(R.id.rlQues5);
        question6Layout = findViewById(R.id.rlQues6);
        contactUsLayout = findViewById(R.id.rlContactUs);

        // Each row gets a distinct listener class, and every one of them is built with this
        // activity, so its action runs against this screen.
        question1Layout.setOnClickListener(new x(this,DEFAULT_POSITION));
        question2Layout.setOnClickListener(new y(this,DEFAULT_POSITION));
        question3Layout.setOnClickListener(new z(this,DEFAULT_POSITION));
        question4Layout.setOnClickListener(new A(this,DEFAULT_POSITION));
        question5Layout.setOnClickListener(new B(this,DEFAULT_POSITION));
        question6Layout.setOnClickListener(new C(this,DEFAULT_POSITION));

        backButton.setOnClickListener(new o(this,1));
        contactUsLayout.setOnClickListener(new D(this,DEFAULT_POSITION));

    }

    /**
     * Static so that code holding this activity can open an answer. HelpAnswerActivity shows a
     * section only for the values question1 to question6.
     */
    public static void openHelpAnswer(HTUSupportActivity htuSupportActivity, String answer) {
        Intent intent = new Intent(htuSupportActivity, HelpAnswerActivity.class);
        intent.putExtra("answer", answer);
        htuSupportActivity.startActivity(intent);

    }
}
