/*
 * Drives the app's token-adding paths end to end under Robolectric: the add button's scan choice,
 * camera permission handling, gallery images, Google Authenticator export payloads, and JSON file
 * export and import. Activities are built one at a time, and results are passed between them by
 * hand, because Robolectric does not route one activity's result back to the screen that started
 * it. Each test checks both what the screens show and what ends up in the token store, read back
 * through tokens(). Posted work only runs when idle() drains the paused main looper.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.microsoft.clarity.C5.h;
import com.microsoft.clarity.t5.b;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.db.TokenProvider;
import mfa.authenticator.two.factor.authentication.app.models.Token;

import nl.qbusict.cupboard.CupboardFactory;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanImportTest {
    /**
     * An otpauth TOTP URI whose account part is "carol" and whose issuer is "Example". The scan
     * test and the gallery test both expect this label to appear in the store.
     */
    static final String CAROL = "otpauth://totp/Example:carol?secret=JBFHX9CSUMMI2IFV&issuer=Example";
    // "Hello!" + DEADBEEF, the bytes of JBSWY3DPEHPK3PXP.
    static final byte[] KEY = {'H', 'e', 'l', 'l', 'o', '!', (byte) 0xde, (byte) 0xad, (byte) 0xbe, (byte) 0xef};
    /**
     * Set before every test, and used for permissions, the content resolver and reading tokens.
     */
    private Application app;

    /**
     * Runs before every test, so each test starts with its own Application and that Application's
     * default preferences instead of objects left over from an earlier test.
     */
    @Before
    public void freshPrefs() {
        app = RuntimeEnvironment.getApplication();
        h.i().context = app;
        h.i().prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * Opens a new b on each call and closes it with try-with-resources. The returned list shows
     * the store only as it was at the moment of the call, so tests call this again after each
     * action.
     */
    private List<Token> tokens() {
        try (b db = new b(app)) {
            return db.getTokens();
        }
    }

    /**
     * Robolectric's main looper is paused, so dialogs, click handlers and results that the code
     * posts only run when this drains the queue.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Hands the text to the scanner's callback as if the camera had decoded it. There are no raw
     * bytes, result points or source image, only the text and the QR format.
     */
    private static void scan(QRCodeScannerActivity scanner, String text) {
        scanner.scanCallback.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    /**
     * Reads the message view of the most recent dialog, so that dialog must have an
     * android.R.id.message view.
     */
    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The add button's choice dialog: item 0 scans a QR code. */
    private static void chooseScan(MainActivity main) {
        main.addTokenButton.performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks list position 0, the scan entry, then idles so the handling the click posts
        // actually runs.
        shadowOf(items).performItemClick(0);
        idle();
    }

    @Test
    public void scannedCodeAddsCarolAndTheHomeListShowsHer() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        chooseScan(main);
        // MainActivity starts the scanner for a result, and the test builds the scanner from that
        // same intent so the result can be matched to it later.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(QRCodeScannerActivity.class.getName(), started.getComponent().getClassName());

        QRCodeScannerActivity scanner = Robolectric.buildActivity(QRCodeScannerActivity.class, started).setup().get();
        scan(scanner, CAROL);
        assertTrue(scanner.isFinishing());
        // The scanner finishes itself after a good scan. Its result code and intent are copied
        // back to MainActivity here, then the looper is drained so the token is added and the list
        // refreshes.
        shadowOf(main).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();

        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these calls getChildAt(0) would be null.
        RecyclerView list = main.findViewById(R.id.rvTokens);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // The store held nothing before the scan, so index 0 is the token that was just added.
        Token carol = tokens().get(0);
        assertEquals("carol", ((TextView) list.getChildAt(0).findViewById(R.id.txtAccount)).getText().toString());
        // Spaces are stripped from the shown code before comparing, so grouping digits on screen
        // does not break the match.
        assertEquals(carol.generateCode(), ((TextView) list.getChildAt(0).findViewById(R.id.txtCode)).getText().toString().replace(" ", ""));
    }

    @Test
    public void cameraRefusedTwiceLeadsToSettingsAndAGrantOpensTheScanner() {
        // No camera permission is granted in this test, so choosing scan asks for it with request
        // code 1.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        chooseScan(main);
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        // Clears the queue so the checks below only see activities started by the permission
        // answers.
        shadowOf(main).clearNextStartedActivities();

        String[] camera = {Manifest.permission.CAMERA};
        // -1 is PERMISSION_DENIED. The first refusal starts nothing, and the second opens the
        // app's details page in system settings.
        main.onRequestPermissionsResult(1, camera, new int[]{-1});
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onRequestPermissionsResult(1, camera, new int[]{-1});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // 0 is PERMISSION_GRANTED. A grant opens the scanner for a result. The counter is read
        // with a default of -1, so a missing key also fails the check that it was reset to 0.
        main.onRequestPermissionsResult(1, camera, new int[]{0});
        assertEquals(283, shadowOf(main).getNextStartedActivityForResult().requestCode);
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("cameraCountKey", -1));
    }

    /** Two media-store images: one holding CAROL's QR code, one blank. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            cursor.addRow(new Object[]{1L});
            cursor.addRow(new Object[]{2L});
            return cursor;
        }
        @Override public String getType(Uri u) { return "image/png"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A PNG (written by the JVM's ImageIO) of a white square holding qrText's QR code, if any. */
    private static byte[] png(String qrText) throws Exception {
        // A 300×300 RGB image, drawn pixel by pixel from the matrix.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // With a null text, a fresh 300-bit BitMatrix has no bits set, so the image is all white
        // and contains no code. Otherwise QRCodeWriter fills a 300×300 matrix.
        BitMatrix matrix = qrText == null ? new BitMatrix(300) : new QRCodeWriter().encode(qrText, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // A set bit becomes black (0) and a clear bit becomes white (0xffffff).
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Test
    public void galleryImageWithAQrAddsItsTokenAndOneWithoutCountsAsInvalid() throws Exception {
        // Registers Media under the MediaStore authority so that the picker's image query is
        // answered by the two fixed rows.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        byte[] qr = png(CAROL), blank = png(null);
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Each open returns a new stream over the same bytes, so an image can be read more than
        // once. Row 1 is the QR image and row 2 is the blank one.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(Uri.withAppendedPath(images, "1"), () -> new ByteArrayInputStream(qr));
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(Uri.withAppendedPath(images, "2"), () -> new ByteArrayInputStream(blank));
        // Granting READ_MEDIA_IMAGES up front means the picker does not have to ask for it before
        // listing images.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        QRCodeScannerActivity scanner = Robolectric.buildActivity(QRCodeScannerActivity.class).setup().get();
        scanner.galleryButton.performClick();
        Intent started = shadowOf(scanner).getNextStartedActivityForResult().intent;
        // The picker is built from the intent the gallery button started, so its result can go
        // back to the scanner.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, started).setup().get();
        RecyclerView grid = picker.imagesRecycler;
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);

        // Child 1 is the blank image, row 2. The first invalid pick only shows a toast, and
        // picking it a second time also opens the guide dialog. No token is added either time.
        grid.getChildAt(1).performClick();
        assertEquals(picker.getString(R.string.invalid_qr_code), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.guideDialog.isShowing());
        grid.getChildAt(1).performClick();
        assertTrue(picker.guideDialog.isShowing());
        assertTrue(tokens().isEmpty());

        // Child 0 holds CAROL's code. The picker finishes, its result is forwarded to the scanner,
        // and the scanner stores the token and finishes too.
        grid.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(scanner).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("carol", tokens().get(0).getLabel());
        assertTrue(scanner.isFinishing());
    }

    /**
     * Writes one protobuf length-delimited record: the key byte number<<3|2, one length byte, then
     * the bytes. For example, field 1 with the 10-byte KEY gives 0x0A, 0x0A and then the 10 bytes.
     * The single-byte key and length need number ≤ 15 and a length under 128.
     */
    private static void field(ByteArrayOutputStream out, int number, byte[] value) {
        out.write(number << 3 | 2);
        out.write(value.length);
        out.write(value, 0, value.length);
    }

    /**
     * Builds one account message with the key, name and issuer as byte fields, then fields 4 to 7
     * as varints (key number<<3, wire type 0). Each value is written as a single byte, so type and
     * counter must be under 128.
     */
    private static byte[] account(String name, String issuer, int type, int counter) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 1, KEY);
        field(out, 2, name.getBytes(StandardCharsets.UTF_8));
        field(out, 3, issuer.getBytes(StandardCharsets.UTF_8));
        // algorithm SHA1, digits six, type, counter
        out.write(new byte[]{4 << 3, 1, 5 << 3, 1, 6 << 3, (byte) type, 7 << 3, (byte) counter}, 0, 8);
        return out.toByteArray();
    }

    @Test
    public void googleAuthenticatorExportAddsEveryAccount() {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        // Each account is nested as field 1 of the outer payload. Per the checks below, type 2
        // becomes totp and type 1 becomes hotp, and the second account has counter 5.
        field(payload, 1, account("dave@example.com", "Mail", 2, 0));
        field(payload, 1, account("erin", "Bank", 1, 5));
        payload.write(new byte[]{2 << 3, 1}, 0, 2); // version, skipped
        // NO_WRAP keeps newlines out of the Base64 text, and Uri.encode escapes '+', '/' and '='
        // so the data survives as a query parameter.
        String data = Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP);

        QRCodeScannerActivity scanner = Robolectric.buildActivity(QRCodeScannerActivity.class).setup().get();
        scan(scanner, "otpauth-migration://offline?data=" + Uri.encode(data));

        // Tokens come back in the order their accounts appear in the payload, so dave is first.
        List<Token> tokens = tokens();
        assertEquals(2, tokens.size());
        Token dave = tokens.get(0), erin = tokens.get(1);
        assertEquals("Mail dave@example.com totp JBFHX9CSUMMI2IFV",
                dave.getIssuer() + " " + dave.getLabel() + " " + dave.getType() + " " + dave.getSecret());
        // The hotp account keeps its counter of 5 from field 7.
        assertEquals("Bank erin hotp JBFHX9CSUMMI2IFV 5",
                erin.getIssuer() + " " + erin.getLabel() + " " + erin.getType() + " " + erin.getSecret() + " " + erin.mCounter);
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void textThatIsNoTokenOpensTheInvalidDialogAndAddsNothing() {
        QRCodeScannerActivity scanner = Robolectric.buildActivity(QRCodeScannerActivity.class).setup().get();
        scan(scanner, "hello");
        assertTrue(scanner.confirmDialog.isShowing());
        // The close button dismisses the dialog, so the isShowing check after the next scan
        // reflects that scan alone.
        scanner.confirmDialog.findViewById(R.id.imgCloseBtn).performClick();
        // A cut-off export payload is refused the same way.
        scan(scanner, "otpauth-migration://offline?data=CgQK");
        assertTrue(scanner.confirmDialog.isShowing());
        assertTrue(tokens().isEmpty());
        // An invalid code leaves the scanner open for another try.
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void exportedFileImportsTheTokensBack() throws Exception {
        // Writes three tokens straight through cupboard to TokenProvider, without going through
        // any screen.
        for (String name : new String[]{"ann", "ben", "cat"}) {
            CupboardFactory.cupboard().withContext(app).put(TokenProvider.CONTENT_URI,
                    new Token("otpauth://totp/Site:" + name + "?secret=JBFHX9CSUMMI2IFV&issuer=Site"));
        }
        ImportExportActivity activity = Robolectric.buildActivity(ImportExportActivity.class).setup().get();
        // Exporting writes a file and shows a dialog whose message contains its path. Everything
        // from the first '/' onward is taken as that path.
        activity.exportLayout.performClick();
        String shown = message();
        File file = new File(shown.substring(shown.indexOf('/')));
        JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(3, array.length());
        // The file is a JSON array of token URIs in store order, so entry 1 matches the second
        // stored token.
        assertEquals(tokens().get(1).toUri(false).toString(), array.getString(1));

        // A null selection deletes every token row.
        app.getContentResolver().delete(TokenProvider.CONTENT_URI, null, null);
        assertTrue(tokens().isEmpty());
        // An import is a result for request code 1 carrying the file's URI.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("Import Successful", message());
        // Import keeps the file's order, so ben is second again and all three are back.
        assertEquals("ben", tokens().get(1).getLabel());
        assertEquals(3, tokens().size());
    }

    @Test
    public void aFileThatIsNoJsonArraySaysImportError() throws Exception {
        // Valid JSON, but an object rather than an array.
        File file = new File(app.getCacheDir(), "notes.json");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("{\"token\": 1}");
        }
        ImportExportActivity activity = Robolectric.buildActivity(ImportExportActivity.class).setup().get();
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("Import Error", message());
        assertTrue(tokens().isEmpty());
    }
}
