/*
 * A background task that asks the activity's driveServiceHelper for a backup id, hands that id and
 * the given file to the helper's c method, and then opens the file as a SQLite database. Every
 * Token row in that database is read with cupboard and written back through TokenProvider's
 * content URI. doInBackground returns false, true or the exception it caught. onPostExecute runs
 * on the main thread and turns that result into a toast or the success dialog.
 */
package com.microsoft.clarity.z5;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import mfa.authenticator.two.factor.authentication.app.db.TokenProvider;
import mfa.authenticator.two.factor.authentication.app.models.Token;
import mfa.authenticator.two.factor.authentication.app.sync.SyncBackupActivity;

import nl.qbusict.cupboard.CupboardFactory;

/**
 * Restore (kind 0): downloads the newest Drive backup into the file and puts back every backed-up
 * token as the backup holds it; tokens added since stay. The result is false when Drive holds no
 * backup, or the exception that stopped it.
 */
public final class h extends AsyncTask<Void, Void, Object> {
    public final SyncBackupActivity a;
    public final File b;
    public final int c;

    public h(SyncBackupActivity sync, File file, int kind) {
        this.a = sync;
        this.b = file;
        this.c = kind;
    }

    @Override
    public final Object doInBackground(Void... voids) {
        try {
            String id = a.driveServiceHelper.b();
            if (id == null) {
                return false;
            }
            a.driveServiceHelper.c(id, b);
            // The database is opened read-only. It is closed in finally, so a failed query still
            // releases the file before the exception is returned.
            SQLiteDatabase backup = SQLiteDatabase.openDatabase(b.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            List<Token> tokens;
            try {
                tokens = CupboardFactory.cupboard().withDatabase(backup).query(Token.class).list();
            } finally {
                backup.close();
            }
            // Rows are written one at a time, so an exception partway through leaves the earlier
            // rows stored and the later ones unwritten.
            for (Token token : tokens) {
                CupboardFactory.cupboard().withContext(a).put(TokenProvider.CONTENT_URI, token);
            }
            return true;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        if (result instanceof Exception) {
            Toast.makeText(a, "Restore failed: " + ((Exception) result).getMessage(), Toast.LENGTH_SHORT).show();
        } else if (!(Boolean) result) {
            Toast.makeText(a, "No backup found", Toast.LENGTH_SHORT).show();
        } else {
            a.showSuccessDialog("Restore");
        }
    }
}
