/*
 * Each row shows a thumbnail of the Uri at that index in f, decoded through context d; a tap runs
 * b, which decodes a larger copy through picker e and scans it with ZXing. d, e and f must be set
 * before the list binds, since they are read without checks. a samples every image with a
 * bounds-only decode, then a scaled decode from a fresh stream.
 */
package com.microsoft.clarity.s5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.activities.ImagePickerActivity;

/**
 * ImagePicker 1: the image grid (d the context, e the picker, f the content Uris). A tap reads the
 * QR in that image: an otpauth or otpauth-migration text is the picker's result ("qrText"),
 * anything else counts as an invalid attempt.
 */
public final class f extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int c;
    public Object d;
    public ImagePickerActivity e;
    public ArrayList f;

    public f(int kind) {
        this.c = kind;
    }

    @Override
    public final int getItemCount() {
        return f.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_image, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Uri uri = (Uri) f.get(position);
        try {
            ((ImageView) holder.itemView).setImageBitmap(a((Context) d, uri, 256));
        } catch (IOException ex) {
            ((ImageView) holder.itemView).setImageBitmap(null);
        }
        holder.itemView.setOnClickListener(view -> b(uri));
    }

    public final void b(Uri uri) {
        String text = "";
        try {
            // A size of 1600 keeps the longer side under 3200 pixels, which still leaves detail
            // for finding the QR code while bounding the pixel array below.
            Bitmap bitmap = a(e, uri, 1600);
            if (bitmap != null) {
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                // getPixels needs one int per pixel, so a 2000x1500 bitmap gives 3,000,000
                // entries.
                int[] pixels = new int[w * h];
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                // TRY_HARDER trades speed for a more thorough search.
                text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                        Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
            }
        } catch (IOException | ReaderException ex) {
            // unreadable image or no QR in it: text stays empty
        }
        // A null bitmap or a failed read leaves text empty and so ends here as invalid, and so
        // does any other QR text, such as an https link.
        if (text.startsWith("otpauth://") || text.startsWith("otpauth-migration://")) {
            e.setResult(Activity.RESULT_OK, new Intent().putExtra("qrText", text));
            e.finish();
        } else {
            e.handleInvalidAttempt();
        }
    }

    /** The image scaled down by powers of two until its longer side is under twice size; null if unreadable. */
    public static Bitmap a(Context context, Uri uri, int size) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight; its stream is used up, so a second
        // stream is opened for the real decode.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // For a 4000x3000 image at size 256 the sample goes 1, 2, 4, 8 and stops, since 4000/8 =
        // 500 < 512, giving about 500x375. If the bounds could not be read, outWidth is -1, the
        // loop never runs and the decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize >= 2 * size) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
