/*
 * Pager adapter that builds one PasswordsPage per entry of c, with position 0 passing a null kind.
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and that is when a
 * page reloads its items.
 */
package com.microsoft.clarity.s5;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** The password manager's six pages: All, then each kind. */
public class B extends FragmentPagerAdapter {
    public static final String[] c = {null, "Website", "Note", "Card", "Identity", "Address"};

    public B(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public final int getCount() {
        return c.length;
    }

    @Override
    public final Fragment getItem(int position) {
        return PasswordsPage.of(c[position]);
    }
}
