package com.microsoft.clarity.y5;

import com.google.api.services.drive.Drive;

/** Google sign-in outcome, told to the screen that asked for it. */
public interface a {
    /** Sign-in failed. */
    void onSignInFailed();

    /** Signed in: a Drive client for the account. */
    void onSignedIn(Drive drive);
}
