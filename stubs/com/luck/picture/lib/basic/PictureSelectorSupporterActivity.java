// Stand-in for com.luck.picture.lib.basic.PictureSelectorSupporterActivity (PictureSelector, not served): picks images from the device and hands them back.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Asks the system picker for images (ACTION_GET_CONTENT) and finishes with RESULT_OK and the picks as LocalMedia
 * under EXTRA_RESULT_SELECTION, or RESULT_CANCELED when none was picked.
 */
public class PictureSelectorSupporterActivity extends AppCompatActivity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private ActivityResultLauncher<Intent> picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> onPicked(r.getResultCode(), r.getData()));
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            picker.launch(intent);
        }
    }

    private void onPicked(int resultCode, Intent data) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) result.add(toMedia(clip.getItemAt(i).getUri()));
            } else if (data.getData() != null) {
                result.add(toMedia(data.getData()));
            }
        }
        if (result.isEmpty()) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, result));
        }
        finish();
    }

    private LocalMedia toMedia(Uri uri) {
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        media.setMimeType(getContentResolver().getType(uri));
        return media;
    }
}
