/*
 * Fragment showing one kind of password item, or every kind when the kind is null. of() stores the
 * kind in the arguments, and onCreateView reads it back and wires the create button. Each onResume
 * opens b, sets a fresh n adapter over db.list(type) and closes b. Row taps reach v in mode 1,
 * which calls open with "details"; screen maps a kind to its activity.
 */
package com.microsoft.clarity.s5;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.r5.v;
import com.microsoft.clarity.t5.b;

import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.activities.AddressActivity;
import mfa.authenticator.two.factor.authentication.app.activities.CreditCardActivity;
import mfa.authenticator.two.factor.authentication.app.activities.IdentitiesActivity;
import mfa.authenticator.two.factor.authentication.app.activities.NotesActivity;
import mfa.authenticator.two.factor.authentication.app.activities.WebsiteActivity;

/** One password-manager page: the items of one kind (all kinds when type is null), reloaded on resume. */
public class PasswordsPage extends Fragment {
    public String type;
    public RecyclerView list;

    /**
     * The kind is kept in the arguments rather than a constructor field because the framework
     * re-creates fragments through the no-argument constructor and restores only their arguments.
     */
    public static PasswordsPage of(String type) {
        PasswordsPage page = new PasswordsPage();
        Bundle args = new Bundle();
        args.putString("type", type);
        page.setArguments(args);
        return page;
    }

    /** The screen of a kind. */
    public static Class<?> screen(String type) {
        // Any kind other than the four named ones, "Address" included, opens AddressActivity; a
        // null kind would throw NullPointerException in the string switch.
        switch (type) {
            case "Website":
                return WebsiteActivity.class;
            case "Note":
                return NotesActivity.class;
            case "Card":
                return CreditCardActivity.class;
            case "Identity":
                return IdentitiesActivity.class;
            default:
                return AddressActivity.class;
        }
    }

    /** Opens a kind's screen in mode "create", "details" or "edit". */
    public final void open(String type, String mode, int id) {
        // The "type" extra carries the mode, not the kind; create passes id 0.
        startActivity(new Intent(getActivity(), screen(type)).putExtra("type", mode).putExtra("id", id));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.page_passwords, container, false);
        type = getArguments().getString("type");
        list = view.findViewById(R.id.rcItems);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        View create = view.findViewById(R.id.btnCreate);
        // The all-kinds page has no kind to create, and open would hand null to screen.
        if (type == null) {
            create.setVisibility(View.GONE);
        } else {
            create.setOnClickListener(v -> open(type, "create", 0));
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        b db = new b(getContext());
        // The adapter is rebuilt on each resume, so changes made on a detail screen show on
        // return.
        list.setAdapter(new n(getContext(), db.list(type), 0, new v(this, 1)));
        db.close();
    }
}
