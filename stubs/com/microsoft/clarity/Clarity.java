// Stand-in for Microsoft Clarity (not served here): logs the project id instead of recording sessions.
package com.microsoft.clarity;

import android.content.Context;
import android.util.Log;

public class Clarity {
    public static boolean initialize(Context context, ClarityConfig config) {
        Log.i("Clarity", "initialize " + config.projectId + " log level " + config.logLevel);
        return true;
    }
}
