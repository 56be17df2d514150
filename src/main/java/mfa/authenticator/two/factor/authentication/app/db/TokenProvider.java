/*
 * Exposes the Token table as a ContentProvider under one authority. The path "token" addresses all
 * rows, and "token/<number>" addresses one row by _id. Each operation checks the URI against the
 * shared static UriMatcher and, for single-row URIs, narrows the caller's selection to that _id.
 * The work then runs through Cupboard or direct SQLiteDatabase calls on the helper's database, and
 * the content resolver is notified on the same URI. Query cursors register that URI, so writes
 * made through this provider reach their observers. The helper is created in onCreate, which the
 * platform runs before any request.
 */
package mfa.authenticator.two.factor.authentication.app.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.microsoft.clarity.t5.b;

import mfa.authenticator.two.factor.authentication.app.models.Token;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.DatabaseCompartment;

public class TokenProvider extends ContentProvider {

    public b dbHelper;

    public static final String AUTHORITY = "mfa.authenticator.two.factor.authentication.app.provider";

    public static final Uri contentUri = Uri.parse("content://" + AUTHORITY + "/token");
    /**
     * Second name for the same Uri object.
     */
    public static final Uri CONTENT_URI = contentUri;

    public static final int TOKEN = 0;
    public static final int TOKENS = 1;
    /**
     * Match code the UriMatcher returns for any URI not added below; every operation rejects it.
     */
    public static final int UNKNOWN = -1; // Unknown content requested.

    public static final UriMatcher uriMatcher = new UriMatcher(UNKNOWN);

    static {
        // '#' matches only a numeric segment, so "token/abc" yields UNKNOWN and is rejected.
        uriMatcher.addURI(AUTHORITY, "token/#", TOKEN);
        uriMatcher.addURI(AUTHORITY, "token", TOKENS);
    }

    /**
     * Throws IllegalArgumentException for any URI other than the two registered ones; bulkInsert
     * repeats this check inline.
     */
    public static void validateUri(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case TOKEN:
            case TOKENS:
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        DatabaseCompartment db_com = CupboardFactory.cupboard().withDatabase(db);
        validateUri(uri);
        if (uriMatcher.match(uri) == TOKEN) {
            // The id is bound as an extra argument appended after the caller's own. For example,
            // selection "name=?" with ["x"] on token/5 becomes "name=? AND _id=?" with ["x","5"],
            // and an empty selection becomes just "_id=?".
            selection = (TextUtils.isEmpty(selection) ? "" : selection + " AND ") + BaseColumns._ID + "=?";
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
        }
        Cursor cursor = db_com.query(Token.class)
                .withProjection(projection)
                .withSelection(selection, selectionArgs)
                .orderBy(sortOrder)
                .getCursor();
        // Registering the request URI lets notifyChange from the write methods reach observers of
        // this cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cupboard cupboard = CupboardFactory.cupboard();

        validateUri(uri);
        // The table name comes from Cupboard's mapping of Token, but the raw ContentValues are
        // written directly, so their keys must be column names.
        String table = cupboard.withEntity(Token.class).getTable();
        // With CONFLICT_REPLACE, a row that collides on a unique constraint is replaced instead of
        // failing. The call returns the row id, or -1 on error.
        long id = db.insertWithOnConflict(table, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        getContext().getContentResolver().notifyChange(uri, null);
        // Appends the row id to the request URI; for example, ".../token" with id 12 becomes
        // ".../token/12".
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (uriMatcher.match(uri)) {
            case TOKEN:
            case TOKENS:
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }


        String table = CupboardFactory.cupboard().getTable(Token.class);
        int count = 0;
        // All inserts share one transaction so they commit together; count includes only rows
        // whose insert did not return -1.
        db.beginTransaction();
        try {

            for (ContentValues contentValues : values) {
                if (db.insertWithOnConflict(table, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE) != -1) {
                    count++;
                }
            }
            // Marking success before endTransaction commits the batch. The catch paths end the
            // transaction unmarked, which rolls it back, and they report -1.
            db.setTransactionSuccessful();
            db.endTransaction();

            // Observers are notified only when at least one row was inserted.
            if (count > 0) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            db.endTransaction();
            return -1;
        } catch (Throwable t) {
            db.endTransaction();
            return -1;
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long id;

        switch (uriMatcher.match(uri)) {
            case TOKEN:
                id = Long.parseLong(uri.getLastPathSegment());
                break;
            case TOKENS:
                // -1 means no id filter, so the caller's selection applies to the whole table, and
                // a null selection deletes every row.
                id = -1;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        if (id != -1) {
            // The parsed id is concatenated as a literal; for example, token/7 with selection
            // "x=?" becomes "x=? AND _id=7".
            selection = (TextUtils.isEmpty(selection) ? "" : selection + " AND ") + BaseColumns._ID + "=" + id;
        }

        int rowsAffected = CupboardFactory.cupboard().withDatabase(db).delete(Token.class, selection, selectionArgs);
        // Notifies observers even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);

        return rowsAffected;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long id;
        switch (uriMatcher.match(uri)) {
            case TOKEN:
                id = Long.parseLong(uri.getLastPathSegment());
                break;
            case TOKENS:
                id = -1;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        if (id != -1) {
            // Same narrowing as delete; for example, token/3 with no selection updates only
            // "_id=3".
            selection = (TextUtils.isEmpty(selection) ? "" : selection + " AND ") + BaseColumns._ID + "=" + id;
        }

        int rowsAffected = CupboardFactory.cupboard().withDatabase(db).update(Token.class, contentValues, selection, selectionArgs);
        // Notifies observers even when rowsAffected is 0.
        getContext().getContentResolver().notifyChange(uri, null);

        return rowsAffected;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Creates the database helper with the provider's context; returning true reports a
        // successful load.
        dbHelper = new b(getContext());
        return true;
    }

}
