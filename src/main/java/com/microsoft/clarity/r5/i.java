/*
 * Unlike its siblings this listener keeps no owner: it takes the Activity from the clicked view's
 * context, so the view must carry an Activity context or the cast fails.
 */
package com.microsoft.clarity.r5;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;

/** 0 (Settings): select language; 1 (Main): no ads, bought like pro. */
public final class i implements View.OnClickListener {
    public final int a;

    public i(int kind) {
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) view.getContext();
        switch (this.a) {
            case 0:
                // Only the languages the app has texts for.
                String[] names = {"English", "Español"};
                String[] codes = {"en", "es"};
                com.microsoft.clarity.x5.a prefs = com.microsoft.clarity.x5.a.of(activity);
                new AlertDialog.Builder(activity)
                        .setTitle("Select Language")
                        .setSingleChoiceItems(names, Arrays.asList(codes).indexOf(prefs.getString("language")), (dialog, which) -> {
                            prefs.putString("language", codes[which]);
                            dialog.dismiss();
                            // recreate reloads the activity so its texts are loaded again for the
                            // chosen language; the code is stored before this call.
                            activity.recreate();
                        })
                        .show();
                return;
            default:
                h.a(activity);
        }
    }
}
