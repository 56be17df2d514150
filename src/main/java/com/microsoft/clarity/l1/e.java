/*
 * Registers one activity-result launcher at construction and forwards each result to whichever
 * callback is set at that moment. One registration can therefore serve several launches with
 * different handlers. When no callback is set, the result is dropped.
 */
package com.microsoft.clarity.l1;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import android.content.Intent;

/** Activity-result helper: the registered launcher, and the callback the next result goes to. */
public final class e implements ActivityResultCallback<ActivityResult> {
    public final ActivityResultLauncher<Intent> launcher;
    public ActivityResultCallback<ActivityResult> callback;

    public e(ComponentActivity activity, ActivityResultContract<Intent, ActivityResult> contract) {
        // The library requires this registration before the activity is started, so the object
        // must be created during the activity's setup.
        this.launcher = activity.registerForActivityResult(contract, this);
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (callback != null) {
            callback.onActivityResult(result);
        }
    }
}
