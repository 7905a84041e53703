// Stand-in for com.yalantis.ucrop.UCropActivity (uCrop, not served): crops the input image to the asked aspect and hands back the file.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads com.yalantis.ucrop.InputUri, OutputUri, AspectRatioX and AspectRatioY from the intent, writes the centre
 * crop as JPEG to the output uri and finishes with RESULT_OK and the output uri (also as data), or with
 * RESULT_CANCELED and com.yalantis.ucrop.Error when it cannot.
 */
public class UCropActivity extends AppCompatActivity {
    static final String PREFIX = "com.yalantis.ucrop.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri input = in.getParcelableExtra(PREFIX + "InputUri");
        Uri output = in.getParcelableExtra(PREFIX + "OutputUri");
        try {
            crop(input, output, in.getFloatExtra(PREFIX + "AspectRatioX", 0), in.getFloatExtra(PREFIX + "AspectRatioY", 0));
            setResult(Activity.RESULT_OK, new Intent().setData(output).putExtra(PREFIX + "OutputUri", output));
        } catch (Exception e) {
            setResult(Activity.RESULT_CANCELED, new Intent().putExtra(PREFIX + "Error", e));
        }
        finish();
    }

    void crop(Uri input, Uri output, float ratioX, float ratioY) throws Exception {
        Bitmap src;
        try (InputStream is = getContentResolver().openInputStream(input)) {
            src = BitmapFactory.decodeStream(is);
        }
        if (src == null) throw new IllegalArgumentException("not an image: " + input);
        int w = src.getWidth(), h = src.getHeight();
        int cw = w, ch = h;
        if (ratioX > 0 && ratioY > 0) {
            if (w * ratioY > h * ratioX) cw = Math.round(h * ratioX / ratioY);
            else ch = Math.round(w * ratioY / ratioX);
        }
        Bitmap out = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        try (OutputStream os = getContentResolver().openOutputStream(output)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
    }
}
