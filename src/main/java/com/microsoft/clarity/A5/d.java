package com.microsoft.clarity.A5;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/** The Drive calls of backup and restore; the backup is one file in the app's Drive data folder. */
public final class d {
    public static final String NAME = "tokens_backup.db";
    public final Drive a;

    public d(Drive drive) {
        this.a = drive;
    }

    /** Uploads the database file as the backup; returns its Drive id. */
    public final String a(java.io.File db) throws IOException {
        // Every call creates a new file rather than replacing one, so several backups can exist
        // and b() picks the newest.
        File meta = new File().setName(NAME).setParents(Collections.singletonList("appDataFolder"));
        // Only the id is asked for in the response.
        Drive.Files.Create create = a.files().create(meta, new FileContent("application/x-sqlite3", db)).setFields("id");
        // Sends the file in one request instead of a resumable upload.
        create.getMediaHttpUploader().setDirectUploadEnabled(true);
        return create.execute().getId();
    }

    /** The id of the newest backup, or null when Drive holds none. */
    public final String b() throws IOException {
        // Lists only the app data space, newest first by modifiedTime.
        List<File> files = a.files().list().setSpaces("appDataFolder").setQ("name = '" + NAME + "'")
                .setOrderBy("modifiedTime desc").setFields("files(id, name, modifiedTime)").execute().getFiles();
        return files == null || files.isEmpty() ? null : files.get(0).getId();
    }

    /** Downloads a backup into the given file. */
    public final void c(String id, java.io.File to) throws IOException {
        // FileOutputStream overwrites the target; a failed download leaves it partly written, and
        // the stream is closed either way.
        try (OutputStream out = new FileOutputStream(to)) {
            a.files().get(id).executeMediaAndDownloadTo(out);
        }
    }
}
