/*
 * Tests Google sign-in, Drive backup and restore, auto backup, the Firebase notification and
 * TokenProvider under Robolectric. setUp resets static flags and the sign-in state, registers
 * TokenProvider, starts a local DriveServer, and makes background tasks run inline. Tests sign in
 * through signedIn() and answerSignIn(), then click the backup screen's rows, drain the main
 * looper, and compare the uploaded file, the token store and the preferences.
 */
package mfa.authenticator.two.factor.authentication.app.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.messaging.RemoteMessage;
import com.google.standin.DriveServer;
import com.google.standin.SignInService;
import com.microsoft.clarity.C5.h;
import com.microsoft.clarity.t5.b;

import java.util.Arrays;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.FireMsgService;
import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;
import mfa.authenticator.two.factor.authentication.app.activities.SplashActivity;
import mfa.authenticator.two.factor.authentication.app.db.TokenProvider;
import mfa.authenticator.two.factor.authentication.app.models.Token;

import nl.qbusict.cupboard.CupboardFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Applies ShadowGoogleAuthUtil so getToken returns a fixed string. gms.auth is not part of the
 * Android SDK, so it has to be listed as instrumented or Robolectric would not apply the shadow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleAuthUtil.class, instrumentedPackages = "com.google.android.gms.auth")
public class SyncProviderTest {
    private static final String EMAIL = "user@example.com";
    private Application app;
    /**
     * A new server for each test, stopped in tearDown. Its names and contents record every upload.
     */
    private DriveServer drive;
    /**
     * Set by signedIn, and used by answerSignIn to pause and resume the same activity.
     */
    private ActivityController<SyncBackupActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        h.i().context = app;
        h.i().prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // These static flags survive between tests in one JVM, so each test starts with both
        // false.
        MainActivity.isAutoBackup = false;
        SyncBackupActivity.backupPending = false;
        // The sign-in library keeps its account in statics: start signed out.
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        // A device creates the provider (and so the database helper that registers Token with
        // cupboard) when the app starts; Robolectric does it on first use.
        Robolectric.setupContentProvider(TokenProvider.class, TokenProvider.AUTHORITY);
        drive = new DriveServer();
        // Points drive.rootUrl at this test's server. tearDown clears it so no later test sees a
        // stopped server's URL.
        System.setProperty("drive.rootUrl", drive.rootUrl());
        // The backup tasks run at once on the test thread; their results are posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Stops the server and removes the property set in setUp.
        drive.stop();
        System.clearProperty("drive.rootUrl");
    }

    /**
     * Tokens differ only by issuer: each has account alice and the same secret.
     */
    private static Token token(String issuer) throws Exception {
        return new Token("otpauth://totp/" + issuer + ":alice?secret=JBFHX9CSUMMI2IFV");
    }

    /**
     * Returns the new row's item URI, which tests use to delete that row.
     */
    private Uri put(String issuer) throws Exception {
        return CupboardFactory.cupboard().withContext(app).put(TokenProvider.CONTENT_URI, token(issuer));
    }

    /** Opens the backup screen with sync on and signs in through the sign-in stand-in. */
    private SyncBackupActivity signedIn() {
        // Sync must already be on when the screen is built, or the sign-in row is not shown.
        com.microsoft.clarity.x5.a.of(app).putBoolean("Switch", true);
        controller = Robolectric.buildActivity(SyncBackupActivity.class).setup();
        SyncBackupActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linSignIn).getVisibility());
        activity.findViewById(R.id.linSignIn).performClick();
        answerSignIn(activity, EMAIL);
        return activity;
    }

    /** The sign-in screen the activity started answers with this account; the activity resumes. */
    private void answerSignIn(SyncBackupActivity activity, String email) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue(started.intent.getComponent().getClassName().endsWith("SignInHubActivity"));
        // The activity is paused before the result and resumed after it, as when returning from
        // another screen, so its resume handling sees the new account.
        controller.pause();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, SignInService.signIn(activity, email));
        controller.resume();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signInShowsTheAccount() {
        // Signing in fills in the email, swaps the sign-in row for the account details, and
        // creates the Drive helper.
        SyncBackupActivity activity = signedIn();
        assertEquals(EMAIL, text(activity, R.id.txtEmailId));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linSigninDetail).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linSignIn).getVisibility());
        assertNotNull(activity.driveServiceHelper);
    }

    @Test
    public void changeAccountSignsOutAndInAgain() {
        SyncBackupActivity activity = signedIn();
        // Editing the account signs out at once and starts a new sign-in, answered here with a
        // different email.
        activity.findViewById(R.id.imgEditAccount).performClick();
        assertNull(GoogleSignIn.getLastSignedInAccount(activity));
        answerSignIn(activity, "other@example.com");
        assertEquals("other@example.com", text(activity, R.id.txtEmailId));
    }

    @Test
    public void backupThenRestorePutsDeletedTokenBack() throws Exception {
        Uri first = put("GitHub");
        put("Google");
        SyncBackupActivity activity = signedIn();

        // The backup task runs inline, and idling delivers its posted result, which shows a dialog
        // and fills in the date and counts.
        activity.findViewById(R.id.linBackup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(com.microsoft.clarity.x5.a.of(app).getString("BackupDate"), text(activity, R.id.txtDateBackup));
        assertFalse(text(activity, R.id.txtDateBackup).isEmpty());
        assertEquals("2", text(activity, R.id.txtTokenCount));
        assertEquals("0", text(activity, R.id.txtPasswordCount));
        assertEquals(Arrays.asList("tokens_backup.db"), drive.names);
        // The only upload is tokens_backup.db, and its first 15 bytes are the SQLite file header
        // text.
        assertArrayEquals("SQLite format 3".getBytes(), Arrays.copyOf(drive.contents.get(0), 15));

        // GitHub is deleted, Google is marked deleted and Later is added, leaving one active
        // token, Later.
        app.getContentResolver().delete(first, null, null);
        b db = new b(app);
        Token google = db.getTokens().get(0);
        google.deleted = true;
        CupboardFactory.cupboard().withContext(app).put(TokenProvider.CONTENT_URI, google);
        put("Later");
        assertEquals(1, db.getTokens().size());
        activity.findViewById(R.id.linRestore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Restore brings GitHub and Google back next to Later, three in all, and nothing is left
        // marked deleted.
        assertEquals(3, db.getTokens().size());
        assertTrue(db.getDeletedTokens().isEmpty());
    }

    @Test
    public void autoBackupUploadsWhenMainStartsOnlyWhileOn() throws Exception {
        signedIn();
        // With auto backup off, starting main uploads nothing.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(drive.names.isEmpty());
        ((SwitchCompat) controller.get().findViewById(R.id.swAutoBackup)).performClick();
        put("Autobacked");
        // With auto backup on, a new main start uploads the database, and idling delivers the task
        // result that stores BackupDate.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("tokens_backup.db"), drive.names);
        // ISO-8859-1 maps every byte to one char, so plain ASCII text inside the binary file can
        // be searched.
        assertTrue(new String(drive.contents.get(0), "ISO-8859-1").contains("Autobacked"));
        assertFalse(com.microsoft.clarity.x5.a.of(app).getString("BackupDate").isEmpty());
    }

    @Test
    public void restoreWithoutBackupChangesNothing() throws Exception {
        put("GitHub");
        SyncBackupActivity activity = signedIn();
        activity.findViewById(R.id.linRestore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Restoring with nothing on Drive shows a toast and leaves the single token alone.
        assertEquals("No backup found", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new b(app).getTokens().size());
    }

    @Test
    public void syncOffHidesAccountAndStopsAutoBackup() {
        SyncBackupActivity activity = signedIn();
        SwitchCompat autoBackup = activity.findViewById(R.id.swAutoBackup);
        // Turning auto backup on sets both the stored key and the static MainActivity flag.
        autoBackup.performClick();
        assertTrue(h.i().h("isSwitchAutoBackupKey"));
        assertTrue(MainActivity.isAutoBackup);

        ((SwitchCompat) activity.findViewById(R.id.swGoogleSync)).performClick();
        // Turning sync off clears Switch, hides both account rows, and unchecks and clears auto
        // backup in the stored key and in the static flag.
        assertFalse(com.microsoft.clarity.x5.a.of(app).getBoolean("Switch"));
        assertEquals(View.GONE, activity.findViewById(R.id.linSignIn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linSigninDetail).getVisibility());
        assertFalse(autoBackup.isChecked());
        assertFalse(h.i().h("isSwitchAutoBackupKey"));
        assertFalse(MainActivity.isAutoBackup);
    }

    @Test
    public void mainSyncIconFollowsAutoBackup() {
        // Stored before main is built, because the icon is chosen during setup.
        h.i().n("isSwitchAutoBackupKey", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.drawable.ic_sync, shadowOf(main.syncImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void messagePostsNotificationOpeningSplash() {
        // A message whose text is "Hello" posts one notification on a channel that exists, and
        // tapping it opens the splash screen.
        FireMsgService service = Robolectric.buildService(FireMsgService.class).create().get();
        service.onMessageReceived(new RemoteMessage("News", "Hello"));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void providerQueriesInsertsUpdatesAndDeletesTokens() throws Exception {
        b db = new b(app);
        ContentResolver resolver = app.getContentResolver();
        Uri uri = TokenProvider.CONTENT_URI;
        // Each insert returns an item URI that carries the new row id.
        Uri first = resolver.insert(uri, CupboardFactory.cupboard().withEntity(Token.class).toContentValues(token("GitHub")));
        Uri second = resolver.insert(uri, CupboardFactory.cupboard().withEntity(Token.class).toContentValues(token("Google")));
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertEquals(2, cursor.getCount());
        }

        ContentValues rename = new ContentValues();
        rename.put("mIssuerInt", "Work");
        // An update through an item URI changes exactly that one row.
        assertEquals(1, resolver.update(first, rename, null, null));
        try (Cursor cursor = resolver.query(uri, null, "_id = ?", new String[]{String.valueOf(ContentUris.parseId(first))}, null)) {
            assertEquals("Work", CupboardFactory.cupboard().withCursor(cursor).get(Token.class).mIssuerInt);
        }
        // Querying an item URI returns only that row.
        try (Cursor cursor = resolver.query(second, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
        }
        assertEquals(1, resolver.delete(second, null, null));

        ContentValues[] three = new ContentValues[3];
        for (int i = 0; i < 3; i++) {
            three[i] = CupboardFactory.cupboard().withEntity(Token.class).toContentValues(token("Bulk" + i));
        }
        assertEquals(3, resolver.bulkInsert(uri, three));
        // 4 = the first token plus three bulk rows, because the second token was deleted.
        assertEquals(4, db.getTokens().size());

        try {
            // A path the provider does not match makes the query throw IllegalArgumentException.
            resolver.query(Uri.parse("content://" + TokenProvider.AUTHORITY + "/other"), null, null, null, null);
            fail("unknown URI accepted");
        } catch (IllegalArgumentException expected) {
        }
    }
}
