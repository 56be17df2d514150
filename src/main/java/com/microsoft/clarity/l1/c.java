package com.microsoft.clarity.l1;

import android.content.Context;

/** The rating dialog's store ("IsRatingGiven", "MaxRatingCount"). */
public final class c {
    public final Object b_2;

    public c(Context context) {
        this.b_2 = context.getSharedPreferences("RatingPrefs", 0);
    }
}
