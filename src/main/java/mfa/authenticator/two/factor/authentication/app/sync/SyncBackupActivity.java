/*
 * Screen that backs the token database up to Google Drive and restores it from there, using Google
 * Sign-In for the account. onCreate and onResume read the saved backup date, email and counts,
 * then choose one of three states from the sync switch and the last signed-in account; whenever
 * sync is off or no account is found, both force MainActivity.isAutoBackup to false. onSignedIn
 * stores the Drive helper that restoreTokens requires. uploadBackup raises the static
 * backupPending flag, and the next onCreate or onResume with an account calls saveCounts, reloads
 * the counts, then clears it.
 */
package mfa.authenticator.two.factor.authentication.app.sync;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.api.services.drive.Drive;
import androidx.appcompat.app.AlertDialog;
import com.microsoft.clarity.A5.d;
import com.microsoft.clarity.z5.i;

import java.io.File;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;

import org.apache.commons.lang3.text.WordUtils;

public class SyncBackupActivity extends com.microsoft.clarity.A5.a {
    // Set when an upload is started; the token and password counts are reloaded on the next refresh
    public static boolean backupPending;

    /**
     * Read from the BackupDate preference on each create and resume; a null value shows "No Date
     * Found" instead.
     */
    public String backupDate;
    /**
     * Read from the EmailID preference and put in mSigninEmailId only on the signed-in branch.
     */
    public String emailId;
    public String lastMessage;
    public SwitchCompat mAutoBackupSwitch;
    public com.microsoft.clarity.t5.b mBackupHelper;
    public LinearLayout mBackupLayout;
    public TextView mBackupTxtView;
    /**
     * Set to the tokenDatabase path each time uploadBackup runs.
     */
    public File mBackup_db_file;
    public ImageView mBackbutton;
    public TextView mDeviceNameTxtView;
    public SwitchCompat mGoogleSyncSwitch;
    public LinearLayout mRestoreLayout;
    public LinearLayout mSignInLayout;
    public LinearLayout mSignInOutSignOutLayout;
    public TextView mSigninEmailId;
    /**
     * Null until onSignedIn assigns it; restoreTokens shows a failure toast and returns while it
     * is null.
     */
    public com.microsoft.clarity.A5.d driveServiceHelper;
    /**
     * Counts shown in mTokenTxtView and mPasswordTxtView; onResume reloads both from the
     * no_of_token and no_of_pwd preferences, while onCreate reloads them only when backupPending
     * is set.
     */
    public long mNumberOfPassword = 0;
    public long mNumberOfToken = 0;

    public TextView mTokenTxtView;
    public TextView mPasswordTxtView;
    public ImageView mEditUserImage;

    /**
     * Wraps the given Drive service in driveServiceHelper so restoreTokens can proceed, and shows
     * the signed-in details layout; isBackupDone is passed false here just as on the failure path.
     */
    @Override
    public final void onSignedIn(Drive googleDriveService) {
        Toast.makeText(SyncBackupActivity.this, "Google Sign In Successful", Toast.LENGTH_SHORT).show();
        driveServiceHelper = new com.microsoft.clarity.A5.d(googleDriveService);
        mSignInOutSignOutLayout.setVisibility(View.VISIBLE);
        com.microsoft.clarity.C5.h.i().n("isBackupDone", false);
    }

    /**
     * Leaves driveServiceHelper and the layouts as they are; only a toast is shown and false is
     * passed for isBackupDone.
     */
    @Override
    public final void onSignInFailed() {
        Toast.makeText(SyncBackupActivity.this, "Google Sign In Failed", Toast.LENGTH_SHORT).show();
        com.microsoft.clarity.C5.h.i().n("isBackupDone", false);
    }

    /**
     * Reads saved state, finds the views, fills in the device name and counts, picks the layout
     * for the current sign-in state, and attaches the listeners last.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        com.microsoft.clarity.x5.a.applyLanguage(this);
        super.onCreate(savedInstanceState);
        com.microsoft.clarity.x5.a.applyScreenshotChoice(this);
        setContentView(R.layout.activity_sync_backup);


        BomberBlackStudio_Const.getInstance().logItemEvent("22",SyncBackupActivity.this.getClass().getSimpleName());

        mBackupHelper = new com.microsoft.clarity.t5.b(SyncBackupActivity.this);
        try {
            mBackupHelper.countPasswords();
        } catch (Exception e) {
            String message = e.getMessage();
        }
        backupDate = com.microsoft.clarity.x5.a.of(this).getString("BackupDate");
        emailId = com.microsoft.clarity.x5.a.of(this).getString("EmailID");

        GoogleSignIn.getClient(this, signInOptions());
        mGoogleSyncSwitch = findViewById(R.id.swGoogleSync);
        mRestoreLayout = findViewById(R.id.linRestore);
        mBackupLayout = findViewById(R.id.linBackup);
        mSigninEmailId = findViewById(R.id.txtEmailId);
        mBackupTxtView = findViewById(R.id.txtDateBackup);
        mSignInOutSignOutLayout = findViewById(R.id.linSigninDetail);
        mSignInLayout = findViewById(R.id.linSignIn);
        mEditUserImage = findViewById(R.id.imgEditAccount);
        mDeviceNameTxtView = findViewById(R.id.txtDeviceName);
        mTokenTxtView = findViewById(R.id.txtTokenCount);
        mPasswordTxtView = findViewById(R.id.txtPasswordCount);
        mBackbutton = findViewById(R.id.imgBackBtn);
        mAutoBackupSwitch = findViewById(R.id.swAutoBackup);
        // The sync switch starts from the saved Switch preference, and the branch below depends on
        // it.
        mGoogleSyncSwitch.setChecked(com.microsoft.clarity.x5.a.of(this).getBoolean("Switch"));

        // When the model already begins with the manufacturer only the model is used, else both
        // are joined; for example "samsung" with "SM-G991B" gives "Samsung SM-G991B", while
        // "Google" with "Google Pixel" gives "Google Pixel" without repeating the maker.
        // WordUtils.capitalize only raises the first letter of each word.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String deviceName;
        if (model.startsWith(manufacturer)) {
            deviceName = WordUtils.capitalize(model);
        } else {
            deviceName = WordUtils.capitalize(manufacturer) + " " + model;
        }
        mDeviceNameTxtView.setText(deviceName);

        // The default is the current MainActivity.isAutoBackup, so a missing preference follows the
        // value held in memory.
        mAutoBackupSwitch.setChecked(com.microsoft.clarity.C5.h.i().prefs.getBoolean("isSwitchAutoBackupKey", MainActivity.isAutoBackup));

        // Three states: sync off hides both sign-in and details; sync on with a last signed-in
        // account connects Drive and shows details; sync on without an account shows only the
        // sign-in row. In the first and last states MainActivity.isAutoBackup is set false, false
        // is passed for isSwitchAutoBackupKey, and the switch is set again from that preference.
        if (!mGoogleSyncSwitch.isChecked()) {
            com.microsoft.clarity.C5.h.i().n("isBackupDone", false);
            mSignInLayout.setVisibility(View.GONE);
            mSignInOutSignOutLayout.setVisibility(View.GONE);
            MainActivity.isAutoBackup = false;
            com.microsoft.clarity.C5.h.i().n("isSwitchAutoBackupKey", MainActivity.isAutoBackup);
            mAutoBackupSwitch.setChecked(com.microsoft.clarity.C5.h.i().prefs.getBoolean("isSwitchAutoBackupKey", MainActivity.isAutoBackup));
        } else if (GoogleSignIn.getLastSignedInAccount(this) != null) {
            connectDrive(GoogleSignIn.getLastSignedInAccount(this));
            mSigninEmailId.setText(emailId);
            mSignInOutSignOutLayout.setVisibility(View.VISIBLE);
            if (backupDate != null) {
                mBackupTxtView.setText(backupDate);
            } else {
                mBackupTxtView.setText("No Date Found");
            }
            // After an upload was started, saveCounts runs before no_of_token and no_of_pwd are
            // read, so the fields take what it leaves; the flag is cleared so this happens once
            // per upload.
            if (backupPending) {
                mBackupHelper.saveCounts();
                mNumberOfToken = com.microsoft.clarity.x5.a.of(this).getLong("no_of_token");
                mNumberOfPassword = com.microsoft.clarity.x5.a.of(this).getLong("no_of_pwd");
                mTokenTxtView.setText(String.valueOf(mNumberOfToken));
                mPasswordTxtView.setText(String.valueOf(mNumberOfPassword));
                backupPending = false;
            } else {
                mTokenTxtView.setText(String.valueOf(mNumberOfToken));
                mPasswordTxtView.setText(String.valueOf(mNumberOfPassword));
            }
        } else {
            com.microsoft.clarity.C5.h.i().n("isBackupDone", false);
            mSignInLayout.setVisibility(View.VISIBLE);
            mSignInOutSignOutLayout.setVisibility(View.GONE);
            MainActivity.isAutoBackup = false;
            com.microsoft.clarity.C5.h.i().n("isSwitchAutoBackupKey", MainActivity.isAutoBackup);
            mAutoBackupSwitch.setChecked(com.microsoft.clarity.C5.h.i().prefs.getBoolean("isSwitchAutoBackupKey", MainActivity.isAutoBackup));
        }
        // Listeners are attached only after every setChecked call above, so the initial state set
        // here fires none of them.
        mSignInLayout.setOnClickListener(new com.microsoft.clarity.r5.c(this, 2));

        mGoogleSyncSwitch.setOnCheckedChangeListener(new com.microsoft.clarity.z5.c(this, 1));

        mAutoBackupSwitch.setOnCheckedChangeListener(new com.microsoft.clarity.z5.c(this, 0));
        mBackupLayout.setOnClickListener(new com.microsoft.clarity.z5.d(this, 0));
        mRestoreLayout.setOnClickListener(new com.microsoft.clarity.z5.e(this, 0));
        mEditUserImage.setOnClickListener(new com.microsoft.clarity.r5.d(this, 2));
        mBackbutton.setOnClickListener(new com.microsoft.clarity.r5.e(this, 2));
    }

    /**
     * Repeats the onCreate state logic, but first reloads the counts from preferences so the else
     * branch below shows saved values.
     */
    @Override
    public final void onResume() {
        super.onResume();
        backupDate = com.microsoft.clarity.x5.a.of(this).getString("BackupDate");
        emailId = com.microsoft.clarity.x5.a.of(this).getString("EmailID");
        mNumberOfToken = com.microsoft.clarity.x5.a.of(this).getLong("no_of_token");
        mNumberOfPassword = com.microsoft.clarity.x5.a.of(this).getLong("no_of_pwd");
        // Here the auto-backup listener is already attached, so setting the switch again can fire
        // it when the shown state changes.
        if (!mGoogleSyncSwitch.isChecked()) {
            com.microsoft.clarity.C5.h.i().n("isBackupDone", false);
            mSignInLayout.setVisibility(View.GONE);
            mSignInOutSignOutLayout.setVisibility(View.GONE);
            MainActivity.isAutoBackup = false;
            com.microsoft.clarity.C5.h.i().n("isSwitchAutoBackupKey", MainActivity.isAutoBackup);
            mAutoBackupSwitch.setChecked(com.microsoft.clarity.C5.h.i().prefs.getBoolean("isSwitchAutoBackupKey", MainActivity.isAutoBackup));
        } else if (GoogleSignIn.getLastSignedInAccount(this) != null) {
            // Unlike onCreate, connectDrive(account) is not called on this path.
            mSignInLayout.setVisibility(View.GONE);
            mSignInOutSignOutLayout.setVisibility(View.VISIBLE);
            mSigninEmailId.setText(emailId);
            if (backupDate != null) {
                mBackupTxtView.setText(backupDate);
            } else {
                mBackupTxtView.setText("No Date Found");
            }
            if (backupPending) {
                mBackupHelper.saveCounts();
                mNumberOfToken = com.microsoft.clarity.x5.a.of(this).getLong("no_of_token");
                mNumberOfPassword = com.microsoft.clarity.x5.a.of(this).getLong("no_of_pwd");
                mTokenTxtView.setText(String.valueOf(mNumberOfToken));
                mPasswordTxtView.setText(String.valueOf(mNumberOfPassword));
                backupPending = false;
            } else {
                mTokenTxtView.setText(String.valueOf(mNumberOfToken));
                mPasswordTxtView.setText(String.valueOf(mNumberOfPassword));
            }
        } else {
            com.microsoft.clarity.C5.h.i().n("isBackupDone", false);
            mSignInLayout.setVisibility(View.VISIBLE);
            mSignInOutSignOutLayout.setVisibility(View.GONE);
            MainActivity.isAutoBackup = false;
            com.microsoft.clarity.C5.h.i().n("isSwitchAutoBackupKey", MainActivity.isAutoBackup);
            mAutoBackupSwitch.setChecked(com.microsoft.clarity.C5.h.i().prefs.getBoolean("isSwitchAutoBackupKey", MainActivity.isAutoBackup));
        }
    }

    /**
     * Starts an i task with the database file, the given helper and activity; with a null helper
     * it shows a toast and returns without starting one.
     */
    public final void uploadBackup(FragmentActivity activity, d googleDriveService) {
        // Raised before the null check, so the next refresh with a signed-in account reruns
        // saveCounts whether or not a task was started.
        backupPending = true;
        mBackup_db_file = new File(com.microsoft.clarity.C5.e.tokenDatabase.getPath());
        if (googleDriveService == null) {
            Toast.makeText(activity, "Google Sign In Failed", Toast.LENGTH_SHORT).show();
            return;
        }
        new i(SyncBackupActivity.this, mBackup_db_file, googleDriveService, activity).execute();
    }

    /**
     * Needs driveServiceHelper from onSignedIn; it prepares tokens.db under the app files
     * directory and hands that File to an h task.
     */
    public final void restoreTokens() {

        if (driveServiceHelper == null) {
            Toast.makeText(this, "Google sign in failed", Toast.LENGTH_SHORT).show();
            return;
        }

        // Parent directories are created first and any existing tokens.db is deleted, so the task
        // starts with no earlier file at that path; both results are ignored.
        File backupRestoreFile =
                new File(getFilesDir().getPath() + "/tokens.db");
        //noinspection ResultOfMethodCallIgnored
        backupRestoreFile.getParentFile().mkdirs();
        //noinspection ResultOfMethodCallIgnored
        backupRestoreFile.delete();

        new com.microsoft.clarity.z5.h(this, backupRestoreFile, 0).execute();
    }

    /**
     * Shows a dialog titled with the given text and the fixed message "Successful".
     */
    public final void showSuccessDialog(String success) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(success);

        builder.setMessage("Successful");
        // Back presses and outside taps do not dismiss it, leaving the OK button as the way out.
        builder.setCancelable(false);
        com.microsoft.clarity.C5.c eventListener = new com.microsoft.clarity.C5.c(3);
        builder.setPositiveButton("OK", eventListener);

        builder.create().show();
    }
}
