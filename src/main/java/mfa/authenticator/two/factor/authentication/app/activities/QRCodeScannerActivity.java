/*
 * Runs the camera QR scanner screen. onCreate wires the views, the two dialogs and the click
 * handlers, and it starts decoding when the camera permission is already granted. startScanning
 * sets the status text, binds scanCallback to the scanner view and resumes the inner decoder view.
 * onResume calls startScanning each time the screen comes back, while onPause, onStop and
 * onDestroy each pause the view. For request code 20, onRequestPermissionsResult either launches
 * ImagePickerActivity through permissionHandler or records a refusal and, once the stored count is
 * high enough, calls openAppSettings.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.l1.e;
import androidx.activity.result.contract.ActivityResultContracts;
import com.microsoft.clarity.r5.E;
import com.microsoft.clarity.r5.F;
import com.microsoft.clarity.r5.G;
import com.microsoft.clarity.r5.H;
import com.microsoft.clarity.r5.Z;
import com.microsoft.clarity.r5.a0;
import com.microsoft.clarity.r5.b0;
import com.microsoft.clarity.r5.c0;
import com.microsoft.clarity.r5.d0;
import com.microsoft.clarity.r5.e0;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.x5.a;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;

public class QRCodeScannerActivity extends AppCompatActivity {
    public String deviceId;
    public Dialog confirmDialog;
    public DecoratedBarcodeView barcodeView;
    public RelativeLayout galleryButton;

    public TextView guideText;
    public ImageView backButton;
    public Dialog guideDialog;
    /**
     * Built in a field initializer, so it exists before onCreate runs. It takes an activity-result
     * contract for starting an activity, and onRequestPermissionsResult launches the picker
     * through it.
     */
    public final e permissionHandler = new e(
            this,
            new ActivityResultContracts.StartActivityForResult());

    /**
     * Every startScanning call reuses this one callback instance, for both the continuous and the
     * single decode setup.
     */
    public final Z scanCallback = new Z(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a.applyLanguage(this);
        super.onCreate(savedInstanceState);

        a.applyScreenshotChoice(this);
        a.colorStatusBar(this);

        setContentView(R.layout.activity_qr_code_scanner);

        BomberBlackStudio_Const.getInstance().logScreen("6", getClass().getSimpleName());

        barcodeView = findViewById(R.id.qrScannerView);
        galleryButton = findViewById(R.id.rlGalleryBtn);
        guideText = findViewById(R.id.txtGuideRead);
        backButton = findViewById(R.id.imgBackBtn);

        try {
            // Reads the ANDROID_ID secure setting. If the lookup throws, only the stack trace is
            // printed and deviceId stays null.
            @SuppressLint("HardwareIds") String id = Settings.Secure.getString(QRCodeScannerActivity.this.getContentResolver(), "android_id");
            deviceId = id;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Without the camera permission no scan starts
        // here, but onResume still calls startScanning.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanning();
        }
        galleryButton.setOnClickListener(new a0(this, 0));
        backButton.setOnClickListener(new G(this, 1));
        guideText.setOnClickListener(new b0(this, 0));

        guideDialog = new Dialog(this);
        guideDialog.setContentView(R.layout.dialog_qr_invalid);
        // With a transparent window background, only the inflated layout shows, without the
        // default dialog frame; the same is done for confirmDialog below.
        guideDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RelativeLayout scanButton = guideDialog.findViewById(R.id.rlGuideScan);
        scanButton.setOnClickListener(new c0(this, 0));
        guideDialog.setOnDismissListener(new d0(this, 0));

        guideDialog.findViewById(R.id.imgCloseBtn).setOnClickListener(
                new H(this, 1));


        confirmDialog = new Dialog(this);
        confirmDialog.setContentView(R.layout.dialog_invalid_qr);
        Window window = confirmDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lets the back key dismiss this dialog.
        confirmDialog.setCancelable(true);

        confirmDialog.findViewById(R.id.rlConfirmBtn).setOnClickListener(new E(this, 1));
        confirmDialog.findViewById(R.id.imgCloseBtn).setOnClickListener(new F(this, 1));
    }

    public final void startScanning() {
        // The status text is set again on every call, so each resume shows the same prompt.
        barcodeView.setStatusText("Align QR code within the frame");
        Z scanCallback = this.scanCallback;

        // Set the decode mode and callback on the inner view, then restart its decoder
        DecoratedBarcodeView firstScannerView = this.barcodeView;
        BarcodeView firstDecoderView = firstScannerView.getBarcodeView();
        // The decode mode is set twice, continuous and then single, each time with a new callback
        // wrapping the same scanCallback. The last one is in force after this method.
        firstScannerView.decodeContinuous(scanCallback);
        // Configures the scanner from the launch intent, then resumes the inner view between
        // the two decoder setups.
        this.barcodeView.initializeFromIntent(getIntent());
        this.barcodeView.getBarcodeView().resume();

        // Registered on every startScanning call; a view holds one focus listener, so each call
        // replaces the previous one.
        this.barcodeView.setOnFocusChangeListener(new e0(this));
        DecoratedBarcodeView secondScannerView = this.barcodeView;
        BarcodeView secondDecoderView = secondScannerView.getBarcodeView();
        secondScannerView.decodeSingle(scanCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        startScanning();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // pause() on the scanner view is called in onPause, onStop and onDestroy, so it must
        // tolerate being called again after the view is already stopped.
        barcodeView.pause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        barcodeView.pause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        barcodeView.pause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked, so with several permissions
        // only the first one decides.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The grant branch acts only for request code 20 with a non-empty permissions array; a
            // grant for any other code does nothing here.
            if (requestCode == 20 && permissions.length > 0) {
                // The refusal count is reset both in the static field and in the stored
                // preferences, so both copies read zero after a grant.
                com.microsoft.clarity.C5.e.mediaRefusals = 0;
                SharedPreferences.Editor edit = com.microsoft.clarity.C5.h.i().prefs.edit();
                edit.putInt("mediaCountKey", com.microsoft.clarity.C5.e.mediaRefusals);
                edit.apply();
                Intent intent = new Intent(this, ImagePickerActivity.class);

                com.microsoft.clarity.r3.a pickerCallback = new com.microsoft.clarity.r3.a(this, 1);
                e handler = permissionHandler;
                // The callback is stored on the handler before launch, so it is already in place
                // when the picker returns.
                handler.callback = pickerCallback;
                handler.launcher.launch(intent);
            }
        } else if (requestCode == 20) {
            com.microsoft.clarity.C5.e.countMediaRefusal();
            // The stored value is read after countMediaRefusal has run. A value of 2 or more leads
            // to openAppSettings rather than another request.
            int i = com.microsoft.clarity.C5.h.i().prefs.getInt("mediaCountKey", 0);
            if (i >= 2) {
                com.microsoft.clarity.C5.e.openAppSettings(this);
            }
        }
    }
}
