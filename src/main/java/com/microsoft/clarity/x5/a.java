/*
 * Gives the screens one way to set up their window and to read and write the "MyPrefs" shared
 * preferences. The helpers open the store through of, which wraps the same named file in a new
 * object on each call, and reads use fixed defaults: "" for strings, false for booleans, 0 for
 * longs.
 */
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
    public final SharedPreferences prefs;

    public a(Context context) {
        this.prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    public static a of(Context context) {
        return new a(context);
    }

    /** Applies the language chosen in settings, before the screen inflates its views. */
    public static void applyLanguage(Activity activity) {
        String language = of(activity).getString("language");
        // The default "" means no language was saved, so the system locale stays.
        if (!language.isEmpty()) {
            Configuration configuration = activity.getResources().getConfiguration();
            configuration.setLocale(new Locale(language));
            activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        }
    }

    /** Screenshots are blocked (FLAG_SECURE) unless the user allowed them in settings. */
    public static void applyScreenshotChoice(Activity activity) {
        // allowScreenshot defaults to false, so a screen blocks screenshots until the user turns
        // this on.
        if (of(activity).getBoolean("allowScreenshot")) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static void colorStatusBar(Activity activity) {
        // setStatusBarColor only takes effect with this flag set, so the flag is added first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.parseColor("#3C7DFF"));
    }

    public final String getString(String key) {
        return this.prefs.getString(key, "");
    }

    public final void putString(String key, String value) {
        // apply updates the in-memory store at once and writes to disk in the background.
        this.prefs.edit().putString(key, value).apply();
    }

    public final boolean getBoolean(String key) {
        return this.prefs.getBoolean(key, false);
    }

    public final void putBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public final long getLong(String key) {
        return this.prefs.getLong(key, 0L);
    }
}
