/*
 * A background task that passes the database file to the drive helper's a method. Back on the main
 * thread, a successful run stores the current time under "BackupDate". When a sync screen was
 * given, the task also refreshes that screen's date and counts and shows the success dialog; with
 * a null screen, only the date is stored.
 */
package com.microsoft.clarity.z5;

import android.os.AsyncTask;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mfa.authenticator.two.factor.authentication.app.sync.SyncBackupActivity;

/** Uploads the token database to Drive, then keeps and shows the backup date and counts. */
public final class i extends AsyncTask<Void, Void, Exception> {
    public final SyncBackupActivity a;
    public final File b;
    public final com.microsoft.clarity.A5.d c;
    public final FragmentActivity d;

    public i(SyncBackupActivity sync, File db, com.microsoft.clarity.A5.d drive, FragmentActivity activity) {
        this.a = sync;
        this.b = db;
        this.c = drive;
        this.d = activity;
    }

    @Override
    public final Exception doInBackground(Void... voids) {
        try {
            c.a(b);
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public final void onPostExecute(Exception error) {
        // Without the sync screen (Main's auto backup) nothing is shown.
        if (error != null) {
            if (a != null) Toast.makeText(d, "Backup failed: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The pattern gives the day, a short month name, the year and a 12-hour time with an AM/PM
        // marker, in the device's default locale.
        String date = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date());
        com.microsoft.clarity.x5.a prefs = com.microsoft.clarity.x5.a.of(d);
        prefs.putString("BackupDate", date);
        if (a == null) {
            return;
        }
        // saveCounts runs before "no_of_token" and "no_of_pwd" are read, and the numbers shown
        // come from those two keys.
        a.mBackupHelper.saveCounts();
        a.mBackupTxtView.setText(date);
        a.mTokenTxtView.setText(String.valueOf(prefs.getLong("no_of_token")));
        a.mPasswordTxtView.setText(String.valueOf(prefs.getLong("no_of_pwd")));
        a.showSuccessDialog("Backup");
    }
}
