// Stand-in for com.luck.lib.camerax.PictureCameraActivity (PictureSelector camera, not served): takes a photo through the system camera.
package com.luck.lib.camerax;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

/** Takes a photo into the uri given as MediaStore.EXTRA_OUTPUT and finishes with RESULT_OK and that uri, or RESULT_CANCELED. */
public class PictureCameraActivity extends AppCompatActivity {
    private ActivityResultLauncher<Uri> camera;
    private Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        camera = registerForActivityResult(new ActivityResultContracts.TakePicture(), ok -> {
            if (Boolean.TRUE.equals(ok)) setResult(Activity.RESULT_OK, new Intent().setData(output));
            else setResult(Activity.RESULT_CANCELED);
            finish();
        });
        if (savedInstanceState == null) {
            if (output == null) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }
            camera.launch(output);
        }
    }
}
