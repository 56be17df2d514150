/*
 * Shows one website record for creating, viewing or editing, chosen by the intent's "type" extra
 * ("create", "details", "edit") and its "id" extra. onCreate maps the type to an E constant, sets
 * the toolbar title and places an F fragment carrying that constant and the id in the
 * frame_website container. The options menu shows edit and delete according to the current type.
 * Edit switches the screen to editing in place; delete asks for confirmation in a dialog, then
 * removes the row through Cupboard and closes the screen.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.t5.b;
import com.microsoft.clarity.v5.E;
import com.microsoft.clarity.v5.F;
import com.microsoft.clarity.x5.a;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.models.WebsiteModel;

import nl.qbusict.cupboard.CupboardFactory;

public class WebsiteActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextView titleView;
    /**
     * Used when the intent has no "id" extra, so 0 is then passed both to getWebsite and to the
     * fragment's arguments.
     */
    public final static int defaultId = 0;
    public F fragment;
    public b dbHelper;

    /**
     * Set from the intent in onCreate, overwritten by the edit action, and read again each time
     * the options menu is rebuilt.
     */
    public String type;

    @Override
    public void onBackPressed() {
        // Back closes the screen at once instead of going through the default back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a.applyLanguage(this);
        super.onCreate(savedInstanceState);
        a.applyScreenshotChoice(this);
        a.colorStatusBar(this);
        setContentView(R.layout.activity_action_password);
        // Keeps the soft keyboard hidden when the screen opens, even if the layout holds text
        // fields.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        BomberBlackStudio_Const.getInstance().logItemEvent("14", getClass().getSimpleName());

        dbHelper = new b(this);

        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.tv_toolbar_title);
        // Placeholder title that every recognised type overwrites, except "details" or "edit" when
        // getWebsite finds no row, where "Website" stays.
        titleView.setText("Website");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        type = getIntent().getStringExtra("type");
        int id = getIntent().getIntExtra("id", defaultId);
        // With no "type" extra, no fragment is attached and the frame stays empty.
        if (type != null) {
            E mode = null;
            switch (type) {
                case "create":
                    mode = E.CREATE;
                    titleView.setText(getString(R.string.create));
                    break;
                case "details":
                    mode = E.DISPLAY;
                    WebsiteModel websiteModel = dbHelper.getWebsite(id);
                    if (websiteModel != null) {
                        titleView.setText(websiteModel.getName());
                    }
                    break;
                case "edit":
                    mode = E.EDIT;
                    websiteModel = dbHelper.getWebsite(id);
                    if (websiteModel != null) {
                        titleView.setText(websiteModel.getName());
                    }
                    break;
                // For an unrecognised type the method returns here, so no fragment is created and
                // the title stays "Website".
                default:
                    return;
            }
            // The fragment gets the mode as a Serializable under "mode" and the id under "id";
            // replace swaps out anything already in frame_website.
            fragment = new F(0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("mode", mode);
            bundle.putInt("id", id);
            fragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.frame_website, fragment).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_edit, menu);
        MenuItem item_edit = menu.findItem(R.id.action_edit),
                item_delete = menu.findItem(R.id.action_delete);

        // Visibility by type: "create" shows neither item, "edit" shows only delete, and "details"
        // shows both.
        switch (type) {
            case "create":
                item_delete.setVisible(false);
                item_edit.setVisible(false);
                break;
            case "edit":
                item_delete.setVisible(true);
                item_edit.setVisible(false);
                break;

            case "details":
                item_delete.setVisible(true);
                item_edit.setVisible(true);
                break;
            default:
                item_delete.setVisible(false);
                item_edit.setVisible(false);
                break;
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate arrives as android.R.id.home and only closes the
        // screen.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_edit) {
            // Switches to editing without relaunching: the new type makes the rebuilt menu hide
            // edit and keep delete, and the existing fragment is updated directly instead of being
            // replaced.
            type = "edit";
            fragment.a = E.EDIT;
            fragment.a();
            fragment.j.setVisibility(View.VISIBLE);
            invalidateOptionsMenu();

        } else if (id == R.id.action_delete) {

            // No title bar and a transparent window background, so only the dialog_delete_token
            // layout's own shape is drawn.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_delete_token);
            ((TextView) dialog.findViewById(R.id.txtTitle)).setText(getString(R.string.delete));
            ((TextView) dialog.findViewById(R.id.txtDescription)).setText(getString(R.string.delete_website));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The back key dismisses the dialog just as Cancel does, and nothing is deleted.
            dialog.setCancelable(true);
            dialog.findViewById(R.id.rlCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.rlAction).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the row the screen was launched with, read again from the intent.
                    // The dialog is dismissed and the activity finished afterwards, so the removed
                    // record is no longer shown.
                    int websiteId = getIntent().getIntExtra("id", defaultId);
                    CupboardFactory.cupboard().withDatabase(dbHelper.getWritableDatabase())
                            .delete(WebsiteModel.class, websiteId);
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();

        }
        // Every item, handled or not, still falls through to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

}
