package com.microsoft.clarity.r5;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.json.JSONArray;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import mfa.authenticator.two.factor.authentication.app.activities.ImportExportActivity;
import mfa.authenticator.two.factor.authentication.app.models.Token;

/** ImportExport 0: export the tokens as a JSON array of otpauth URIs to Downloads; QRScanner 1: back. */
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
                // Before API 29 writing to Downloads needs the storage permission (code 20, as
                // onRequestPermissionsResult counts it).
                String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(activity, write) != 0) {
                    ActivityCompat.requestPermissions(activity, new String[]{write}, 20);
                    return;
                }
                JSONArray array = new JSONArray();
                for (Token token : activity.dbHelper.J()) {
                    array.put(token.toUri(false).toString());
                }
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File file = new File(dir, "tokens_export.json");
                dir.mkdirs();
                try (Writer writer = new FileWriter(file)) {
                    writer.write(array.toString());
                } catch (IOException e) {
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
