package com.microsoft.clarity.v5;

import android.os.Bundle;

/** Note form (NotesActivity); mode a: 1 create, 2 edit, 3 display. */
public class v extends FormFragment {
    public int a;

    public v() {
        super("Note");
    }

    public v(int kind) {
        this();
    }

    /** Applies the mode to the views. */
    public final void b() {
        show(a != 3);
    }

    @Override
    public final void build(Bundle args) {
        String mode = args.getString("mode");
        // Any mode other than CREATE or EDIT, or none at all, gives 3 (display).
        a = "CREATE".equals(mode) ? 1 : "EDIT".equals(mode) ? 2 : 3;
        // The key here is note_id, not id as in the other forms.
        id = args.getInt("note_id");
        input("Title", "title");
        input("Note", "text");
        b();
    }
}
