/*
 * Runs the first-launch introduction: three pages of image, title and text in a ViewPager2 linked
 * to a page indicator, with Skip and Next wired to listeners. finishIntro opens MainActivity,
 * stores IS_FIRST_TIME_INTRO as false in MyPrefs and closes this activity.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.microsoft.clarity.b1.b;
import com.microsoft.clarity.r5.W;
import com.microsoft.clarity.s5.A;
import androidx.appcompat.app.AppCompatActivity;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.models.IntroItem;

public class OnboardingActivity extends AppCompatActivity {
    public ViewPager2 introPager;
    public IndicatorView indicatorView;
    public TextView skipText;
    public static final int DEFAULT_PAGE = 0;
    public TextView nextText;

    public final void finishIntro() {
        startActivity(new Intent(this, MainActivity.class));
        SharedPreferences.Editor edit = getApplicationContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
        edit.putBoolean("IS_FIRST_TIME_INTRO", false);
        // commit writes synchronously, so the flag is on disk before this activity finishes and
        // MainActivity is already queued to start.
        edit.commit();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        BomberBlackStudio_Const.getInstance().logItemEvent("2", getClass().getSimpleName());

        this.introPager = findViewById(R.id.viewPager);
        this.indicatorView = findViewById(R.id.indicator);
        this.skipText = findViewById(R.id.txtSkip);
        this.nextText = findViewById(R.id.txtNext);
        this.nextText.setText("NEXT");

        // Pages appear in the order they are added here: screen1 first, screen_3 last.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new IntroItem(R.drawable.screen1, "Secure Your All Online Accounts", "Protect All Your Online Accounts\nwith 2FA Authentication."));
        arrayList.add(new IntroItem(R.drawable.screen_2, "Scan QR Code to Add Account", "Scan QR Code to directly Add\nyour existing Account"));
        arrayList.add(new IntroItem(R.drawable.screen_3, "A Secure Log In ", "Secure Login when you Use Your Password and Code from This App."));

        A adapter = new A();
        adapter.c = arrayList;
        this.introPager.setAdapter(adapter);

        this.indicatorView.setupWithViewPager(this.introPager);
        ViewPager2 pager = this.introPager;
        // Page changes go to a callback that holds this activity. Skip and Next use the same
        // listener class W, told apart by the numbers 0 and 1.
        b callback = new b(this, 1);
        pager.registerOnPageChangeCallback(callback);

        this.skipText.setOnClickListener(new W(this, 0));
        this.nextText.setOnClickListener(new W(this, 1));
    }
}
