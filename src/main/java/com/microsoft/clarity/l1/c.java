/*
 * Wraps the private "RatingPrefs" preferences file, which is a separate file from the app's
 * default preferences.
 */
package com.microsoft.clarity.l1;

import android.content.Context;
import android.content.SharedPreferences;

/** The rating dialog's store ("IsRatingGiven", "MaxRatingCount"). */
public final class c {
    public final SharedPreferences prefs;

    public c(Context context) {
        this.prefs = context.getSharedPreferences("RatingPrefs", Context.MODE_PRIVATE);
    }
}
