package com.microsoft.clarity.x5;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.WindowManager;

import java.util.Locale;

/**
 * Window set-up shared by the screens, and the "MyPrefs" store that they read and write.
 */
public final class a {
    public final SharedPreferences b;

    public a(Context context) {
        this.b = context.getSharedPreferences("MyPrefs", 0);
    }

    public static a x(Context context) {
        return new a(context);
    }

    /** Applies the language chosen in settings, before the screen inflates its views. */
    public static void u(Activity activity) {
        String language = x(activity).z("language");
        if (!language.isEmpty()) {
            Configuration configuration = activity.getResources().getConfiguration();
            configuration.setLocale(new Locale(language));
            activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        }
    }

    /** Screenshots are blocked (FLAG_SECURE) unless the user allowed them in settings. */
    public static void v(Activity activity) {
        if (x(activity).w("allowScreenshot")) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static void H(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.parseColor("#3C7DFF"));
    }

    public final String z(String key) {
        return this.b.getString(key, "");
    }

    public final void D(String key, String value) {
        this.b.edit().putString(key, value).apply();
    }

    public final boolean w(String key) {
        return this.b.getBoolean(key, false);
    }

    public final void C(String key, boolean value) {
        this.b.edit().putBoolean(key, value).apply();
    }

    public final long y(String key) {
        return this.b.getLong(key, 0L);
    }
}
