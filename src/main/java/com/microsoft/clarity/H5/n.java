package com.microsoft.clarity.H5;

import java.util.List;

import mfa.authenticator.two.factor.authentication.app.activities.PasswordManagerActivity;

/** Kind 12 (PasswordManager, tab titles): a tapped tab moves the pager to its page. */
public final class n {
    public final int a;
    public final Object b;
    public final Object c;

    public n(int kind, Object owner, Object tabs) {
        this.a = kind;
        this.b = owner;
        this.c = tabs;
    }

    /**
     * The pager's page order must match the titles list; a title not in it gives index -1.
     */
    public final void a(String tab) {
        ((PasswordManagerActivity) this.b).contentPager.setCurrentItem(((List<?>) this.c).indexOf(tab));
    }
}
