/*
 * Hosts a form fragment for one identity in create, edit or display mode, chosen by the "type"
 * extra. It passes that mode and the "id" extra to the fragment as arguments. The options menu
 * shows the edit and delete items according to the same actionType field. Choosing edit switches
 * the fragment's fields to editable in place and rebuilds the menu. Delete opens a confirmation
 * dialog, and its action listener receives this activity and the dialog. The database helper is
 * used here only to look up the name shown as the title in details mode.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.microsoft.clarity.r5.w;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.t5.b;
import com.microsoft.clarity.v5.e;
import com.microsoft.clarity.v5.q;
import com.microsoft.clarity.v5.r;
import com.microsoft.clarity.x5.a;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.models.IdentitiesModel;

public class IdentitiesActivity extends AppCompatActivity {
    public Toolbar toolbar;
   public TextView titleText;
    public b dbHelper;
    public r formFragment;
    /**
     * Holds the type string from the intent. onCreateOptionsMenu reads it every time the menu is
     * rebuilt, and choosing edit overwrites it with "edit".
     */
    public String actionType;
    /**
     * Defaults to 0 when the intent has no "id" extra, and 0 skips the title lookup in details
     * mode.
     */
    public int identityId;

    @Override
    public final void onBackPressed() {

        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a.applyLanguage(IdentitiesActivity.this);
        super.onCreate(savedInstanceState);
        a.applyScreenshotChoice(IdentitiesActivity.this);
        a.colorStatusBar(IdentitiesActivity.this);
        setContentView(R.layout.activity_action_password);
        // Keeps the soft keyboard hidden when the screen opens, even though the hosted form has
        // input fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        BomberBlackStudio_Const.getInstance().logItemEvent("13",getClass().getSimpleName());
        dbHelper = new b(this);
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.tv_toolbar_title);
        // Default title. Create replaces it with the create string, and details replaces it with
        // the identity's name when one is found. Edit and unrecognised types keep it.
        titleText.setText("Identities");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionType = getIntent().getStringExtra("type");
        identityId = getIntent().getIntExtra("id", 0);



        // With no "type" extra, no fragment is loaded and formFragment stays null.
        if(actionType!= null) {
            switch (actionType){
                case "create":{
                    q mode = q.CREATE;
                    titleText.setText(getString(R.string.create));
                    loadFormFragment(mode, identityId);
                }break;

                case "edit":{
                    q mode = q.EDIT;
                    loadFormFragment(mode, identityId);
                }break;

                case "details":{
                    q mode = q.DISPLAY;

                  // The name lookup needs a positive id. If the lookup returns null, the title
                  // stays as set above, and the fragment is loaded either way.
                  if(identityId>0){
                      IdentitiesModel identitiesModel = dbHelper.getIdentity(identityId);
                      if(identitiesModel!=null){
                          titleText.setText(identitiesModel.getName());
                      }
                  }
                    loadFormFragment(mode, identityId);
                }break;

                // Any other type string falls back to create mode but keeps the default title. In
                // the menu it leaves the items as inflated.
                default:{
                    loadFormFragment(q.CREATE, identityId);
                }break;
            }

        }
    }
    /**
     * Each call builds a new fragment and replaces whatever is in frame_website. The mode is
     * stored as a Serializable under "mode" and the id under "id".
     */
    private void loadFormFragment(q mode, int identityId) {
        formFragment = new r();
        Bundle arguments = new Bundle();
        arguments.putSerializable("mode", mode);
        arguments.putInt("id", identityId);
        formFragment.setArguments(arguments);
        getFragmentManager().beginTransaction()
                .replace(R.id.frame_website, formFragment)
                .commit();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_create_edit, menu);
        MenuItem editItem = menu.findItem(R.id.action_edit);
        MenuItem deleteItem = menu.findItem(R.id.action_delete);

        // Visibility follows actionType: create hides both items, edit shows only delete, and
        // details shows both. Null or other values leave the items as inflated.
        if(actionType!=null){
            switch (actionType){
                case "create":{

                    editItem.setVisible(false);
                    deleteItem.setVisible(false);
                }break;

                case "edit":{

                    editItem.setVisible(false);
                    deleteItem.setVisible(true);


                }break;

                case "details":{

                    editItem.setVisible(true);
                    deleteItem.setVisible(true);

                }break;

            }

        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, closes the screen the same way back does.
        if (id == android.R.id.home) {
            finish();
            return true;
        }


        if (id == R.id.action_delete) {
            // Show the delete confirmation dialog
            Dialog deleteDialog = new Dialog(this);
            deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            deleteDialog.setContentView(R.layout.dialog_delete_token);

            TextView titleText = deleteDialog.findViewById(R.id.txtTitle);
            titleText.setText(getString(R.string.delete));

            TextView descriptionText = deleteDialog.findViewById(R.id.txtDescription);
            descriptionText.setText(getString(R.string.delete_identities));
            deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Because the dialog is cancelable, back or a tap outside closes it without running
            // the action listener.
            deleteDialog.setCancelable(true);

            RelativeLayout cancelButton = deleteDialog.findViewById(R.id.rlCancel);
            RelativeLayout actionButton = deleteDialog.findViewById(R.id.rlAction);
            cancelButton.setOnClickListener(new w(deleteDialog, 1));
            actionButton.setOnClickListener(new e(1, IdentitiesActivity.this, deleteDialog));
            deleteDialog.show();

        }else if(id == R.id.action_edit){

            // Switching to edit changes both the menu state and the fragment's mode.
            // invalidateOptionsMenu then rebuilds the menu, which under "edit" hides edit and
            // keeps delete.
            actionType = "edit";

            formFragment.a = q.EDIT;
            // Enable all inputs of the form for editing
            formFragment.d.setEnabled(true);
            formFragment.e.setEnabled(true);
            formFragment.f.setEnabled(true);
            formFragment.o.setEnabled(true);
            formFragment.p.setEnabled(true);
            formFragment.g.setEnabled(true);
            formFragment.h.setEnabled(true);
            formFragment.i.setEnabled(true);
            formFragment.j.setEnabled(true);
            formFragment.k.setEnabled(true);
            formFragment.l.setEnabled(true);
            formFragment.m.setEnabled(true);
            formFragment.n.setEnabled(true);
            formFragment.saveButton.setVisibility(View.VISIBLE);
            invalidateOptionsMenu();

        }

        // Delete and edit fall through to here, so the returned value is the superclass's result,
        // not true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds the menu on every resume so item visibility matches actionType when the user
        // returns to this screen.
        invalidateOptionsMenu();
    }
}
