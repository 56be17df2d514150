package com.microsoft.clarity.C5;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference store. The application sets context and prefs (the default
 * SharedPreferences) once at start.
 */
public final class h {
    public static h a;
    public Context context;
    public SharedPreferences prefs;

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized h i() {
        if (a == null) {
            a = new h();
        }
        return a;
    }

    public final boolean h(String key) {
        // Needs prefs to be set; a missing key reads as false.
        return this.prefs.getBoolean(key, false);
    }

    public final void n(String key, boolean value) {
        // apply() writes to disk later, but a following h() already sees the value.
        this.prefs.edit().putBoolean(key, value).apply();
    }
}
