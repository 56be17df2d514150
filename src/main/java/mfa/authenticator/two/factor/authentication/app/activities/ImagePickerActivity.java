/*
 * Lists the device's images in a three-column grid, newest first, once the needed media permission
 * is granted. onCreate either loads the images at once or requests permission with code 20.
 * onRequestPermissionsResult loads on a grant; on a denial it records a refusal and calls
 * e.openAppSettings when the stored count reaches 2. loadImages queries MediaStore, turns each
 * row's id into a content URI and hands the list to the grid adapter together with this activity.
 * handleInvalidAttempt counts failures and alternates between a toast and the guide dialog built
 * in onCreate.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.microsoft.clarity.C5.e;
import com.microsoft.clarity.L2.g;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.r5.F;
import com.microsoft.clarity.r5.x;
import com.microsoft.clarity.s5.f;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.x5.a;

import java.util.ArrayList;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;

public class ImagePickerActivity extends AppCompatActivity {
    /**
     * Raw list of content URIs, rebuilt on each loadImages call and handed by reference to the
     * adapter.
     */
    public ArrayList imageUris;
    /**
     * loadImages reads only the _ID column from these rows, and DATE_ADDED also sets the sort
     * order.
     */
    public final String[] projection = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED};
    public ContentResolver contentResolver;
    public Cursor cursor;
    public f imageAdapter;
    public RecyclerView imagesRecycler;
    public RelativeLayout noImageLayout;
    public ImageView backButton;
    public Dialog guideDialog;
    /**
     * Failed attempts since the guide dialog was last shown; handleInvalidAttempt resets it to 0
     * when it reaches 2.
     */
    public int attemptCount = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a.applyScreenshotChoice(ImagePickerActivity.this);
        a.colorStatusBar(ImagePickerActivity.this);
        setContentView(R.layout.activity_gallery);
        BomberBlackStudio_Const.getInstance().logItemEvent("7",getClass().getSimpleName());

        imagesRecycler = findViewById(R.id.rcAllImages);
        backButton = findViewById(R.id.imgBtnBack);
        noImageLayout = findViewById(R.id.rlNoImageFound);

        backButton.setOnClickListener(new g(this,5));

        // From API 33 (TIRAMISU), the single READ_MEDIA_IMAGES permission decides. Below that,
        // both external storage read and write must already be granted.
        final int sdkVersion = Build.VERSION.SDK_INT;
        final boolean granted = sdkVersion >= Build.VERSION_CODES.TIRAMISU
                ? ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                : ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        // Request code 20 ties these requests to onRequestPermissionsResult, and after a request
        // images load only on a grant there.
        if (granted) {
            loadImages();
        } else if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES}, 20);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20);
        }

        // The guide dialog is built on every onCreate, whether or not permission was granted, so
        // handleInvalidAttempt can show it later.
        guideDialog = new Dialog(this);
        guideDialog.setContentView(R.layout.dialog_check_guide);
        guideDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RelativeLayout readGuideBtn = guideDialog.findViewById(R.id.rlReadGuide);
        readGuideBtn.setOnClickListener(new F(this,0));

        ShapeableImageView closeBtn = guideDialog.findViewById(R.id.imgCloseBtn);
        closeBtn.setOnClickListener(new x(this,1));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permission, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // Only the first result is checked. On older versions, where read and write are requested
        // together, the read-storage answer decides.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 20) {
                if (permission.length > 0) {
                    // On a grant, e.mediaRefusals is set to 0 and that value is written under
                    // "mediaCountKey" before the images load.
                    e.mediaRefusals = 0;
                    com.microsoft.clarity.C5.h preferences = com.microsoft.clarity.C5.h.i();
                    int mediaCount = e.mediaRefusals;
                    SharedPreferences.Editor editor = preferences.prefs.edit();
                    editor.putInt("mediaCountKey", mediaCount);
                    editor.apply();
                    loadImages();
                }
            }
        } else {
            if (requestCode == 20) {
                // A denial calls e.countMediaRefusal and then reads "mediaCountKey". Once that
                // value is 2 or more, e.openAppSettings is called with this activity.
                e.countMediaRefusal();
                if (com.microsoft.clarity.C5.h.i().prefs.getInt("mediaCountKey", 0) >= 2) {
                    e.openAppSettings(this);
                }
            }
        }
    }

    public final void  loadImages(){
        contentResolver = getContentResolver();

        // A fresh list on each call keeps a reload from duplicating URIs.
        imageUris = new ArrayList();
        try {
            // Sorted by DATE_ADDED descending, so the newest image comes first. A query exception
            // is printed and not rethrown.
            cursor = contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,   null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Get the image URI and add it to the list
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                // Example: a row with _ID 42 becomes EXTERNAL_CONTENT_URI with /42 appended.
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                imageUris.add(contentUri);
            }
            cursor.close();
        }

        if (imageUris == null) {
            return;
        }
        if (imageUris.isEmpty()) {
            // With no images, the empty-state view replaces the grid and no adapter is attached.
            noImageLayout.setVisibility(View.VISIBLE);
            imagesRecycler.setVisibility(View.GONE);
        } else {
            noImageLayout.setVisibility(View.GONE);
            imagesRecycler.setVisibility(View.VISIBLE);
            // The adapter receives this activity both before and after it is attached to the grid.
            // It gets the same list object, not a copy.
            imageAdapter = new f(1);
            imageAdapter.d = this;
            imageAdapter.f = imageUris;
            // Set layout manager and adapter for the RecyclerView
            imagesRecycler.setLayoutManager(new GridLayoutManager(this,3));
            imagesRecycler.setAdapter(imageAdapter);
            imageAdapter.e = this;
        }
    }

    /**
     * Static entry point so code holding this activity can trigger its back handling.
     */
    public static void navigateBack(ImagePickerActivity imagePickerActivity) {
        imagePickerActivity.onBackPressed();
    }


    /**
     * Trace from 0: the first call makes the count 1 and shows the invalid QR toast. The second
     * makes it 2, shows the guide dialog and resets it to 0, so the third call shows the toast
     * again.
     */
    public final void handleInvalidAttempt() {
        attemptCount++;

        if (attemptCount >= 2) {
            // Show dialog after 2 failed attempts
            guideDialog.show();
            // Reset the counter after showing the dialog
            attemptCount = 0;
        } else {
            // Show toast for the first failed attempt
            Toast.makeText(ImagePickerActivity.this, getString(R.string.invalid_qr_code), Toast.LENGTH_LONG).show();
        }
    }
}
