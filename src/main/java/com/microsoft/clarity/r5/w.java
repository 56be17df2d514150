/*
 * Click handler with two roles. In mode 0 it lists the shared icon names in a dialog and, as that
 * dialog's item listener, stores and shows the chosen icon; in other modes it dismisses the Dialog
 * it owns. The dialog index maps back to MainActivity.imageModels, so that list must keep its
 * order between showing and choosing.
 */
package com.microsoft.clarity.r5;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import mfa.authenticator.two.factor.authentication.app.activities.EnterTokenManualActivity;
import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;
import mfa.authenticator.two.factor.authentication.app.models.ImageModel;

public final class w implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int a;
    public final Object b;

    public w(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0: {
                // EnterToken: choose the account's icon from the icon list
                List models = MainActivity.imageModels;
                // Without a loaded icon list no dialog is shown at all.
                if (models == null) {
                    return;
                }
                String[] names = new String[models.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = ((ImageModel) models.get(i)).getImageName();
                }
                // Passing this as the item listener routes the choice to onClick(DialogInterface,
                // int) with the same owner.
                new AlertDialog.Builder((EnterTokenManualActivity) this.b).setTitle("Choose icon").setItems(names, this).show();
                return;
            }
            default:
                ((Dialog) this.b).dismiss();
        }
    }

    /** An icon chosen in the dialog is stored as "iconName" and shown. */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EnterTokenManualActivity activity = (EnterTokenManualActivity) this.b;
        String icon = ((ImageModel) MainActivity.imageModels.get(which)).getDrawable();
        // The issuer watcher in t writes this same key, so typing in the issuer field afterwards
        // can replace a manual pick.
        com.microsoft.clarity.x5.a.of(activity).putString("iconName", icon);
        activity.loadSvgIcon(activity.imgAccount, icon);
    }
}
