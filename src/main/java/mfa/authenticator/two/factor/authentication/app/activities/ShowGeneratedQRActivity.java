/*
 * Shows one token as a QR code. The token arrives as the parcelable extra "QrCodeToken". Its
 * toUri(false) string is kept in qrContent, drawn by encodeAsBitmap at three quarters of the
 * shorter screen side, and printed below as text. Share, copy and back buttons are wired whether
 * or not a token arrived; without one, the image and text stay as the layout defines them.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.microsoft.clarity.r5.S;
import com.microsoft.clarity.r5.h0;
import com.microsoft.clarity.r5.i0;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.x5.a;

import java.util.EnumMap;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.models.Token;

public class ShowGeneratedQRActivity extends AppCompatActivity {
    public ImageView backButton;
    public ImageView qrImageView;
    public ImageView copyButton;
    public TextView uriTextView;
    public ImageView shareButton;
    public Token token;

    public Intent launchIntent;
    public String qrContent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a.applyLanguage(this);
        super.onCreate(savedInstanceState);
        a.applyScreenshotChoice(this);
        a.colorStatusBar(this);

        setContentView(R.layout.activity_show_generated_qr);
        BomberBlackStudio_Const.getInstance().logScreen("21", getClass().getSimpleName());
        // Replaces the process VM policy with one built with no detections and no penalties.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        backButton = findViewById(R.id.imgBackBtn);
        qrImageView = findViewById(R.id.imgQRCode);
        copyButton = findViewById(R.id.imgCopyQrBtn);
        uriTextView = findViewById(R.id.txtQrUri);
        shareButton = findViewById(R.id.imgShareQrBtn);

        launchIntent = getIntent();
        // The body runs only when the intent exists, it carries a non-null "QrCodeToken" extra,
        // and the second read of that extra, stored in token, is also non-null.
        if (!(launchIntent == null || launchIntent.getParcelableExtra("QrCodeToken") == null || !launchIntent.hasExtra("QrCodeToken") || (token = launchIntent.getParcelableExtra("QrCodeToken")) == null)) {
            String encode = token.toUri(false).toString();
            qrContent = encode;

            WindowManager windowManager = (WindowManager) ShowGeneratedQRActivity.this.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int screenWidth = point.x;
            // smallerSide starts as the height and takes the width when the width is smaller. On a
            // 1080 x 2340 display it ends at 1080, so the requested size is 3 * 1080 / 4 = 810
            // pixels. Multiplying before the integer division rounds only once: 1081 gives 3243 /
            // 4 = 810.
            int smallerSide = point.y;
            if (screenWidth < smallerSide) {
                smallerSide = screenWidth;
            }
            // If encodeAsBitmap returns null, setImageBitmap(null) leaves the view with no image.
            qrImageView.setImageBitmap(encodeAsBitmap(qrContent, 3 * smallerSide / 4));
            uriTextView.setText("" + qrContent);
        }

        shareButton.setOnClickListener(new h0(this, 0));
        copyButton.setOnClickListener(new i0(this, 0));
        backButton.setOnClickListener(new S(this, 1));
    }

    // Renders the text as a square black-on-white QR bitmap, or returns null when it is empty or cannot be encoded
    private static Bitmap encodeAsBitmap(String contents, int dimension) {
        BarcodeFormat format = BarcodeFormat.QR_CODE;
        Bitmap bitmap = null;
        String text;
        if (contents != null && contents.length() > 0) {
            // The two characters backslash and n become a real newline before encoding, so content
            // with that literal pair encodes as two lines.
            text = contents.replace("\\n", "\n");
        } else {
            text = null;
        }
        if (text != null && text.length() > 0) {
            try {
                EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
                // Scans for characters outside Latin-1; the result is not used
                for (int index = 0; index < text.length() && text.charAt(index) <= '\u00ff'; index++) {
                }
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                // Sets the UTF-8 character set and a zero margin, so no quiet-zone border is added
                // around the symbol.
                hints.put(EncodeHintType.MARGIN, Integer.valueOf(0));
                BitMatrix matrix = new MultiFormatWriter().encode(text, format, dimension, dimension, hints);
                // The QR writer can return a matrix larger than requested when the code needs more
                // modules than the requested size allows, so the real width and height are read
                // back.
                int width = matrix.getWidth();
                int height = matrix.getHeight();
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    // Pixels are stored row by row: a cell's index is y * width + x, so in a
                    // 4-wide matrix cell (1, 2) lands at index 9.
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                result.setPixels(pixels, 0, width, 0, 0, width, height);
                bitmap = result;
            } catch (Exception e) {
            }
        }
        // Null is returned when the text was empty or when encoding threw, for example because the
        // content is too long for a QR code.
        return bitmap;
    }
}
