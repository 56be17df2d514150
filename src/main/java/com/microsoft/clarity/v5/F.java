/*
 * Website form: build reads mode and id from the arguments and binds five inputs to the website
 * table's columns; an absent id gives 0, so the form creates a new item.
 */
package com.microsoft.clarity.v5;

import android.os.Bundle;
import android.widget.Button;

/** Website form (WebsiteActivity). */
public class F extends FormFragment {
    public E a;
    public Button j;

    public F() {
        super("Website");
    }

    public F(int kind) {
        this();
    }

    /** Applies the mode to the views. */
    public final void a() {
        // A null mode, such as one missing from the arguments, counts as editable.
        show(a != E.DISPLAY);
    }

    @Override
    public final void build(Bundle args) {
        a = (E) args.getSerializable("mode");
        id = args.getInt("id");
        input("Website name", "name");
        input("Login", "login");
        input("Password", "password");
        input("URL", "url");
        input("Description", "description");
        j = save;
        a();
    }
}
