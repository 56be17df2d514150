/*
 * Hosts a card form fragment in one of three modes chosen from the launch intent's "type" extra
 * ("create", "edit" or "details") together with its "id" extra. onCreate picks the mode, titles
 * the toolbar with the stored card's name, and hands mode and id to a new n fragment as arguments.
 * onCreateOptionsMenu then shows or hides the edit and delete items from the same actionType.
 * Choosing edit later makes the live fragment's fields editable and rebuilds the menu. Delete
 * opens a confirmation dialog whose confirm button is handled by M.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.microsoft.clarity.r5.M;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.t5.b;
import com.microsoft.clarity.v5.m;
import com.microsoft.clarity.v5.n;
import com.microsoft.clarity.x5.a;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.models.CardModel;

public class CreditCardActivity extends AppCompatActivity {
    public b dbHelper;
    public n contentFragment;
    /**
     * Holds the raw "type" extra. onCreateOptionsMenu reads it again, and the edit item rewrites
     * it to "edit", so it must stay in step with the fragment's mode.
     */
    public String actionType;
    public TextView toolbarTitle;
    public Toolbar toolbar;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Language is applied before super.onCreate; the screenshot and status bar calls come
        // after it.
        a.applyLanguage(this);
        super.onCreate(savedInstanceState);
        a.applyScreenshotChoice(this);
        a.colorStatusBar(this);

        setContentView(R.layout.activity_action_password);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        BomberBlackStudio_Const.getInstance();
        BomberBlackStudio_Const.logScreen("12", getClass().getSimpleName());

        dbHelper = new b(this);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        // Placeholder title that stays when the type is missing or unrecognised, or when an edit
        // or details lookup finds no card.
        toolbarTitle.setText("Card");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Get action
        actionType = getIntent().getStringExtra("type");
        // Get id
        int id = getIntent().getIntExtra("id", 0);

        // With no type extra, no fragment is attached and contentFragment stays null, which the
        // edit handler below checks for.
        if (actionType != null) {
            // An unrecognised type such as "view" matches no case, so it keeps CREATE mode and the
            // "Card" title.
            m mode = m.CREATE;
            switch (actionType) {
                case "create":
                    toolbarTitle.setText(getString(R.string.create));
                    break;
                case "edit":
                    mode = m.EDIT;
                    // A null result is tolerated: the title stays "Card" and the fragment still
                    // opens in EDIT mode with this id.
                    CardModel editModel = dbHelper.getCard(id);
                    if (editModel != null) {
                        toolbarTitle.setText(editModel.getName());
                    }
                    break;
                case "details":
                    mode = m.DISPLAY;
                    CardModel detailsModel = dbHelper.getCard(id);
                    if (detailsModel != null) {
                        toolbarTitle.setText(detailsModel.getName());
                    }
                    break;
            }
            // Initialize the fragment with the mode
            contentFragment = new n();
            // Pass the mode as an argument to the fragment
            Bundle bundle = new Bundle();
            bundle.putSerializable("mode", mode);
            bundle.putInt("id", id);
            contentFragment.setArguments(bundle);

            // Uses the platform getFragmentManager, not the support one, and replaces whatever is
            // in frame_website.
            getFragmentManager().beginTransaction().replace(R.id.frame_website, contentFragment).commit();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Visibility table: create hides both items, edit shows delete only, and details shows
        // both. A null or unknown type leaves the visibility set in the menu resource.
        getMenuInflater().inflate(R.menu.menu_create_edit, menu);

        MenuItem menuItemEdit = menu.findItem(R.id.action_edit);
        MenuItem menuItemDelete = menu.findItem(R.id.action_delete);

        if (actionType != null) {
            switch (actionType) {
                case "create":
                    menuItemEdit.setVisible(false);
                    menuItemDelete.setVisible(false);
                    break;
                case "edit":
                    menuItemEdit.setVisible(false);
                    menuItemDelete.setVisible(true);
                    break;
                case "details":
                    menuItemEdit.setVisible(true);
                    menuItemDelete.setVisible(true);
                    break;
            }
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_delete) {
            // Builds a titleless dialog from the dialog_delete_token layout with card-specific
            // title and description text. Its window background is made transparent.
            Dialog alertDialog = new Dialog(this);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.dialog_delete_token);
            TextView txtTitle = alertDialog.findViewById(R.id.txtTitle);
            txtTitle.setText(getString(R.string.delete));
            TextView txtDescription = alertDialog.findViewById(R.id.txtDescription);
            txtDescription.setText(getString(R.string.delete_card));
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCancelable(true);
            RelativeLayout cancel = alertDialog.findViewById(R.id.rlCancel);
            cancel.setOnClickListener(v -> alertDialog.dismiss());
            RelativeLayout confirm = alertDialog.findViewById(R.id.rlAction);
            // The confirm button's behaviour lives in M, which receives the value 1, this activity
            // and the dialog; cancel only dismisses.
            confirm.setOnClickListener(new M(1, this, alertDialog));
            alertDialog.show();
        } else if (item.getItemId() == R.id.action_edit) {
            // Set before invalidateOptionsMenu so the rebuilt menu follows the edit row of the
            // table: edit hidden, delete shown.
            actionType = "edit";
            if (contentFragment != null) {
                // Writes straight into the fragment's mode field and views, so those views must
                // already be non-null or setEnabled throws. The edit item is visible only in
                // details mode, where onCreate attached the fragment.
                contentFragment.a = m.EDIT;
                contentFragment.e.setEnabled(true);
                contentFragment.f.setEnabled(true);
                contentFragment.g.setEnabled(true);
                contentFragment.h.setEnabled(true);
                contentFragment.i.setEnabled(true);
                contentFragment.j.setEnabled(true);
                contentFragment.l.setEnabled(true);
                contentFragment.k.setVisibility(View.VISIBLE);
            }
            invalidateOptionsMenu();
        }

        return super.onOptionsItemSelected(item);
    }
}
