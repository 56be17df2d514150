package com.microsoft.clarity.l1;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import android.content.Intent;

/** Activity-result helper: b is the registered launcher, c_2 the callback the next result goes to. */
public final class e implements ActivityResultCallback<ActivityResult> {
    public final Object b;
    public Object c_2;

    public e(ComponentActivity activity, ActivityResultContract<Intent, ActivityResult> contract) {
        this.b = activity.registerForActivityResult(contract, this);
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (c_2 != null) {
            ((ActivityResultCallback<ActivityResult>) c_2).onActivityResult(result);
        }
    }
}
