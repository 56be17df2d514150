/*
 * Google sign-in for Drive access. signIn() launches Google's sign-in screen asking for the e-mail
 * plus Drive file and app-data scopes, and onActivityResult takes the answer under request code
 * 400. A successful account goes through connectDrive, which builds an authorized Drive client for
 * that account and hands it to onSignedIn. A failed or cancelled sign-in calls onSignInFailed
 * instead.
 */
package com.microsoft.clarity.A5;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import java.util.Arrays;

/**
 * Base of the screens that sign in to Google for Drive backup. The Drive address is the system
 * property "drive.rootUrl" when set (a run points it at a local stand-in), else Google's.
 */
public abstract class a extends AppCompatActivity implements com.microsoft.clarity.y5.a {
    /**
     * Request code of the sign-in intent; onActivityResult acts only on this code and leaves the
     * others to super.
     */
    public static final int SIGN_IN = 400;

    /**
     * DRIVE_FILE covers files the app creates and DRIVE_APPDATA the hidden app data folder;
     * connectDrive asks the credential for the same two scopes.
     */
    public final GoogleSignInOptions signInOptions() {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestScopes(new Scope(DriveScopes.DRIVE_FILE), new Scope(DriveScopes.DRIVE_APPDATA)).build();
    }

    public final void signIn() {
        startActivityForResult(GoogleSignIn.getClient(this, signInOptions()).getSignInIntent(), SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are handled only by the superclass call above.
        if (requestCode == SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // The task from getSignedInAccountFromIntent is already complete, so isSuccessful can
            // be read without waiting.
            if (task.isSuccessful()) {
                connectDrive(task.getResult());
            } else {
                onSignInFailed();
            }
        }
    }

    /** Keeps the account's e-mail and hands a Drive client for it to onSignedIn(). */
    public final void connectDrive(GoogleSignInAccount account) {
        com.microsoft.clarity.x5.a.of(this).putString("EmailID", account.getEmail());
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(this,
                Arrays.asList(DriveScopes.DRIVE_FILE, DriveScopes.DRIVE_APPDATA));
        // Binds the credential to the signed-in Android account, so OAuth tokens are fetched for
        // that account.
        credential.setSelectedAccount(account.getAccount());
        // The system property is read each time a client is built, so it must be set before
        // sign-in completes. "Security" is the application name sent with requests.
        Drive drive = new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                .setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL))
                .setApplicationName("Security")
                .build();
        onSignedIn(drive);
    }
}
