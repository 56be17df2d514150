/*
 * Runs the home screen. onCreate loads the icon list from JSON into the static imageModels, writes
 * every stored token back as not hidden, may reconnect a Google Drive account for auto backup,
 * binds the toolbar, search and menu views to listeners, and puts a home fragment into
 * frameLayout. Camera permission results start the QR scanner with request code 283, and its
 * result comes back through onActivityResult. onResume refreshes the sync icon, may schedule a
 * notification-permission task and may show the rating prompt. onStop resets the search bar.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.api.services.drive.Drive;
import com.microsoft.clarity.A5.a;
import com.microsoft.clarity.A5.d;
import com.microsoft.clarity.C5.h;
import com.microsoft.clarity.c1.x;
import com.microsoft.clarity.l1.c;
import com.microsoft.clarity.r5.B;
import com.microsoft.clarity.r5.J;
import com.microsoft.clarity.r5.P;
import com.microsoft.clarity.r5.Q;
import com.microsoft.clarity.r5.S;
import com.microsoft.clarity.r5.U;
import com.microsoft.clarity.r5.V;
import com.microsoft.clarity.r5.i;
import com.microsoft.clarity.r5.z;
import com.microsoft.clarity.t5.b;
import com.microsoft.clarity.v5.C;

import java.util.ArrayList;
import java.util.List;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.db.TokenProvider;
import mfa.authenticator.two.factor.authentication.app.models.ImageModel;
import mfa.authenticator.two.factor.authentication.app.models.Token;

import nl.qbusict.cupboard.CupboardFactory;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends a implements com.microsoft.clarity.y5.a {

    public FloatingActionButton addTokenButton = null;
    /**
     * Points at the MainActivity created most recently; onCreate assigns it right after
     * prefsManager is built.
     */
    public static MainActivity instance = null;
    public static boolean isFlagOne = false;
    public static boolean isAutoBackup = false;

    public ImageView searchImage;
    public ImageView settingImage;
    public ImageView noAdsImage;
    public c prefsManager;
    public b dbHelper;

    public RelativeLayout toolbarLayout;
    public SearchView searchQueryView;
    public ImageView closeSearchImage;
    public RelativeLayout searchLayout;
    public ImageView guideImage;
    /**
     * onCreate fills this from the icon JSON. Each entry takes name and icon from the JSON plus
     * the fixed text "description".
     */
    public static List imageModels;
    public LinearLayout passManagerLayout;
    public LinearLayout backupSyncLayout;
    public AppCompatImageView syncImage;
    public d driveManager;

    public RelativeLayout passManagerContainer;
    public C homeFragment;

    @Override // com.microsoft.clarity.y5.a
    public final void onSignInFailed() {
    }

    @Override
    public final void onSignedIn(Drive drive) {
        // driveManager is replaced on each successful sign-in, so the upload below uses the Drive
        // client that was just received.
        this.driveManager = new d(drive);
        // Auto backup: the token database goes up as Back up now sends it, without a dialog.
        new com.microsoft.clarity.z5.i(null, com.microsoft.clarity.C5.e.tokenDatabase, this.driveManager, this).execute();
    }

    /**
     * Mode 0 removes the search icon from layout (GONE) but only hides the add button (INVISIBLE),
     * so the button keeps its space. Mode 1 shows both, and any other value leaves both unchanged.
     */
    public final void updateSearchVisibility(int mode) {
        if (mode == 0) {
            this.searchImage.setVisibility(View.GONE);
            this.addTokenButton.setVisibility(View.INVISIBLE);
        } else if (mode == 1) {
            this.searchImage.setVisibility(View.VISIBLE);
            this.addTokenButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner request 283 that returns RESULT_OK is handled; a cancelled scan or any
        // other result code is dropped.
        if (resultCode != RESULT_CANCELED && requestCode == 283) {
            if (resultCode == RESULT_OK) {
                // The result Intent goes to a Runnable posted on a Handler for this thread, so it
                // runs after this callback returns rather than inside it.
                new Handler().post(new com.microsoft.clarity.r5.O(0, data));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.microsoft.clarity.x5.a.colorStatusBar(this);
        com.microsoft.clarity.x5.a.applyScreenshotChoice(this);
        Window window = getWindow();
        // setStatusBarColor has no effect without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#3C7DFF"));

        setContentView(R.layout.activity_main);

        this.prefsManager = new c(this);
        instance = this;
        this.dbHelper = new b(this);
        imageModels = new ArrayList();
        try {
            String json = com.microsoft.clarity.C5.e.readIconList(this);
            imageModels = new ArrayList();
            JSONArray array = new JSONArray(json);
            // For example, an array of two objects that each have name and icon yields two
            // ImageModel entries. A missing field throws and sends control to the catch.
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                imageModels.add(new ImageModel(object.getString("name"), "description", object.getString("icon")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // No partial list survives a failure: imageModels becomes null, not empty, so its
            // readers must expect null.
            imageModels = null;
        }

        try {
            // Each stored token is written back through the TokenProvider URI with hidden set to
            // false. If one token throws, the loop stops for the rest, but onCreate goes on.
            List<Token> tokens = this.dbHelper.getTokens();
            for (Token token : tokens) {
                token.setHidden(false);
                CupboardFactory.cupboard().withContext(this).put(TokenProvider.CONTENT_URI, token);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Drive is reconnected only when the isSwitchAutoBackupKey check passes and Google Sign-In
        // still has a last signed-in account; otherwise no backup starts here.
        if (h.i().h("isSwitchAutoBackupKey") && GoogleSignIn.getLastSignedInAccount(this) != null) {
            connectDrive(GoogleSignIn.getLastSignedInAccount(this));
        }
        getApplicationContext().getDatabasePath("PasswordManagerDatabase").exists();

        BomberBlackStudio_Const.getInstance().logItemEvent("4", getClass().getSimpleName());
        this.addTokenButton = findViewById(R.id.flAddToken);
        this.noAdsImage = findViewById(R.id.imgNoAds);
        this.settingImage = findViewById(R.id.imgSetting);
        this.guideImage = findViewById(R.id.img2FAGuide);
        this.searchImage = findViewById(R.id.imgSearch);
        this.searchLayout = findViewById(R.id.rlSearchMain);
        this.toolbarLayout = findViewById(R.id.rlMainToolbar);
        this.passManagerContainer = findViewById(R.id.rlPassManager);
        this.closeSearchImage = findViewById(R.id.imgCloseSearch);
        this.searchQueryView = findViewById(R.id.searchView);
        this.backupSyncLayout = findViewById(R.id.linBackupSync);
        this.passManagerLayout = findViewById(R.id.linPassManager);
        this.syncImage = findViewById(R.id.imgSync);

        // The callback is bound to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new J(this));

        // On recreation the fragment manager restores the fragment itself, so no new one is added
        // and homeFragment is looked up instead. This keeps a single home fragment in frameLayout.
        if (savedInstanceState == null) {
            this.homeFragment = new C();
            FragmentManager fragmentManager = getSupportFragmentManager();
            // A replace into frameLayout, committed without allowing state loss.
            fragmentManager.beginTransaction().replace(R.id.frameLayout, this.homeFragment).commit();
        } else {
            this.homeFragment = (C) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        }

        // The no-ads listener is the only one built without a reference to this activity.
        this.noAdsImage.setOnClickListener(new i(1));

        this.addTokenButton.setOnClickListener(new P(this, 0));

        this.searchQueryView.setOnQueryTextListener(new Q(this));

        this.searchImage.setOnClickListener(new S(this, 0));

        this.closeSearchImage.setOnClickListener(new B(this, 1));

        this.passManagerContainer.setOnClickListener(new com.microsoft.clarity.r5.T(this, 0));

        this.settingImage.setOnClickListener(new U(this, 0));

        this.guideImage.setOnClickListener(new V(this, 0));

        this.passManagerLayout.setOnClickListener(new com.microsoft.clarity.r5.I(this, 0));

        this.backupSyncLayout.setOnClickListener(new z(this, 1));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults counts as a denial, just like an explicit refusal. Only request
        // code 1 is counted; any other request is ignored.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                // Count camera denials; after two of them the explanation is shown
                // The count is read from prefs and incremented, not from the in-memory field. For
                // example, a stored 1 becomes 2, which reaches the threshold.
                com.microsoft.clarity.C5.e.cameraRefusals = h.i().prefs.getInt("cameraCountKey", 0) + 1;
                // apply updates the in-memory preferences at once, so the read just below already
                // sees the new count, even though the disk write is asynchronous.
                SharedPreferences.Editor editor = h.i().prefs.edit();
                editor.putInt("cameraCountKey", com.microsoft.clarity.C5.e.cameraRefusals);
                editor.apply();
                if (h.i().prefs.getInt("cameraCountKey", 0) >= 2) {
                    // A first denial stores 1, which is below 2, so the method returns without
                    // opening the app settings.
                    com.microsoft.clarity.C5.e.openAppSettings(this);
                    return;
                }
                return;
            }
            return;
        }
        // A grant for request 1 resets the denial count to 0, so the next denial starts again from
        // 1. It then starts the scanner, whose result onActivityResult handles under 283.
        if (requestCode == 1) {
            if (permissions.length <= 0) {
                return;
            }
            com.microsoft.clarity.C5.e.cameraRefusals = 0;
            SharedPreferences.Editor editor = h.i().prefs.edit();
            editor.putInt("cameraCountKey", com.microsoft.clarity.C5.e.cameraRefusals);
            editor.apply();
            Intent intent = new Intent(getApplicationContext(), QRCodeScannerActivity.class);
            // Only one scanner instance stays above this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 283);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        C.r = false;
        // The sync image follows the auto-backup check on every resume, so a change made on
        // another screen shows here when the user returns.
        if (h.i().h("isSwitchAutoBackupKey")) {
            this.syncImage.setImageResource(R.drawable.ic_sync);
        } else {
            this.syncImage.setImageResource(R.drawable.ic_backup_primium);
        }

        // POST_NOTIFICATIONS exists only from API 33, so nothing is scheduled below that. The
        // check runs again on every resume, and a task is scheduled one second later each time the
        // permission is still missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (getApplicationContext().checkCallingOrSelfPermission(
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                new Handler().postDelayed(
                        new com.microsoft.clarity.A1.c(this, 12), 1000L);
            }
        }

        com.microsoft.clarity.x5.a.applyScreenshotChoice(this);
        if (h.i().h("isRateDialogShowKey")) {
            // A missing first_launch_date reads as 0, which makes the two-day condition true at
            // any current time.
            C.firstLaunchDate = h.i().prefs.getLong("first_launch_date", 0);

            // current_date is written only once, on the first resume where the rating check
            // passes. Later resumes keep the stored value, so the 15-day window counts from that
            // resume.
            if (h.i().prefs.getLong("current_date", 0L) == 0L) {
                SharedPreferences.Editor editor = h.i().prefs.edit();
                editor.putLong("current_date", System.currentTimeMillis());
                editor.apply();
            }
            // Rating prompt: within 15 days of the stored date and at least 2 days after first launch
            if (System.currentTimeMillis() < h.i().prefs.getLong("current_date", 0L) + 1296000000L &&
                    System.currentTimeMillis() > C.firstLaunchDate + 172800000L &&
                    !this.prefsManager.prefs.getBoolean("IsRatingGiven",
                            false) &&
                    !BomberBlackStudio_Const.initialized &&
                    this.prefsManager.prefs
                            .getInt("MaxRatingCount", 0) <= 3) {
                // For example, with current_date and first launch both stored on day 0, a resume
                // on day 1 fails the two-day test, day 5 passes it, and day 16 falls outside the
                // window. MaxRatingCount values 0 to 3 still allow the prompt.
                x.B(this);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Leaving the screen resets search. It hides the search bar, shows the toolbar, clears the
        // query without submitting it, drops focus and closes the soft keyboard, so the next start
        // shows the plain toolbar.
        this.searchLayout.setVisibility(View.GONE);
        this.toolbarLayout.setVisibility(View.VISIBLE);
        this.searchQueryView.setQuery("", false);
        this.searchQueryView.clearFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.searchQueryView.getWindowToken(),
                0);
    }
}
