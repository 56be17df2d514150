/*
 * Robolectric tests of the token screens and of Token itself. They cover RFC test vectors for the
 * codes, adding tokens by hand or by scan, editing, the QR screen, search, and delete with
 * restore. The helpers drive real activities and move the main looper's clock forward. They then
 * compare the home list with codes computed here by a separate HMAC.
 */
package mfa.authenticator.two.factor.authentication.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import mfa.authenticator.two.factor.authentication.app.activities.EnterTokenManualActivity;
import mfa.authenticator.two.factor.authentication.app.activities.MainActivity;
import mfa.authenticator.two.factor.authentication.app.activities.QRCodeScannerActivity;
import mfa.authenticator.two.factor.authentication.app.activities.RecentDeletedTokensActivity;
import mfa.authenticator.two.factor.authentication.app.activities.ShowGeneratedQRActivity;
import mfa.authenticator.two.factor.authentication.app.models.Token;
import mfa.authenticator.two.factor.authentication.app.utils.MalformedTokenException;

@RunWith(RobolectricTestRunner.class)
public class TokensTest {
    /**
     * These are the Base32 secrets typed into the app. ALICE_KEY and BOB_KEY are what they must
     * decode to, so code() checks the app's decoding as well as its HMAC.
     */
    static final String ALICE = "JBSWY3DPEHPK3PXP", BOB = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
    // The same keys as raw bytes ("Hello!" + DEADBEEF, and RFC 6238's SHA1 key).
    static final byte[] ALICE_KEY = {'H', 'e', 'l', 'l', 'o', '!', (byte) 0xde, (byte) 0xad, (byte) 0xbe, (byte) 0xef};
    static final byte[] BOB_KEY = "12345678901234567890".getBytes();

    /**
     * Moves the paused main looper's clock forward by ms and runs each task that falls due in that
     * span; idle(0) runs only what is already due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** RFC 6238 SHA1, 6 digits, for the current 30-second step, computed apart from the app. */
    static String code(byte[] key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 30000).array());
        int o = h[19] & 15;
        return String.format("%06d", (ByteBuffer.wrap(h, o, 4).getInt() & 0x7fffffff) % 1000000);
    }

    /**
     * With a null issuer, the fields keep whatever the intent filled in. idle(1100) runs what the
     * save posts within just over a second, before callers check isFinishing to tell a saved token
     * from a rejected one.
     */
    static EnterTokenManualActivity enter(Intent intent, String issuer, String account, String secret) {
        EnterTokenManualActivity activity = Robolectric.buildActivity(EnterTokenManualActivity.class, intent).setup().get();
        if (issuer != null) {
            activity.edtWebsiteField.setText(issuer);
            activity.edtUserNameField.setText(account);
            activity.edtSecretKeyField.setText(secret);
        }
        activity.mtrlSaveBtn.performClick();
        idle(1100);
        return activity;
    }

    /**
     * An empty intent, as used here, adds a new token rather than editing one.
     */
    static EnterTokenManualActivity add(String issuer, String account, String secret) {
        return enter(new Intent(), issuer, account, secret);
    }

    /** The home list as account -> code, after the list's one-second refresh. */
    static Map<String, String> rows(MainActivity main) {
        idle(1000);
        RecyclerView list = main.findViewById(R.id.rvTokens);
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.txtAccount)).getText().toString(),
                    ((TextView) row.findViewById(R.id.txtCode)).getText().toString());
        }
        return rows;
    }

    /** Picks an entry of a row's menu and returns the activity it started, if any. */
    static Intent menu(MainActivity main, int row, int item) {
        idle(0);
        RecyclerView list = main.findViewById(R.id.rvTokens);
        list.getChildAt(row).findViewById(R.id.imgMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return shadowOf(main).getNextStartedActivity();
    }

    /** MainActivity, then alice and bob added by hand; the home list is back in front. */
    static ActivityController<MainActivity> aliceAndBob() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(add("Example", "alice", ALICE).isFinishing());
        assertTrue(add("Other", "bob", BOB).isFinishing());
        return controller.pause().resume();
    }

    /**
     * Instrumenting the models package lets SystemClock.setCurrentTimeMillis reach Token's
     * System.currentTimeMillis calls, so each test time can be set.
     */
    @Test
    @Config(instrumentedPackages = "mfa.authenticator.two.factor.authentication.app.models")
    public void codesFollowRfc6238AndRfc4226() throws Exception {
        Token totp = new Token("otpauth://totp/RFC:vector?secret=" + BOB + "&digits=8");
        // Times are in seconds: at 59 the 30-second step is 1, and the eight digits come from
        // digits=8.
        long[] times = {59L, 1111111109L, 1111111111L, 1234567890L, 2000000000L};
        String[] codes = {"94287082", "07081804", "14050471", "89005924", "69279037"};
        for (int i = 0; i < times.length; i++) {
            SystemClock.setCurrentTimeMillis(times[i] * 1000);
            assertEquals(codes[i], totp.generateCode());
        }
        // With counter=1, the first code is the one for counter 1 and the second is for counter 2;
        // each call adds one, leaving mCounter at 3.
        Token hotp = new Token("otpauth://hotp/RFC:hotp?secret=" + BOB + "&counter=1");
        assertEquals("287082", hotp.generateCode());
        assertEquals("359152", hotp.generateCode());
        assertEquals(3, hotp.mCounter);
        // "1!!" holds characters outside the Base32 alphabet, and an https URI fails the scheme
        // check; both end as MalformedTokenException.
        assertThrows(MalformedTokenException.class, () -> new Token("otpauth://totp/Example:x?secret=1!!"));
        assertThrows(MalformedTokenException.class, () -> new Token("https://example.com/Example:x?secret=" + ALICE));
    }

    @Test
    public void addedTokensShowTheirCurrentCodes() throws Exception {
        ActivityController<MainActivity> controller = aliceAndBob();
        Map<String, String> rows = rows(controller.get());
        assertEquals(code(ALICE_KEY), rows.get("alice"));
        assertEquals(code(BOB_KEY), rows.get("bob"));
        assertEquals(2, rows.size());
        // The issuer typed picked the icon: its name, else "other".
        List<Token> tokens = new com.microsoft.clarity.t5.b(controller.get()).getTokens();
        assertEquals("icons/example.svg", tokens.get(0).getStrIcon());
        assertEquals("icons/other.svg", tokens.get(1).getStrIcon());

        // An empty secret stops the save with one toast, and a secret that does not decode stops
        // it with another; the screen stays open in both cases.
        assertFalse(add("Example", "carol", "").isFinishing());
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        assertFalse(add("Example", "carol", "1!!").isFinishing());
        assertEquals("Invalid secret key", ShadowToast.getTextOfLatestToast());
        // There are still two rows, so neither rejected entry was stored.
        controller.pause().resume();
        assertEquals(2, rows(controller.get()).size());
    }

    @Test
    public void editKeepsTheSecret() throws Exception {
        ActivityController<MainActivity> controller = aliceAndBob();
        // Row 0 is alice, and item 1 opens her for editing.
        Intent edit = menu(controller.get(), 0, 1);
        EnterTokenManualActivity activity = Robolectric.buildActivity(EnterTokenManualActivity.class, edit).setup().get();
        // The edit screen shows the stored secret and disables its field, so the secret cannot be
        // changed there.
        assertEquals(ALICE, activity.edtSecretKeyField.getText().toString());
        assertFalse(activity.edtSecretKeyField.isEnabled());
        activity.edtUserNameField.setText("alice2");
        // The icon button opens a list dialog, and picking its first entry is what stores
        // icons/google.svg, which is checked below.
        activity.imgAccount.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        activity.mtrlSaveBtn.performClick();
        idle(1100);
        assertTrue(activity.isFinishing());
        controller.pause().resume();
        Map<String, String> rows = rows(controller.get());
        assertEquals(code(ALICE_KEY), rows.get("alice2"));
        // There are still two rows, so the edit replaced alice rather than adding a third token,
        // and her code is unchanged.
        assertEquals(2, rows.size());
        Token alice = new com.microsoft.clarity.t5.b(activity).getTokens().get(0);
        assertEquals(ALICE, alice.getSecret());
        assertEquals("icons/google.svg", alice.getStrIcon());
    }

    @Test
    public void scannedTokensGetTheIssuersIconAndOpenForEdit() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Globex gets the fallback other.svg and GitHub its own github.svg; the tokens come back
        // in scan order.
        for (String uri : new String[]{"otpauth://totp/Globex:frank@globex.test?secret=MFRGGZDFMZTWQ2LK&issuer=Globex",
                "otpauth://totp/GitHub:ivy?secret=" + ALICE + "&issuer=GitHub"}) {
            Robolectric.buildActivity(QRCodeScannerActivity.class).setup().get().scanCallback.a(uri);
        }
        List<Token> tokens = new com.microsoft.clarity.t5.b(controller.get()).getTokens();
        assertEquals("icons/other.svg", tokens.get(0).getStrIcon());
        assertEquals("icons/github.svg", tokens.get(1).getStrIcon());
        // After resume, row 0 is the first scanned token, and its edit screen shows the URI's
        // issuer and an icon.
        Intent edit = menu(controller.pause().resume().get(), 0, 1);
        EnterTokenManualActivity activity = Robolectric.buildActivity(EnterTokenManualActivity.class, edit).setup().get();
        assertEquals("Globex", activity.edtWebsiteField.getText().toString());
        assertTrue(activity.imgAccount.getDrawable() != null);
    }

    @Test
    public void showQrGivesTheUriAndADecodableImage() throws Exception {
        ActivityController<MainActivity> controller = aliceAndBob();
        // Row 0, item 2, opens the QR screen for alice.
        Intent qr = menu(controller.get(), 0, 2);
        ShowGeneratedQRActivity activity = Robolectric.buildActivity(ShowGeneratedQRActivity.class, qr).setup().get();
        String uri = ((TextView) activity.findViewById(R.id.txtQrUri)).getText().toString();
        // The parameters follow toUri's order: secret, then issuer.
        assertTrue(uri, uri.startsWith("otpauth://totp/Example:alice?secret=" + ALICE + "&issuer=Example"));

        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgQRCode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The bitmap's pixels go to ZXing as luminance; PURE_BARCODE tells the reader the image
        // holds only the code, so it need not search for it.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(uri, new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText());
        // Parsing the shown URI and writing it back gives the same text, so the constructor and
        // toUri agree on encoding and parameter order.
        assertEquals(uri, new Token(uri).toUri(false).toString());

        activity.findViewById(R.id.imgShareQrBtn).performClick();
        // The share button starts a chooser whose wrapped intent carries the URI as its text.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(uri, share.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.imgCopyQrBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(uri, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void searchDeleteAndRestore() throws Exception {
        ActivityController<MainActivity> controller = aliceAndBob();
        MainActivity main = controller.get();
        main.findViewById(R.id.imgSearch).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlSearchMain).getVisibility());
        ((SearchView) main.findViewById(R.id.searchView)).setQuery("oth", false);
        // "oth" matches bob through the issuer "Other", so search looks at issuers, not only at
        // account names.
        assertEquals(Collections.singleton("bob"), rows(main).keySet());
        // Back first closes the search bar, and both rows return.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.rlSearchMain).getVisibility());
        assertEquals(2, rows(main).size());

        // Row 1 is bob; item 3 opens the delete dialog, and Cancel leaves both rows in place.
        menu(main, 1, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.rlCancel).performClick();
        assertEquals(2, rows(main).size());
        menu(main, 1, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.delete_token), ((TextView) dialog.findViewById(R.id.txtDescription)).getText().toString());
        // The action button deletes bob, and he then appears on the recently deleted screen.
        dialog.findViewById(R.id.rlAction).performClick();
        assertEquals(Collections.singleton("alice"), rows(main).keySet());

        Activity deleted = Robolectric.buildActivity(RecentDeletedTokensActivity.class).setup().get();
        RecyclerView list = deleted.findViewById(R.id.rvRestoreDelete);
        ((EditText) deleted.findViewById(R.id.edtSearch)).setText("zzz");
        // A query that matches nothing shows the no-search view.
        assertEquals(View.VISIBLE, deleted.findViewById(R.id.ll_no_search).getVisibility());
        ((EditText) deleted.findViewById(R.id.edtSearch)).setText("bo");
        // idle(0) lets the filtered list lay out before its children are counted.
        idle(0);
        assertEquals(1, list.getChildCount());
        assertEquals("bob", ((TextView) list.getChildAt(0).findViewById(R.id.txtAccount)).getText().toString());
        list.getChildAt(0).findViewById(R.id.txtRestore).performClick();
        // Restoring the only deleted token empties this list, which then shows the no-data view.
        assertEquals(View.VISIBLE, deleted.findViewById(R.id.ll_no_data).getVisibility());

        controller.pause().resume();
        // After resume, bob is back with his original code, so restoring kept his secret.
        assertEquals(code(BOB_KEY), rows(main).get("bob"));
        assertEquals(2, rows(main).size());
    }
}
