/*
 * Card form: build reads mode and id and binds seven inputs, from card name to notes, to the cards
 * table's columns; k is the save button.
 */
package com.microsoft.clarity.v5;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

/** Card form (CreditCardActivity). */
public class n extends FormFragment {
    public m a;
    public EditText e, f, g, h, i, j, l;
    public Button k;

    public n() {
        super("Card");
    }

    @Override
    public final void build(Bundle args) {
        a = (m) args.getSerializable("mode");
        id = args.getInt("id");
        e = input("Card name", "name");
        f = input("Card number", "card_number");
        g = input("Expiry date", "expire_date");
        h = input("CCV", "ccv");
        i = input("PIN", "pin_number");
        j = input("Card holder name", "card_holder_name");
        l = input("Notes", "notes");
        k = save;
        // Any mode but DISPLAY, null included, leaves the form editable.
        show(a != m.DISPLAY);
    }
}
