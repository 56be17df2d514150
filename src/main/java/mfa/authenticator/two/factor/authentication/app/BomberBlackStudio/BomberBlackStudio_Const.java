/*
 * Sets up Firebase, analytics and shared helpers when the app process starts, and offers static
 * helpers that log analytics events. onCreate fills the static firebaseAnalytics, manager and
 * instance fields. The logging helpers and getInstance therefore give usable results only after
 * onCreate has run: before that, logging hits a null firebaseAnalytics and getInstance returns
 * null. onCreate also hands this application and its default shared preferences to the helper from
 * h.i() when that helper has none yet.
 */
package mfa.authenticator.two.factor.authentication.app.BomberBlackStudio;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.clarity.C5.h;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import com.microsoft.clarity.s4.c;

public class BomberBlackStudio_Const extends MultiDexApplication {
    public static BomberBlackStudio_Const instance = null;
    public static boolean initialized = false;
    public static FirebaseAnalytics firebaseAnalytics;
    public static c manager;

    /**
     * The item name doubles as the event name: logItemEvent("11", "AddressActivity") logs an event
     * called AddressActivity with item_id 11 and item_name AddressActivity.
     */
    public static void logItemEvent(String itemId, String itemName) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        firebaseAnalytics.logEvent(itemName, bundle);
    }

    public static void logScreen(String itemId, String itemName) {
        logItemEvent(itemId, itemName);
    }

    /**
     * Builds the same bundle as logItemEvent, but takes the event name separately instead of
     * reusing itemName.
     */
    public static void logNamedItemEvent(String itemId, String itemName, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        firebaseAnalytics.logEvent(eventName, bundle);
    }


    public static synchronized BomberBlackStudio_Const getInstance() {
        BomberBlackStudio_Const bomberBlackStudioConst;
        synchronized (BomberBlackStudio_Const.class) {
            bomberBlackStudioConst = instance;
        }
        return bomberBlackStudioConst;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        FirebaseApp.initializeApp(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        manager = new c();
        instance = this;
        // Each helper field is set only while it is still null, so a context or preferences object
        // set earlier is kept.
        h prefsHelper = h.i();
        if (prefsHelper.context == null) {
            prefsHelper.context = this;
        }
        if (prefsHelper.prefs == null) {
            prefsHelper.prefs = PreferenceManager.getDefaultSharedPreferences(prefsHelper.context);
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
