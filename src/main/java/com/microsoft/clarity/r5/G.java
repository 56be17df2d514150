/*
 * Kind 0 exports every token from the import/export screen's database helper as a JSON array of
 * otpauth URI strings. It writes the array to tokens_export.json in the app's external files
 * folder and reports the outcome in a message dialog. Any other kind acts as Back.
 */
package com.microsoft.clarity.r5;

import android.app.Activity;
import android.view.View;

import org.json.JSONArray;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import mfa.authenticator.two.factor.authentication.app.activities.ImportExportActivity;
import mfa.authenticator.two.factor.authentication.app.models.Token;

/** ImportExport 0: export the tokens as a JSON array of otpauth URIs to a file; QRScanner 1: back. */
public final class G implements View.OnClickListener {
    public final int a;
    public final Object b;

    public G(Object owner, int kind) {
        this.b = owner;
        this.a = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                ImportExportActivity activity = (ImportExportActivity) this.b;
                JSONArray array = new JSONArray();
                for (Token token : activity.dbHelper.getTokens()) {
                    // Each entry is the URI as a plain string rather than a JSON object, so an
                    // importer must parse every entry as a URI.
                    array.put(token.toUri(false).toString());
                }
                // The app's own external files folder needs no storage permission.
                File file = new File(activity.getExternalFilesDir(null), "tokens_export.json");
                // FileWriter truncates an existing file, so each export overwrites the previous
                // one, and try-with-resources closes the writer even when the write fails.
                try (Writer writer = new FileWriter(file)) {
                    writer.write(array.toString());
                } catch (IOException e) {
                    // Returning here keeps the success dialog from also showing after a failure.
                    ImportExportActivity.showMessageDialog(activity, "Data Export Error", "Export Error");
                    return;
                }
                ImportExportActivity.showMessageDialog(activity, "Data Export Successfully",
                        "Exported to " + file.getPath());
                return;
            default:
                ((Activity) this.b).onBackPressed();
        }
    }
}
