/*
 * Builds and shows a rating dialog with a five-star bar. A zero rating on Rate, or a tap on Later,
 * cancels the dialog, and each cancel adds one to "MaxRatingCount". A nonzero rating sets
 * "IsRatingGiven", and four or five stars open the app's store page.
 */
package com.microsoft.clarity.c1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.microsoft.clarity.l1.c;

/** The rate-us dialog. */
public final class x {
    public static void B(Activity activity) {
        SharedPreferences prefs = new c(activity).prefs;
        RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        // Step 1 keeps ratings whole, so the checks below only ever see 0 to 5.
        stars.setStepSize(1);
        // Wrapped, so that the dialog's full width does not stretch it past five stars.
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(stars, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        new AlertDialog.Builder(activity)
                .setTitle("Rate us")
                .setView(frame)
                .setPositiveButton("Rate", (dialog, which) -> {
                    // cancel() rather than a plain return sends an empty rating through the cancel
                    // listener, so it counts like Later.
                    if (stars.getRating() == 0) {
                        dialog.cancel();
                        return;
                    }
                    prefs.edit().putBoolean("IsRatingGiven", true).apply();
                    // Good ratings go on to the store page.
                    if (stars.getRating() >= 4) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("Later", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> prefs.edit().putInt("MaxRatingCount", prefs.getInt("MaxRatingCount", 0) + 1).apply())
                .show();
    }
}
