package com.microsoft.clarity.v5;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

/** Identity form (IdentitiesActivity). */
public class r extends FormFragment {
    public q a;
    public EditText d, e, f, g, h, i, j, k, l, m, n, o, p;
    public Button saveButton;

    public r() {
        super("Identity");
    }

    @Override
    public final void build(Bundle args) {
        a = (q) args.getSerializable("mode");
        id = args.getInt("id");
        d = input("Name", "name");
        e = input("First name", "first_name");
        f = input("Last name", "last_name");
        g = input("Sex", "sex");
        h = input("Birth date", "birth_date");
        i = input("Occupation", "occupation");
        j = input("Company", "company");
        k = input("Department", "department");
        l = input("Job title", "job_title");
        m = input("Address", "address");
        n = input("Email", "email");
        o = input("Phone number", "phoneNumber");
        p = input("Notes", "notes");
        saveButton = save;
        show(a != q.DISPLAY);
    }
}
