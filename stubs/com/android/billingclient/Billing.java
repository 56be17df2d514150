// Stand-in for Google Play Billing (a store service, not served here): every purchase answers unpaid.
package com.android.billingclient;

import android.app.Activity;

public final class Billing {
    /** Only a test sets this, to see what a paid answer would do. */
    public static boolean paid;

    public static boolean purchase(Activity activity, String productId) {
        return paid;
    }
}
