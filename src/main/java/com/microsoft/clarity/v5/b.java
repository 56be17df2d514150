/*
 * Address form: build reads mode and id, binds seven inputs to the address table's columns in
 * screen order and keeps each in its own field, with k as the save button.
 */
package com.microsoft.clarity.v5;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

/** Address form (AddressActivity). */
public class b extends FormFragment {
    public a mode;
    public EditText d, e, f, g, h, i, j;
    public Button k;

    public b() {
        super("Address");
    }

    @Override
    public final void build(Bundle args) {
        mode = (a) args.getSerializable("mode");
        id = args.getInt("id");
        d = input("Name", "name");
        e = input("Address line 1", "address_one");
        f = input("Address line 2", "address_two");
        g = input("City", "city");
        h = input("Country", "country");
        i = input("State", "state");
        j = input("PIN code", "pin");
        k = save;
        // Any mode but DISPLAY, null included, leaves the form editable.
        show(mode != a.DISPLAY);
    }
}
