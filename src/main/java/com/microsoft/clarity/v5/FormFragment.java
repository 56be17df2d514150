/*
 * Builds the password manager's add, edit and view screen for one kind. onCreateView inflates the
 * layout, lets the subclass's build read its arguments and add one EditText per column through
 * input, then loads the stored row by id into the inputs and the favourite box. Save collects
 * every input plus favourite and the current time and passes them to t5.b.save, which inserts for
 * id 0 and updates otherwise.
 */
package com.microsoft.clarity.v5;

import android.app.Fragment;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import mfa.authenticator.two.factor.authentication.app.R;

/**
 * The password manager's item form: inputs bound to columns of one kind's table (t5.b.KINDS), a
 * favourite box and a save button. Create inserts (id 0), edit updates; both close the screen.
 */
public abstract class FormFragment extends Fragment {
    public final String type;
    /**
     * inputs and columns are parallel lists: the input at index i edits the column at index i.
     */
    public final ArrayList<EditText> inputs = new ArrayList<>();
    public final ArrayList<String> columns = new ArrayList<>();
    public LinearLayout form;
    public CheckBox favourite;
    public Button save;
    public com.microsoft.clarity.t5.b db;
    public int id;

    public FormFragment(String type) {
        this.type = type;
    }

    /** Reads the mode and id arguments, adds the inputs and applies the mode. */
    public abstract void build(Bundle args);

    public final EditText input(String hint, String column) {
        EditText input = new EditText(getActivity());
        input.setHint(hint);
        // Needs form to be set, so input may only be called from build, after onCreateView has
        // found the layout.
        form.addView(input);
        inputs.add(input);
        columns.add(column);
        return input;
    }

    /** Create and edit: editable inputs and a save button. The favourite box works in every mode. */
    public final void show(boolean editable) {
        for (EditText input : inputs) {
            input.setEnabled(editable);
        }
        save.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.fragment_form, container, false);
        form = view.findViewById(R.id.form);
        favourite = view.findViewById(R.id.cbFavourite);
        save = view.findViewById(R.id.btnSave);
        db = new com.microsoft.clarity.t5.b(getActivity());
        // Order matters: build needs form and save found above, and must set id before row reads
        // it; the arguments must be present.
        build(getArguments());
        ContentValues row = db.row(type, id);
        // For id 0 no row exists, so a new item starts with empty inputs and the box unchecked.
        if (row != null) {
            for (int i = 0; i < inputs.size(); i++) {
                inputs.get(i).setText(row.getAsString(columns.get(i)));
            }
            favourite.setChecked("1".equals(row.getAsString("favourite")));
        }
        // Attached after the box is restored, so loading writes nothing back. For a stored item
        // each toggle saves favourite at once; for a new item the choice waits for save.
        favourite.setOnCheckedChangeListener((box, checked) -> {
            if (id > 0) {
                ContentValues values = new ContentValues();
                values.put("favourite", checked);
                db.save(type, values, id);
            }
        });
        save.setOnClickListener(v -> {
            ContentValues values = new ContentValues();
            for (int i = 0; i < inputs.size(); i++) {
                values.put(columns.get(i), inputs.get(i).getText().toString());
            }
            values.put("favourite", favourite.isChecked());
            // Each save stamps date with the current time in t5.b.DATE, which the getX readers
            // parse back.
            values.put("date", new SimpleDateFormat(com.microsoft.clarity.t5.b.DATE, Locale.US).format(new Date()));
            db.save(type, values, id);
            getActivity().finish();
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        db.close();
    }
}
