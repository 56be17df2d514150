package com.microsoft.clarity.C5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Shared state: the token database file that backup uploads (set by the database helper), and
 * the media and camera permission refusal counts.
 */
public final class e {
    public static java.io.File tokenDatabase;
    public static int mediaRefusals;
    public static int cameraRefusals;

    /** Counts one more refusal of the media permission. */
    public static void countMediaRefusal() {
        SharedPreferences prefs = h.i().prefs;
        // A missing count reads as 0, so the first refusal stores 1.
        mediaRefusals = prefs.getInt("mediaCountKey", 0) + 1;
        // Kept in preferences so the count survives restarts; the static field mirrors it.
        prefs.edit().putInt("mediaCountKey", mediaRefusals).apply();
    }

    /** The icon list asset: a JSON array of {"name", "icon"} where icon is an SVG asset path. */
    public static String readIconList(Context context) throws IOException {
        try (InputStream in = context.getAssets().open("icons.json")) {
            // "\\A" matches only the start of input, so next() returns the whole file; an empty
            // asset throws NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** After repeated refusals the permission can only be granted in the app's system settings. */
    public static void openAppSettings(Activity activity) {
        Toast.makeText(activity, "Allow the permission in the app settings", Toast.LENGTH_LONG).show();
        // The "package" URI opens this app's own details page.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
