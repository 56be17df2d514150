/*
 * Kind 0 starts the guides; any other kind opens a password dialog titled with the screen's
 * current password label and stores the text only when Save is pressed with a non-empty entry.
 */
package com.microsoft.clarity.r5;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.activities.AppSettingsScreen;
import mfa.authenticator.two.factor.authentication.app.activities.TwoFAGuideActivity;

/** Settings 0: open the 2FA guides; 1: create or change the password. */
public final class g implements View.OnClickListener {
    public final int a;
    public final Object b;

    public g(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        AppSettingsScreen settings = (AppSettingsScreen) this.b;
        switch (this.a) {
            case 0:
                settings.startActivity(new Intent(settings, TwoFAGuideActivity.class));
                return;
            default:
                EditText input = new EditText(settings);
                // The password variation masks the typed characters; TYPE_CLASS_TEXT is needed
                // alongside it for the variation to apply.
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                new AlertDialog.Builder(settings)
                        .setTitle(settings.passwordText.getText())
                        .setView(input)
                        .setPositiveButton("Save", (dialog, which) -> {
                            String password = input.getText().toString();
                            // An empty entry is ignored, so Save on a blank field keeps any
                            // earlier password and leaves the label unchanged.
                            if (!password.isEmpty()) {
                                com.microsoft.clarity.x5.a.of(settings).putString("NewPassword", password);
                                // After the first save the label switches to the change-password
                                // text, which also becomes the next dialog's title because the
                                // title is read from this label.
                                settings.passwordText.setText(R.string.change_password);
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .show();
        }
    }
}
