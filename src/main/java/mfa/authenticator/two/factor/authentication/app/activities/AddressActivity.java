/*
 * Shows, creates or edits one address inside a fragment of type com.microsoft.clarity.v5.b. The
 * intent extra "type" picks the fragment mode and the toolbar title, and "id" names the record.
 * The same type later decides which menu items show. Choosing edit from the menu reloads nothing:
 * it changes type, sets the fragment's mode, enables its views in place and rebuilds the menu, so
 * onCreate must already have built the fragment. Delete goes through a confirmation dialog whose
 * two buttons are handled by listeners f and L.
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

import com.microsoft.clarity.r5.L;
import com.microsoft.clarity.r5.f;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.t5.b;
import com.microsoft.clarity.x5.a;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.models.AddressModel;

public class AddressActivity extends AppCompatActivity {

    public b dbHelper;
    /**
     * Holds "details", "edit", "create", or null when the intent has no type extra; the menu reads
     * it each time it is rebuilt.
     */
    public String type;
    public Toolbar toolbar;
    public TextView titleView;
    /**
     * Set only when the intent carries a type.
     */
    public com.microsoft.clarity.v5.b fragment;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a.applyLanguage(AddressActivity.this);
        super.onCreate(savedInstanceState);

        a.applyScreenshotChoice(AddressActivity.this);
        a.colorStatusBar(AddressActivity.this);
        setContentView(R.layout.activity_action_password);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        BomberBlackStudio_Const.getInstance().logItemEvent("11", getClass().getSimpleName());

        dbHelper = new b(this);
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.tv_toolbar_title);
        titleView.setText("Address");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        type = getIntent().getStringExtra("type");
        // Defaults to 0 when missing; the details lookup runs only for ids above 0.
        int id = getIntent().getIntExtra("id", 0);

        if (type != null) {
            // CREATE stays the mode for "create" and for any other type string; for example "view"
            // gives CREATE with the title left as "Address".
            com.microsoft.clarity.v5.a mode = com.microsoft.clarity.v5.a.CREATE;
            switch (type) {
                case "details":
                    mode = com.microsoft.clarity.v5.a.DISPLAY;
                    if (id > 0) {
                        AddressModel address = dbHelper.getAddress(id);
                        // If no address is found for the id, the title stays "Address".
                        if (address != null) {
                            titleView.setText(address.getName());
                        }
                    }
                    break;
                case "edit":
                    mode = com.microsoft.clarity.v5.a.EDIT;
                    break;
                case "create":
                    titleView.setText(getString(R.string.create));
                    break;
            }

            fragment = new com.microsoft.clarity.v5.b();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mode", mode);
            // The id is passed to the fragment in every mode, including 0 for a new address.
            bundle.putInt("id", id);
            fragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.frame_website, fragment).commit();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_edit, menu);
        MenuItem editItem = menu.findItem(R.id.action_edit);
        MenuItem deleteItem = menu.findItem(R.id.action_delete);
        // With a null type neither item is touched, so both keep the visibility set in the menu
        // resource.
        if (type != null) {
            switch (type) {
                case "details":
                    editItem.setVisible(true);
                    deleteItem.setVisible(true);
                    break;
                case "edit":
                    editItem.setVisible(false);
                    deleteItem.setVisible(true);
                    break;
                case "create":
                    editItem.setVisible(false);
                    deleteItem.setVisible(false);
                    break;
            }
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        if (id == R.id.action_delete) {
            final Dialog dialog = new Dialog(AddressActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_delete_token);
            ((TextView) dialog.findViewById(R.id.txtTitle)).setText(getString(R.string.delete));
            ((TextView) dialog.findViewById(R.id.txtDescription)).setText(getString(R.string.delete_address));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            dialog.findViewById(R.id.rlCancel).setOnClickListener(new f(dialog, 1));
            // Cancel is handled by f, built with the dialog; the confirm button gets L with this
            // activity and the dialog.
            dialog.findViewById(R.id.rlAction).setOnClickListener(new L(1, this, dialog));

            dialog.show();
        } else if (id == R.id.action_edit) {
            // Switching type first makes the menu rebuilt below hide edit and keep delete, the
            // same as the "edit" case.
            type = "edit";
            fragment.mode = com.microsoft.clarity.v5.a.EDIT;

            // Enables the fragment's views d to j and shows k, so the already displayed fragment
            // instance carries on in edit mode.
            fragment.d.setEnabled(true);
            fragment.e.setEnabled(true);
            fragment.f.setEnabled(true);
            fragment.g.setEnabled(true);
            fragment.i.setEnabled(true);
            fragment.h.setEnabled(true);
            fragment.j.setEnabled(true);
            fragment.k.setVisibility(View.VISIBLE);

            invalidateOptionsMenu();
        }

        // Delete and edit still fall through to the superclass result after being handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilding the menu on each resume keeps its items in line with the current type.
        invalidateOptionsMenu();
    }
}
