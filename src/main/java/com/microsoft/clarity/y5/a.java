package com.microsoft.clarity.y5;

import com.google.api.services.drive.Drive;

/** Google sign-in outcome, told to the screen that asked for it. */
public interface a {
    /** Sign-in failed. */
    void l();

    /** Signed in: a Drive client for the account. */
    void m(Drive drive);
}
