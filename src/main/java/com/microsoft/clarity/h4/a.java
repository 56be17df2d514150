package com.microsoft.clarity.h4;

import mfa.authenticator.two.factor.authentication.app.R;

/** The ExpandableItem styleable: 0 duration, 1 content layout, 2 header layout. */
public final class a {
    public static final int[] a = R.styleable.ExpandableItem;
}
