/*
 * Shows one note in a fragment of type v, in create, edit or display mode chosen from the intent's
 * "type" extra, with the note id taken from the "id" extra. onCreate turns the type into a mode
 * string passed in the fragment's arguments. For edit and details it sets the toolbar title from
 * the note that b loads. actionType is shared with the options menu: onCreateOptionsMenu sets item
 * visibility from it, and choosing Edit changes it to "edit" and rebuilds the menu. Delete opens a
 * confirmation dialog.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.microsoft.clarity.r5.C;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.t5.b;
import com.microsoft.clarity.v5.f;
import com.microsoft.clarity.v5.v;
import com.microsoft.clarity.x5.a;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.models.NoteModel;

public class NotesActivity extends AppCompatActivity {
    /**
     * Used as the fallback note id when the intent has no "id" extra, and as the initial mode,
     * which each branch of the second switch overwrites.
     */
    public static final int DEFAULT_MODE = 0;
    public String actionType;
    public TextView titleView;
    public Toolbar toolbar;
    public v noteFragment;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a.applyLanguage(this);
        super.onCreate(savedInstanceState);
        a.applyScreenshotChoice(this);
        a.colorStatusBar(this);
        setContentView(R.layout.activity_action_password);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        BomberBlackStudio_Const.getInstance().logItemEvent("14", getClass().getSimpleName());
        this.toolbar = findViewById(R.id.toolbar);
        this.titleView = findViewById(R.id.tv_toolbar_title);
        this.titleView.setText("Note");
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The fragment is created only on a fresh start; after recreation the restored one is
        // looked up. actionType stays null, so the options menu shows both its items with their
        // default visibility.
        if (savedInstanceState == null) {
            this.actionType = getIntent().getStringExtra("type");
            int noteId = getIntent().getIntExtra("id", DEFAULT_MODE);
            // With no type extra, no fragment is added and the title stays "Note".
            if (this.actionType != null) {
                int mode = DEFAULT_MODE;
                char typeCase;
                // The string maps first to a case code and then to a mode: create gives 1 and
                // "CREATE", edit gives 2 and "EDIT", and details or any other type gives 3 and
                // "DISPLAY". For example, type "details" with id 7 passes mode "DISPLAY" and
                // note_id 7 to the fragment.
                switch (this.actionType) {
                    case "create":
                        typeCase = 0;
                        break;
                    case "edit":
                        typeCase = 1;
                        break;
                    case "details":
                        typeCase = 2;
                        break;
                    default:
                        // An unknown type falls through to the display mode without loading a title.
                        typeCase = Character.MAX_VALUE;
                        break;
                }
                switch (typeCase) {
                    case 0:
                        mode = 1;
                        this.titleView.setText(getString(R.string.create));
                        break;
                    case 1:
                        mode = 2;
                        // The title changes only if a note with that id exists; otherwise the
                        // toolbar keeps "Note".
                        NoteModel model = new b(this).getNote(noteId);
                        if (model != null) {
                            this.titleView.setText(model.getTitle());
                        }
                        break;
                    default:
                        mode = 3;
                        if (typeCase == 2) {
                            NoteModel model2 = new b(this).getNote(noteId);
                            if (model2 != null) {
                                this.titleView.setText(model2.getTitle());
                            }
                        }
                        break;
                }
                this.noteFragment = new v(0);
                Bundle bundle = new Bundle();
                String modeStr = (switch (mode) {
                    case 1 -> "CREATE";
                    case 2 -> "EDIT";
                    default -> "DISPLAY";
                });
                bundle.putString("mode", modeStr);
                bundle.putInt("note_id", noteId);
                this.noteFragment.setArguments(bundle);
                // The platform FragmentManager is used here, so the lookup after recreation uses
                // the same manager to find the fragment.
                getFragmentManager().beginTransaction().replace(R.id.frame_website, this.noteFragment).commit();
            }
        } else {
            this.noteFragment = (v) getFragmentManager().findFragmentById(R.id.frame_website);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_edit, menu);
        MenuItem editItem = menu.findItem(R.id.action_edit);
        MenuItem deleteItem = menu.findItem(R.id.action_delete);
        // create hides both items, edit shows only Delete, and details shows both; any other type
        // keeps the defaults from the menu file. Both branches return true, so the menu is shown
        // either way.
        if (this.actionType != null) {
            switch (this.actionType) {
                case "create" -> {
                    deleteItem.setVisible(false);
                    editItem.setVisible(false);
                }
                case "edit" -> {
                    deleteItem.setVisible(true);
                    editItem.setVisible(false);
                }
                case "details" -> {
                    deleteItem.setVisible(true);
                    editItem.setVisible(true);
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.action_delete) {
            // A new dialog is built on each Delete tap. Both its buttons get the dialog, and the
            // action listener also gets this activity.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_delete_token);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            ((TextView) dialog.findViewById(R.id.txtTitle)).setText(getString(R.string.delete));
            ((TextView) dialog.findViewById(R.id.txtDescription)).setText(getString(R.string.delete_notes));
            dialog.findViewById(R.id.rlCancel).setOnClickListener(new C(dialog, 1));
            dialog.findViewById(R.id.rlAction).setOnClickListener(new f(1, this, dialog));
            dialog.show();
        } else if (itemId == R.id.action_edit) {
            // Switching to edit sets actionType to "edit" and sets the fragment's a to 2, the
            // number onCreate maps to "EDIT", then calls b(). invalidateOptionsMenu makes
            // onCreateOptionsMenu run again, so Delete stays and Edit is hidden.
            this.actionType = "edit";
            this.noteFragment.a = 2;
            this.noteFragment.b();
            invalidateOptionsMenu();
        }
        // Every item still reaches the superclass, home included, after its own handling.
        return super.onOptionsItemSelected(item);
    }
}
