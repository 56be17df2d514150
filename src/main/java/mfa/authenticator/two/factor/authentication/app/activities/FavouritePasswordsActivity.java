/*
 * Gathers every row marked favourite = 1 from five tables: website, notes, cards, identities and
 * address. Each row becomes an AllPasswordModel carrying an id, a title, a subtitle and a type
 * label, and all are shown in one list. loadFavourites rebuilds the list and a fresh adapter from
 * scratch each time it runs, on create and again on every resume. It also toggles the empty view
 * and stores a "Login" flag. openDetails launches a detail screen with the same "type" and "id"
 * extras that CreditCardActivity reads.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.r5.v;
import com.microsoft.clarity.s5.n;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.t5.b;
import com.microsoft.clarity.x5.a;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.models.AddressModel;
import mfa.authenticator.two.factor.authentication.app.models.AllPasswordModel;
import mfa.authenticator.two.factor.authentication.app.models.CardModel;
import mfa.authenticator.two.factor.authentication.app.models.IdentitiesModel;
import mfa.authenticator.two.factor.authentication.app.models.NoteModel;
import mfa.authenticator.two.factor.authentication.app.models.WebsiteModel;

public class FavouritePasswordsActivity extends AppCompatActivity {
    public RecyclerView passwordList;
    public RelativeLayout emptyView;
    public b dbHelper;
    /**
     * Raw-typed list of AllPasswordModel, replaced by a new list at the start of each load.
     */
    public ArrayList passwords;
    public AppCompatImageView backButton;

    /**
     * Entries are grouped in table order: websites, notes, cards, identities, then addresses.
     * Within each group they follow the order in which the query returns rows.
     */
    public final void loadFavourites() {
        passwords = new ArrayList<>();

        // Fetch favourite websites from database
        ArrayList<WebsiteModel> websites = new ArrayList<>();
        // Errors here are caught: website rows parsed before a failure are kept, and the rest of
        // the method still runs.
        try {
            // Columns are read by position: 0 id, 1 name, 2 login, 3 password, 4 url, 5
            // description, 6 date. Only favourite is looked up by name, so changing the table's
            // column order breaks this mapping.
            Cursor cursor = dbHelper.getWritableDatabase().rawQuery("SELECT  * FROM website WHERE favourite = 1", null);
            if (cursor.moveToFirst()) {
                do {
                    WebsiteModel website = new WebsiteModel();
                    // The id comes back as text and is parsed; a non-numeric value throws
                    // NumberFormatException, which the outer catch handles.
                    website.setId(Integer.parseInt(cursor.getString(0)));
                    website.setName(cursor.getString(1));
                    website.setLogin(cursor.getString(2));
                    website.setPassword(cursor.getString(3));
                    website.setUrl(cursor.getString(4));
                    website.setDescription(cursor.getString(5));
                    website.setFavourite(cursor.getInt(cursor.getColumnIndex("favourite")) == 1);
                    try {
                        // A date that doesn't match yyyy-MM-dd HH:mm:ss leaves the date unset, and
                        // the row is still added. A null date throws NullPointerException, which
                        // only the outer catch handles, dropping this row and the ones after it.
                        website.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(cursor.getString(6)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    websites.add(website);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Convert each Website object to AllPasswordModel and add to the list
        for (WebsiteModel website : websites) {
            // Websites show the login as their subtitle and carry the label "Website".
            AllPasswordModel passwordModel = new AllPasswordModel(
                    website.getId(),
                    website.getName(),
                    website.getLogin(),
                    "Website",
                    website.isFavourite()
            );
            passwords.add(passwordModel);
        }

        // Fetch favourite notes from database
        ArrayList<NoteModel> notes = new ArrayList<>();
        // The notes and cards queries have no catch. An exception in either leaves loadFavourites
        // before the empty view and adapter are updated.
        Cursor noteCursor = dbHelper.getWritableDatabase().rawQuery("SELECT * FROM notes WHERE favourite = 1", null);
        if (noteCursor.moveToFirst()) {
            do {
                NoteModel note = new NoteModel();
                // Positional columns here: 0 id, 1 title, 2 text, 3 date.
                note.setId(Integer.parseInt(noteCursor.getString(0)));
                note.setTitle(noteCursor.getString(1));
                note.setText(noteCursor.getString(2));
                note.setFavourite(noteCursor.getInt(noteCursor.getColumnIndex("favourite")) == 1);
                try {
                    note.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(noteCursor.getString(3)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                notes.add(note);
            } while (noteCursor.moveToNext());
        }
        noteCursor.close();

        // Convert each Note object to AllPasswordModel and add to the list
        for (NoteModel note : notes) {
            // The whole note text becomes the subtitle.
            AllPasswordModel passwordModel = new AllPasswordModel(
                    note.getId(),
                    note.getTitle(),
                    note.getText(),
                    "Note",
                    note.isFavourite()
            );
            passwords.add(passwordModel);
        }

        // Fetch favourite cards from database
        ArrayList<CardModel> cards = new ArrayList<>();
        // Cards are read by column name and keep their date as the stored string, so no date
        // parsing happens for them.
        Cursor cardCursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM cards WHERE favourite = 1", null);
        if (cardCursor.moveToFirst()) {
            do {
                cards.add(new CardModel(cardCursor.getInt(cardCursor.getColumnIndex("id")),
                        cardCursor.getString(cardCursor.getColumnIndex("name")),
                        cardCursor.getString(cardCursor.getColumnIndex("card_number")),
                        cardCursor.getString(cardCursor.getColumnIndex("expire_date")),
                        cardCursor.getString(cardCursor.getColumnIndex("ccv")),
                        cardCursor.getString(cardCursor.getColumnIndex("pin_number")),
                        cardCursor.getString(cardCursor.getColumnIndex("card_holder_name")),
                        cardCursor.getString(cardCursor.getColumnIndex("card_type")),
                        cardCursor.getString(cardCursor.getColumnIndex("notes")),
                        cardCursor.getString(cardCursor.getColumnIndex("date")),
                        cardCursor.getInt(cardCursor.getColumnIndex("favourite")) == 1));
            } while (cardCursor.moveToNext());
        }
        cardCursor.close();

        // Convert each Card object to AllPasswordModel and add to the list
        for (CardModel card : cards) {
            // Card entries use the holder name as their subtitle.
            AllPasswordModel passwordModel = new AllPasswordModel(
                    card.getId(),
                    card.getName(),
                    card.getCardHolderName(),
                    "Card",
                    card.isFavourite()
            );
            passwords.add(passwordModel);
        }

        // Fetch favourite identities from database
        ArrayList<IdentitiesModel> identities = new ArrayList<>();
        try {
            // Same catch pattern as websites; every field except the id is read by column name.
            Cursor cursor = dbHelper.getWritableDatabase().rawQuery("SELECT  * FROM identities WHERE favourite = 1", null);
            if (cursor.moveToFirst()) {
                do {
                    IdentitiesModel identity = new IdentitiesModel();
                    identity.setId(Integer.parseInt(cursor.getString(0)));
                    identity.setName(cursor.getString(cursor.getColumnIndex("name")));
                    identity.setFirstName(cursor.getString(cursor.getColumnIndex("first_name")));
                    identity.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                    identity.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                    identity.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
                    identity.setCompany(cursor.getString(cursor.getColumnIndex("company")));
                    identity.setDepartment(cursor.getString(cursor.getColumnIndex("department")));
                    identity.setJobTitle(cursor.getString(cursor.getColumnIndex("job_title")));
                    identity.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    identity.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                    identity.setPhoneNumber(cursor.getString(cursor.getColumnIndex("phoneNumber")));
                    identity.setNotes(cursor.getString(cursor.getColumnIndex("notes")));
                    identity.setFavourite(cursor.getInt(cursor.getColumnIndex("favourite")) == 1);
                    try {
                        // Both dates share one try. If birth_date fails to parse, date is not
                        // parsed either, but the identity is still added.
                        identity.setBirthDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                .parse(cursor.getString(cursor.getColumnIndex("birth_date"))));
                        identity.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                .parse(cursor.getString(cursor.getColumnIndex("date"))));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    identities.add(identity);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Convert each Identity object to AllPasswordModel and add to the list
        for (IdentitiesModel identity : identities) {
            // The subtitle joins first and last name with no separator: "A" and "B" give "AB", and
            // a null part prints as "null".
            AllPasswordModel passwordModel = new AllPasswordModel(
                    identity.getId(),
                    identity.getName(),
                    identity.getFirstName() + identity.getLastName(),
                    "Identity",
                    identity.isFavourite()
            );
            passwords.add(passwordModel);
        }

        // Fetch favourite addresses from database
        ArrayList<AddressModel> addresses = new ArrayList<>();
        try {
            // Same catch pattern and by-name column reads as identities.
            Cursor cursor = dbHelper.getWritableDatabase().rawQuery("SELECT  * FROM address WHERE favourite = 1", null);
            if (cursor.moveToFirst()) {
                do {
                    AddressModel address = new AddressModel();
                    address.setId(Integer.parseInt(cursor.getString(0)));
                    address.setName(cursor.getString(cursor.getColumnIndex("name")));
                    address.setAddressOne(cursor.getString(cursor.getColumnIndex("address_one")));
                    address.setAddressTwo(cursor.getString(cursor.getColumnIndex("address_two")));
                    address.setCity(cursor.getString(cursor.getColumnIndex("city")));
                    address.setCountry(cursor.getString(cursor.getColumnIndex("country")));
                    address.setState(cursor.getString(cursor.getColumnIndex("state")));
                    address.setPin(cursor.getString(cursor.getColumnIndex("pin")));
                    address.setFavourite(cursor.getInt(cursor.getColumnIndex("favourite")) == 1);
                    try {
                        address.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                .parse(cursor.getString(cursor.getColumnIndex("date"))));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    addresses.add(address);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Convert each Address object to AllPasswordModel and add to the list
        for (AddressModel address : addresses) {
            // Address entries show the city as their subtitle.
            AllPasswordModel passwordModel = new AllPasswordModel(
                    address.getId(),
                    address.getName(),
                    address.getCity(),
                    "Address",
                    address.isFavourite()
            );
            passwords.add(passwordModel);
        }

        // An empty list shows the placeholder view and stores "Login" as false. Any favourite
        // stores true, and the flag is written on every load.
        if (passwords.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            a.of(this).putBoolean("Login", false);
        } else {
            emptyView.setVisibility(View.GONE);
            a.of(this).putBoolean("Login", true);
        }

        // Initialize the adapter with the callback
        n adapter = new n(this, passwords, 1, new v(this, 22));
        passwordList.setAdapter(adapter);
    }

    /**
     * Starts the given activity class in details mode for one id. With CreditCardActivity.class
     * this opens the card in DISPLAY mode with edit and delete shown.
     */
    public final void openDetails(Class action, int id) {
        // Details
        Intent intent = new Intent(this, action);
        intent.putExtra("type", "details");
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_passwords);

        passwordList = findViewById(R.id.rcFavPasswords);
        backButton = findViewById(R.id.imgBtnBack);
        emptyView = findViewById(R.id.rlNoFavPasswords);
        // The layout manager is set before the first load attaches an adapter.
        passwordList.setLayoutManager(new LinearLayoutManager(this));
        dbHelper = new b(this);

        // First load. onResume runs right after onCreate and loads again, so the queries run twice
        // when the screen opens.
        loadFavourites();

        backButton.setOnClickListener(v -> finish());
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reloading here picks up favourites added, removed or edited while another screen was on
        // top.
        loadFavourites();
    }
}
