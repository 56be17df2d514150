/*
 * Kind 0 starts the how-to-use screen; other kinds run the lifetime purchase through a(Activity),
 * which the no-ads button in i also calls.
 */
package com.microsoft.clarity.r5;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.Billing;

import mfa.authenticator.two.factor.authentication.app.activities.AppSettingsScreen;
import mfa.authenticator.two.factor.authentication.app.activities.HTUSupportActivity;

/** Settings 0: open how-to-use; 1: buy pro. */
public final class h implements View.OnClickListener {
    public final int a;
    public final Object b;

    public h(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    /** The lifetime purchase; true once paid. */
    public static boolean a(Activity activity) {
        // On a completed purchase lifetime_purchased is stored as true before returning, so the
        // flag is saved even if the caller ignores the result.
        if (Billing.purchase(activity, "lifetime")) {
            com.microsoft.clarity.C5.h.i().n("lifetime_purchased", true);
            return true;
        }
        // Any false result from Billing.purchase only shows a short toast and stores nothing.
        Toast.makeText(activity, "Purchase not completed", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public final void onClick(View view) {
        AppSettingsScreen settings = (AppSettingsScreen) this.b;
        switch (this.a) {
            case 0:
                settings.startActivity(new Intent(settings, HTUSupportActivity.class));
                return;
            default:
                // The pro row is hidden only on success; after a failure it stays visible so the
                // purchase can be tried again.
                if (a(settings)) {
                    settings.proPurchaseLayout.setVisibility(View.GONE);
                }
        }
    }
}
