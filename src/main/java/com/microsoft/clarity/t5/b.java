package com.microsoft.clarity.t5;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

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
        CupboardFactory.setCupboard(new CupboardBuilder().registerEntityConverterFactory(new EntityConverterFactory() {
            @Override
            public <T> EntityConverter<T> create(Cupboard cupboard, Class<T> type) {
                if (type != WebsiteModel.class) {
                    return null;
                }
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

    public final Context a;

    public b(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.a = context;
        com.microsoft.clarity.C5.e.a = context.getDatabasePath(DATABASE_NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE website (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, login TEXT, password TEXT, url TEXT, description TEXT, date TEXT, favourite INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, text TEXT, date TEXT, favourite INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE cards (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, card_number TEXT, expire_date TEXT, ccv TEXT, pin_number TEXT, card_holder_name TEXT, card_type TEXT, notes TEXT, date TEXT, favourite INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE identities (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, first_name TEXT, last_name TEXT, sex TEXT, birth_date TEXT, occupation TEXT, company TEXT, department TEXT, job_title TEXT, address TEXT, email TEXT, phoneNumber TEXT, notes TEXT, date TEXT, favourite INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE address (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, address_one TEXT, address_two TEXT, city TEXT, country TEXT, state TEXT, pin TEXT, date TEXT, favourite INTEGER DEFAULT 0)");
        CupboardFactory.cupboard().withDatabase(db).createTables();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        CupboardFactory.cupboard().withDatabase(db).upgradeTables();
    }

    /** The tokens on the home list. */
    public final List<Token> J() {
        return CupboardFactory.cupboard().withDatabase(getReadableDatabase()).query(Token.class).withSelection("deleted = 0").list();
    }

    /** The recently deleted tokens. */
    public final List<Token> K() {
        return CupboardFactory.cupboard().withDatabase(getReadableDatabase()).query(Token.class).withSelection("deleted = 1").list();
    }
}
