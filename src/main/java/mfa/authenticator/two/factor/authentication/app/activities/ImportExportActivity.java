/*
 * Offers export and import rows and a back button, each wired to its own listener. When a pick for
 * request code 1 returns, onActivityResult reads the whole file as text and parses it as a JSON
 * array. It submits one task per element to BomberBlackStudio_Const.manager and then reports
 * success or error in a modal dialog. onRequestPermissionsResult keeps the stored "mediaCountKey"
 * value in step with grants and denials, much like the image picker.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.appcompat.app.AlertDialog;
import com.microsoft.clarity.C5.a;
import com.microsoft.clarity.C5.c;
import com.microsoft.clarity.C5.e;
import com.microsoft.clarity.C5.h;
import com.microsoft.clarity.r5.G;
import com.microsoft.clarity.r5.H;
import com.microsoft.clarity.r5.y;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.t5.b;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;

import org.json.JSONArray;

public class ImportExportActivity extends AppCompatActivity {
    public b dbHelper;
    public RelativeLayout exportLayout, importLayout;
    public AppCompatImageView backButton;
    public String pendingText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        com.microsoft.clarity.x5.a.applyLanguage(ImportExportActivity.this);
        super.onCreate(savedInstanceState);
        com.microsoft.clarity.x5.a.applyScreenshotChoice(ImportExportActivity.this);
        com.microsoft.clarity.x5.a.colorStatusBar(ImportExportActivity.this);
        setContentView(R.layout.activity_import_export);
        BomberBlackStudio_Const.getInstance().logItemEvent("23", getClass().getSimpleName());
        dbHelper = new b(this);
        exportLayout = findViewById(R.id.rlExportFile);
        importLayout = findViewById(R.id.rlImportFile);
        backButton = findViewById(R.id.imgBackBtn);

        exportLayout.setOnClickListener(new G(this,0));
        importLayout.setOnClickListener(new H(this,0));
        backButton.setOnClickListener(new y(this,1));
    }

    /**
     * Static so other callers can reuse it with any activity. setCancelable(false) means back and
     * outside taps do not close the dialog, leaving the OK button, which dismisses it as
     * AlertDialog buttons do by default.
     */
    public static void showMessageDialog(Activity context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        c params = new c(2);

        builder.setPositiveButton("OK", params);
        builder.create().show();
    }

    /**
     * Imports the JSON file picked for request 1. A cancelled pick imports nothing and shows no
     * dialog.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != RESULT_OK) {
            return;
        }

        try {



            // A null data intent throws here and lands in the outer catch, which shows the import
            // error dialog.
            Uri uri = data.getData();

            // try-with-resources closes the reader, and the stream with it, whether reading
            // succeeds or throws.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(getContentResolver().openInputStream(uri)))) {
                StringBuilder jsonString = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without their line breaks. Valid JSON survives this because
                    // breaks are only whitespace between tokens. Example: a file with the lines [
                    // and "x","y" and ] becomes ["x","y"] and yields two tasks.
                    jsonString.append(line);
                }

                String stringJSON = jsonString.toString();
                // Malformed text throws JSONException, which is not an IOException, so the outer
                // catch shows the error dialog.
                JSONArray jsonArray = new JSONArray(stringJSON);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String text = jsonArray.getString(i);

                    // Each element is read as a string and given to its own task. An empty array
                    // submits nothing but still shows the success dialog.
                    BomberBlackStudio_Const.manager.execute(new a(text));
                }

                // Shown once, after every element has been submitted.
                showMessageDialog(ImportExportActivity.this,"Data Import Successfully","Import Successful");
            } catch (IOException e) {
                showMessageDialog(ImportExportActivity.this,"Data Import Error","Import Error");
                e.printStackTrace();
            }



        } catch (Exception e) {
            showMessageDialog(ImportExportActivity.this,"Data Import Error","Import Error");
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permission, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // Unlike the image picker, a grant resets the stored value for any request code, while a
        // denial is counted only for code 20.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            e.mediaRefusals = 0;
            h preferences = h.i();
            int mediaCount = e.mediaRefusals;
            SharedPreferences.Editor editor = preferences.prefs.edit();
            editor.putInt("mediaCountKey", mediaCount);
            editor.apply();
        } else {
            if (requestCode == 20) {
                e.countMediaRefusal();
                if (h.i().prefs.getInt("mediaCountKey", 0) >= 2) {
                    e.openAppSettings(this);
                }
            }
        }
    }
}
