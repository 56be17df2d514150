package com.microsoft.clarity.C5;

import android.content.SharedPreferences;

/**
 * The app's preference store. The application sets b (its context) and c_2 (the default
 * SharedPreferences) once at start.
 */
public final class h {
    public static h a;
    public Object b;
    public Object c_2;

    public static synchronized h i() {
        if (a == null) {
            a = new h();
        }
        return a;
    }

    public final boolean h(String key) {
        return ((SharedPreferences) this.c_2).getBoolean(key, false);
    }

    public final void n(String key, boolean value) {
        ((SharedPreferences) this.c_2).edit().putBoolean(key, value).apply();
    }
}
