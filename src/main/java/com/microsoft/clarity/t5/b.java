/*
 * Opens tokens.db and serves two kinds of data: authenticator tokens and password manager items.
 * Tokens go through cupboard, and their deleted flag splits the home list from the recently
 * deleted list. Password items use plain SQL built from KINDS, whose row for a type name gives the
 * table, id column and two list columns, so list, row, save and delete all take the same type
 * names. row returns one item's columns as ContentValues, which the v5 forms bind to inputs and
 * the getX methods turn into models.
 */
package com.microsoft.clarity.t5;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mfa.authenticator.two.factor.authentication.app.models.AddressModel;
import mfa.authenticator.two.factor.authentication.app.models.AllPasswordModel;
import mfa.authenticator.two.factor.authentication.app.models.CardModel;
import mfa.authenticator.two.factor.authentication.app.models.IdentitiesModel;
import mfa.authenticator.two.factor.authentication.app.models.NoteModel;
import mfa.authenticator.two.factor.authentication.app.models.Token;
import mfa.authenticator.two.factor.authentication.app.models.WebsiteModel;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardBuilder;
import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.EntityConverterFactory;
import nl.qbusict.cupboard.convert.ReflectiveEntityConverter;

/**
 * The app's database: tokens (a cupboard entity) and the password manager's tables website,
 * notes, cards, identities and address. WebsiteModel is mapped by cupboard onto the website
 * table, so its cupboard deletes reach the rows the SQL reads.
 */
public class b extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "tokens.db";

    static {
        // Runs once when the class loads, before any helper exists, so cupboard knows both entity
        // classes by the time onCreate or onUpgrade calls upgradeTables; register must follow
        // setCupboard because it acts on the instance built here.
        CupboardFactory.setCupboard(new CupboardBuilder().registerEntityConverterFactory(new EntityConverterFactory() {
            @Override
            public <T> EntityConverter<T> create(Cupboard cupboard, Class<T> type) {
                // Null leaves every other type, Token included, to cupboard's default converters.
                if (type != WebsiteModel.class) {
                    return null;
                }
                // Only the table name is replaced, so cupboard deletes and upgrades the same
                // website rows that onCreate's SQL made and that list and row select.
                return new ReflectiveEntityConverter<T>(cupboard, type) {
                    @Override
                    public String getTable() {
                        return "website";
                    }
                };
            }
        }).build());
        CupboardFactory.cupboard().register(Token.class);
        CupboardFactory.cupboard().register(WebsiteModel.class);
    }

    public final Context context;

    public b(Context context) {
        // Schema version 1; onUpgrade runs only when this number is raised.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
        // Each constructed helper stores the resolved path of tokens.db in C5.e.tokenDatabase.
        com.microsoft.clarity.C5.e.tokenDatabase = context.getDatabasePath(DATABASE_NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when tokens.db does not yet exist. Website is keyed by _id and the other four
        // tables by id; KINDS records which column belongs to each table.
        db.execSQL("CREATE TABLE website (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, login TEXT, password TEXT, url TEXT, description TEXT, date TEXT, favourite INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, text TEXT, date TEXT, favourite INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE cards (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, card_number TEXT, expire_date TEXT, ccv TEXT, pin_number TEXT, card_holder_name TEXT, card_type TEXT, notes TEXT, date TEXT, favourite INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE identities (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, first_name TEXT, last_name TEXT, sex TEXT, birth_date TEXT, occupation TEXT, company TEXT, department TEXT, job_title TEXT, address TEXT, email TEXT, phoneNumber TEXT, notes TEXT, date TEXT, favourite INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE address (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, address_one TEXT, address_two TEXT, city TEXT, country TEXT, state TEXT, pin TEXT, date TEXT, favourite INTEGER DEFAULT 0)");
        // upgradeTables, not createTables: the website table already exists (WebsiteModel's).
        CupboardFactory.cupboard().withDatabase(db).upgradeTables();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // upgradeTables creates missing tables and adds new columns for the registered entities
        // only.
        CupboardFactory.cupboard().withDatabase(db).upgradeTables();
    }

    /** The tokens on the home list. */
    public final List<Token> getTokens() {
        // Deleting a token only sets its deleted flag (C's delete dialog), so the home list
        // selects deleted = 0 instead of relying on whether the row exists.
        return CupboardFactory.cupboard().withDatabase(getReadableDatabase()).query(Token.class).withSelection("deleted = 0").list();
    }

    /** The number of stored password items (the five password-manager tables). */
    public final long countPasswords() {
        SQLiteDatabase db = getReadableDatabase();
        long n = 0;
        // queryNumEntries counts each table's rows and the counts are summed, so an empty store
        // gives 0.
        for (String table : new String[]{"website", "notes", "cards", "identities", "address"}) {
            n += DatabaseUtils.queryNumEntries(db, table);
        }
        return n;
    }

    /** Keeps the token and password counts shown on the backup screen. */
    public final void saveCounts() {
        // Both counts are recomputed on each call, and the token count covers only tokens that are
        // not deleted.
        com.microsoft.clarity.x5.a.of(this.context).prefs.edit().putLong("no_of_token", getTokens().size()).putLong("no_of_pwd", countPasswords()).apply();
    }

    /** The recently deleted tokens. */
    public final List<Token> getDeletedTokens() {
        return CupboardFactory.cupboard().withDatabase(getReadableDatabase()).query(Token.class).withSelection("deleted = 1").list();
    }

    /** Date text of the password tables. */
    public static final String DATE = "yyyy-MM-dd HH:mm:ss";

    /** The password manager's kinds: type, table, id column, and the name and detail of its list rows. */
    public static final String[][] KINDS = {
            {"Website", "website", "_id", "name", "login"},
            {"Note", "notes", "id", "title", "text"},
            {"Card", "cards", "id", "name", "card_holder_name"},
            {"Identity", "identities", "id", "name", "first_name || ' ' || last_name"},
            {"Address", "address", "id", "name", "city"}};

    /**
     * Linear search by exact, case-sensitive type name; it returns null for any name not in KINDS,
     * so callers must pass one of the five.
     */
    private static String[] kind(String type) {
        for (String[] k : KINDS) {
            if (k[0].equals(type)) return k;
        }
        return null;
    }

    private static Date date(String text) {
        try {
            // Null text and text not matching DATE both give null, so model dates may be null; the
            // forms write date in this pattern with Locale.US, so their saved dates parse back.
            return text == null ? null : new SimpleDateFormat(DATE, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The list rows of one kind, or of every kind when type is null. */
    public final ArrayList<AllPasswordModel> list(String type) {
        ArrayList<AllPasswordModel> list = new ArrayList<>();
        for (String[] k : KINDS) {
            // A null type keeps every kind; an unknown name matches none and gives an empty list.
            if (type != null && !type.equals(k[0])) continue;
            // Each kind is read into the same four positions: id, name, detail, favourite. For
            // identities the detail is first and last name joined in SQL, and SQLite's || gives
            // NULL when either side is NULL. With no ORDER BY, rows come in SQLite's order, kind
            // by kind in KINDS order.
            Cursor c = getReadableDatabase().rawQuery("SELECT " + k[2] + ", " + k[3] + ", " + k[4] + ", favourite FROM " + k[1], null);
            while (c.moveToNext()) {
                // favourite holds 0 or 1, so == 1 makes the boolean; the KINDS type name travels
                // with each row so it can be passed back to row, save or delete.
                list.add(new AllPasswordModel(c.getInt(0), c.getString(1), c.getString(2), k[0], c.getInt(3) == 1));
            }
            c.close();
        }
        return list;
    }

    /** One item's columns, or null when it is absent. */
    public final ContentValues row(String type, int id) {
        String[] k = kind(type);
        // Table and id column come from KINDS and the id is bound as an argument; the id column is
        // the primary key, so at most one row matches.
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM " + k[1] + " WHERE " + k[2] + " = ?", new String[]{String.valueOf(id)});
        ContentValues values = null;
        // id 0, used for new items, matches nothing because AUTOINCREMENT keys start at 1, so the
        // result is null.
        if (c.moveToFirst()) {
            values = new ContentValues();
            // Non-blob columns are stored as strings here, which is why the readers use
            // getAsString and compare favourite with "1".
            DatabaseUtils.cursorRowToContentValues(c, values);
        }
        c.close();
        return values;
    }

    /** Inserts the item when id is 0, else updates the given columns; returns its id. */
    public final int save(String type, ContentValues values, int id) {
        String[] k = kind(type);
        // id 0 means a new item; insert returns the new row id (or -1 on failure), cast to int.
        // For example, the first note in an empty notes table gets 1.
        if (id == 0) return (int) getWritableDatabase().insert(k[1], null, values);
        // Only the columns present in values change, so the favourite box can update favourite
        // alone. The given id is returned even if no row matched.
        getWritableDatabase().update(k[1], values, k[2] + " = ?", new String[]{String.valueOf(id)});
        return id;
    }

    public final void delete(String type, int id) {
        String[] k = kind(type);
        getWritableDatabase().delete(k[1], k[2] + " = ?", new String[]{String.valueOf(id)});
    }

    /** A delete dialog's confirm: deletes the item the activity shows ("id" extra), then closes both. */
    public static void deleteShown(Activity activity, Dialog dialog, String type) {
        b db = new b(activity);
        // Without an "id" extra the default 0 matches no row, so nothing is deleted, yet the
        // dialog is still dismissed and the activity finished.
        db.delete(type, activity.getIntent().getIntExtra("id", 0));
        db.close();
        dialog.dismiss();
        activity.finish();
    }

    public final CardModel getCard(int id) {
        ContentValues r = row("Card", id);
        // CardModel takes its values positionally, id first and favourite last, so this order must
        // follow its constructor.
        return r == null ? null : new CardModel(id, r.getAsString("name"), r.getAsString("card_number"),
                r.getAsString("expire_date"), r.getAsString("ccv"), r.getAsString("pin_number"),
                r.getAsString("card_holder_name"), r.getAsString("card_type"), r.getAsString("notes"),
                r.getAsString("date"), "1".equals(r.getAsString("favourite")));
    }

    public final IdentitiesModel getIdentity(int id) {
        ContentValues r = row("Identity", id);
        if (r == null) return null;
        IdentitiesModel m = new IdentitiesModel();
        m.setId(id);
        m.setName(r.getAsString("name"));
        m.setFirstName(r.getAsString("first_name"));
        m.setLastName(r.getAsString("last_name"));
        m.setSex(r.getAsString("sex"));
        // The identity form takes birth date as free text, so it becomes a Date only if it starts
        // with text matching DATE; a date with no time part gives null.
        m.setBirthDate(date(r.getAsString("birth_date")));
        m.setOccupation(r.getAsString("occupation"));
        m.setCompany(r.getAsString("company"));
        m.setDepartment(r.getAsString("department"));
        m.setJobTitle(r.getAsString("job_title"));
        m.setAddress(r.getAsString("address"));
        m.setEmail(r.getAsString("email"));
        m.setPhoneNumber(r.getAsString("phoneNumber"));
        m.setNotes(r.getAsString("notes"));
        m.setDate(date(r.getAsString("date")));
        m.setFavourite("1".equals(r.getAsString("favourite")));
        return m;
    }

    public final NoteModel getNote(int id) {
        ContentValues r = row("Note", id);
        if (r == null) return null;
        NoteModel m = new NoteModel();
        m.setId(id);
        m.setTitle(r.getAsString("title"));
        m.setText(r.getAsString("text"));
        m.setDate(date(r.getAsString("date")));
        m.setFavourite("1".equals(r.getAsString("favourite")));
        return m;
    }

    public final WebsiteModel getWebsite(int id) {
        ContentValues r = row("Website", id);
        if (r == null) return null;
        WebsiteModel m = new WebsiteModel();
        // The model's id is the one asked for, not read from the row, so the website table's _id
        // key needs no special handling.
        m.setId(id);
        m.setName(r.getAsString("name"));
        m.setLogin(r.getAsString("login"));
        m.setPassword(r.getAsString("password"));
        m.setUrl(r.getAsString("url"));
        m.setDescription(r.getAsString("description"));
        m.setDate(date(r.getAsString("date")));
        m.setFavourite("1".equals(r.getAsString("favourite")));
        return m;
    }

    public final AddressModel getAddress(int id) {
        ContentValues r = row("Address", id);
        if (r == null) return null;
        AddressModel m = new AddressModel();
        m.setId(id);
        m.setName(r.getAsString("name"));
        m.setAddressOne(r.getAsString("address_one"));
        m.setAddressTwo(r.getAsString("address_two"));
        m.setCity(r.getAsString("city"));
        m.setCountry(r.getAsString("country"));
        m.setState(r.getAsString("state"));
        m.setPin(r.getAsString("pin"));
        m.setDate(date(r.getAsString("date")));
        m.setFavourite("1".equals(r.getAsString("favourite")));
        return m;
    }
}
