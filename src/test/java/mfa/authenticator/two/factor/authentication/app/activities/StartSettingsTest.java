/*
 * Checks start-up routing, onboarding, the settings screen and the biometric lock under
 * Robolectric. Each test builds the screens it needs and drives them by clicks, dialog buttons,
 * touches or biometric prompt answers. It then asserts on the activities started, on view
 * visibility and text, and on the stored preferences that carry choices from one screen to the
 * next. Started activities are read from a queue, and each read removes one entry, so the order of
 * checks matters.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.microsoft.clarity.C5.h;

import java.time.Duration;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.Policy_activity;
import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.Privacy_Policy_activity;
import mfa.authenticator.two.factor.authentication.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartSettingsTest {
    private Application app;

    @Before
    public void freshPrefs() {
        // h is a static singleton: point it at this test's application.
        app = RuntimeEnvironment.getApplication();
        h.i().context = app;
        h.i().prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * Private preferences file "MyPrefs" (mode 0 is MODE_PRIVATE), where the intro flag is kept.
     */
    private SharedPreferences myPrefs() {
        return app.getSharedPreferences("MyPrefs", 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Removes and returns the next activity started from this one, or null if none is queued, so
     * repeated calls move through the starts in order.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Consumes one queued start, so a following check sees the activity started after it.
     */
    private static void assertOpened(Activity activity, Class<?> screen) {
        assertEquals(screen.getName(), next(activity).getComponent().getClassName());
    }

    /**
     * Depth-first, parent before children, and the root itself counts. Returns the first view of
     * the type, or null if none exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the dialog button, then idles so the work its handler posts takes effect before the
     * asserts.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * The shadow of the system BiometricManager, through which tests decide whether the device can
     * authenticate.
     */
    private ShadowBiometricManager biometrics() {
        return Shadow.extract(app.getSystemService(BiometricManager.class));
    }

    /**
     * True when FLAG_SECURE is set on the window, which blocks screenshots of it.
     */
    private static boolean secure(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    /**
     * Each call starts a new splash and advances the looper clock by one second, so navigation the
     * splash posts with up to that delay runs. It returns the class the splash opened.
     */
    private String splashNext() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.get().isFinishing());
        return next(splash.get()).getComponent().getClassName();
    }

    /**
     * Each step changes one stored flag and runs the splash again. With the intro flag unset it
     * goes to onboarding, once the flag is false it goes to main, and with Biometric true it goes
     * to the biometric login.
     */
    @Test
    public void startGoesToIntroFirstThenLockOrMain() {
        assertEquals(OnboardingActivity.class.getName(), splashNext());
        myPrefs().edit().putBoolean("IS_FIRST_TIME_INTRO", false).commit();
        assertEquals(MainActivity.class.getName(), splashNext());
        h.i().n("Biometric", true);
        assertEquals(BiometricAuthLoginActivity.class.getName(), splashNext());
    }

    @Test
    public void onboardingNextTwiceThenGetStartedOpensMainOnce() {
        OnboardingActivity intro = Robolectric.setupActivity(OnboardingActivity.class);
        assertEquals("NEXT", intro.nextText.getText().toString());
        intro.nextText.performClick();
        intro.nextText.performClick();
        // Two NEXT clicks move from page 0 to page 2, the last page, where the label becomes GET
        // STARTED.
        assertEquals(2, intro.introPager.getCurrentItem());
        assertEquals("GET STARTED", intro.nextText.getText().toString());
        intro.nextText.performClick();
        assertOpened(intro, MainActivity.class);
        assertTrue(intro.isFinishing());
        // Finishing the intro stores the flag as false, which is what sends later starts past
        // onboarding.
        assertFalse(myPrefs().getBoolean("IS_FIRST_TIME_INTRO", true));
    }

    @Test
    public void onboardingSkipOpensMain() {
        OnboardingActivity intro = Robolectric.setupActivity(OnboardingActivity.class);
        intro.skipText.performClick();
        assertOpened(intro, MainActivity.class);
        assertFalse(myPrefs().getBoolean("IS_FIRST_TIME_INTRO", true));
    }

    @Test
    public void settingsRowsOpenWhatTheyName() {
        AppSettingsScreen settings = Robolectric.setupActivity(AppSettingsScreen.class);
        // Each pair is a row's view id and the screen that row must open.
        Object[][] rows = {
                {R.id.rlRecentDeletedTokens, RecentDeletedTokensActivity.class},
                {R.id.rlImpExp, ImportExportActivity.class},
                {R.id.rlHTImportGoogle, HTIGoogleActivity.class},
                {R.id.rl2FAGuidance, TwoFAGuideActivity.class},
                {R.id.rlHTU, HTUSupportActivity.class},
                {R.id.rlAccessBiometric, AuthBiometricActivity.class},
                {R.id.rlPrivacyPolicy, Privacy_Policy_activity.class}};
        // assertOpened consumes the start, so each row is checked only against what its own click
        // started.
        for (Object[] row : rows) {
            settings.findViewById((Integer) row[0]).performClick();
            assertOpened(settings, (Class<?>) row[1]);
        }

        settings.shareAppLayout.performClick();
        // Sharing starts a chooser, and the actual send intent is inside it as EXTRA_INTENT.
        Intent share = next(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the app's own package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + settings.getPackageName()));

        settings.contactUsLayout.performClick();
        // Contact also goes through a chooser that wraps a mailto SENDTO intent.
        Intent mail = next(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        settings.backButton.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void privacyPolicyOpensThePageThatEndsItsProgressOrReportsFailure() {
        Privacy_Policy_activity privacy = Robolectric.setupActivity(Privacy_Policy_activity.class);
        privacy.findViewById(R.id.lin_privacy).performClick();
        assertOpened(privacy, Policy_activity.class);

        Policy_activity policy = Robolectric.setupActivity(Policy_activity.class);
        WebViewClient client = shadowOf(policy.webView).getWebViewClient();
        assertTrue(policy.progressDialog.isShowing());
        // Finishing a page load hides the progress dialog. The URL passed is only an argument and
        // is never loaded.
        client.onPageFinished(policy.webView, "https://policy.example/privacy-policy/");
        assertFalse(policy.progressDialog.isShowing());

        // A load error shows a dialog. -2 and its description are passed straight to the client's
        // callback.
        client.onReceivedError(policy.webView, -2, "net::ERR_NAME_NOT_RESOLVED", "https://policy.example/privacy-policy/");
        Dialog failure = ShadowDialog.getLatestDialog();
        assertTrue(failure.isShowing());
    }

    @Test
    public void rateUsGoodRatingOpensStoreAndLaterIsCounted() {
        AppSettingsScreen settings = Robolectric.setupActivity(AppSettingsScreen.class);
        // The two checks in this test read MaxRatingCount and IsRatingGiven through the prefs
        // field of this object.
        SharedPreferences rating = new com.microsoft.clarity.l1.c(settings).prefs;
        settings.rateUsLayout.performClick();
        // The negative button counts one deferral and stores 1.
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, rating.getInt("MaxRatingCount", 0));

        settings.rateUsLayout.performClick();
        AlertDialog dialog = latestDialog();
        idle();
        // Five stars drawn (the bar at its own width, not the dialog's); the 4th gives 4.
        RatingBar stars = find(dialog.getWindow().getDecorView(), RatingBar.class);
        int width = stars.getWidth();
        stars.measure(0, 0);
        assertEquals(stars.getMeasuredWidth(), width);
        // 3.6/5 places the touch at 72% of the bar's width, inside the fourth fifth (60–80%). For
        // example, with a 500 px bar, x is 360.
        float x = width * 3.6f / 5;
        // A down and an up at the same point, y 5, count as a tap on the fourth star.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(4, stars.getRating(), 0);
        // Confirming four stars records that a rating was given and opens the store page for this
        // package.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(rating.getBoolean("IsRatingGiven", false));
        Intent store = next(settings);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + settings.getPackageName(), store.getDataString());
    }

    @Test
    public void selectedLanguageIsSavedAndApplied() {
        // The controller is kept so the same activity's configuration can be checked after the
        // choice is applied.
        ActivityController<AppSettingsScreen> controller = Robolectric.buildActivity(AppSettingsScreen.class).setup();
        controller.get().selectLanguageLayout.performClick();
        AlertDialog dialog = latestDialog();
        // Position 1 is Spanish, and "es" is stored under the language key.
        dialog.getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("es", com.microsoft.clarity.x5.a.of(app).getString("language"));
        assertEquals("es", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The list offers exactly two languages.
        assertEquals(2, dialog.getListView().getCount());
        // A new screen shows the Spanish text for its password row.
        assertEquals("Crear contraseña", Robolectric.setupActivity(AppSettingsScreen.class).passwordText.getText().toString());
        Robolectric.setupActivity(AppSettingsScreen.class).selectLanguageLayout.performClick();
        // Position 0 switches back, and a new screen shows English again.
        latestDialog().getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals("Create Password", Robolectric.setupActivity(AppSettingsScreen.class).passwordText.getText().toString());
    }

    @Test
    public void allowScreenshotsClearsSecureFlagOnNextScreens() {
        AppSettingsScreen settings = Robolectric.setupActivity(AppSettingsScreen.class);
        // Screens are secure by default.
        assertTrue(secure(settings));
        // Only newly created activities are checked, because the switch is read when a screen is
        // set up. A second click turns the flag back on.
        settings.allowScreenshotSwitch.performClick();
        assertFalse(secure(Robolectric.setupActivity(SplashActivity.class)));
        settings.allowScreenshotSwitch.performClick();
        assertTrue(secure(Robolectric.setupActivity(SplashActivity.class)));
    }

    @Test
    public void savedPasswordTurnsRowIntoChangePassword() {
        AppSettingsScreen settings = Robolectric.setupActivity(AppSettingsScreen.class);
        assertEquals("Create Password", settings.passwordText.getText().toString());
        settings.pinLayout.performClick();
        AlertDialog dialog = latestDialog();
        // Types into the first EditText of the dialog's view tree.
        find(dialog.getWindow().getDecorView(), EditText.class).setText("s3cret");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Change Password", settings.passwordText.getText().toString());
        // The password is stored under NewPassword, and a new screen reads it to decide the row's
        // text.
        assertEquals("s3cret", com.microsoft.clarity.x5.a.of(app).getString("NewPassword"));
        assertEquals("Change Password",
                Robolectric.setupActivity(AppSettingsScreen.class).passwordText.getText().toString());
    }

    @Test
    public void proPurchaseAnswersUnpaidAndRowStays() {
        AppSettingsScreen settings = Robolectric.setupActivity(AppSettingsScreen.class);
        // No purchase completes in the test, so the row stays visible and lifetime_purchased stays
        // false.
        settings.proPurchaseLayout.performClick();
        assertEquals(View.VISIBLE, settings.proPurchaseLayout.getVisibility());
        assertFalse(h.i().h("lifetime_purchased"));
    }

    @Test
    public void withoutBiometricsTheScreenSaysSoAndHidesRows() {
        // Without biometric support, only the notice is shown.
        biometrics().setCanAuthenticate(false);
        AuthBiometricActivity screen = Robolectric.setupActivity(AuthBiometricActivity.class);
        assertEquals(View.VISIBLE, screen.noSupportText.getVisibility());
        assertEquals(View.GONE, screen.enableLayout.getVisibility());
        assertEquals(View.GONE, screen.disableLayout.getVisibility());
    }

    @Test
    public void biometricLockTurnsOnAndOffAfterAuthentication() {
        // Enabling the lock needs a successful prompt first, and only then are Biometric stored as
        // true and the rows switched.
        biometrics().setCanAuthenticate(true);
        AuthBiometricActivity screen = Robolectric.setupActivity(AuthBiometricActivity.class);
        assertEquals(View.GONE, screen.noSupportText.getVisibility());
        screen.enableLayout.performClick();
        idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertTrue(h.i().h("Biometric"));
        assertEquals(View.VISIBLE, screen.disableLayout.getVisibility());
        assertEquals(View.GONE, screen.enableLayout.getVisibility());

        // Disabling also needs a successful prompt.
        screen.disableLayout.performClick();
        idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertFalse(h.i().h("Biometric"));
        assertEquals(View.VISIBLE, screen.enableLayout.getVisibility());
    }

    @Test
    public void biometricLoginOpensMainOrOffersRetry() {
        h.i().n("Biometric", true);
        BiometricAuthLoginActivity login = Robolectric.setupActivity(BiometricAuthLoginActivity.class);
        // Advances the looper clock by 500 ms before answering, so work the activity posts with up
        // to that delay has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A cancelled prompt leaves the login screen up and shows the retry row.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_CANCELED, "Cancelled");
        idle();
        assertEquals(View.VISIBLE, login.retryLayout.getVisibility());
        // Retry hides the row and prompts again. A success then opens main and finishes the login
        // screen.
        login.retryLayout.performClick();
        assertEquals(View.GONE, login.retryLayout.getVisibility());
        idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertOpened(login, MainActivity.class);
        assertTrue(login.isFinishing());
    }
}
