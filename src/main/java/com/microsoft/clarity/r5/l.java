/*
 * Kind 0 starts the privacy policy screen from the settings screen; any other kind acts as the
 * back button of the manual token entry screen by forwarding to its onBackPressed.
 */
package com.microsoft.clarity.r5;

import android.content.Intent;
import android.view.View;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.Privacy_Policy_activity;
import mfa.authenticator.two.factor.authentication.app.activities.AppSettingsScreen;
import mfa.authenticator.two.factor.authentication.app.activities.EnterTokenManualActivity;

public final class l implements View.OnClickListener {
    public final int a;
    public final Object b;

    public l(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        // The owner type depends on kind, so pairing kind 0 with the entry screen, or another kind
        // with settings, fails the cast.
        switch (this.a) {
            case 0:
                AppSettingsScreen settings = (AppSettingsScreen) this.b;
                settings.startActivity(new Intent(settings, Privacy_Policy_activity.class));
                return;
            default:
                ((EnterTokenManualActivity) this.b).onBackPressed();
        }
    }
}
