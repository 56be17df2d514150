// Stand-in for Firebase's app object (Firebase is not served here): nothing to set up.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    /**
     * Builds a new object on every call, unlike Firebase, which keeps one default app.
     */
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
