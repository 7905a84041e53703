// Stand-in for com.luck.picture.lib.basic.PictureCommonFragment (PictureSelector, not served): the picker's base fragment, which answers its permission requests.
package com.luck.picture.lib.basic;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.permission.PermissionCallback;

public class PictureCommonFragment extends Fragment {
    /** Told the answer to the fragment's permission request (the shrunk name the app sets). */
    public PermissionCallback n;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback callback = n;
        if (callback == null) return;
        n = null;
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
        if (granted) callback.onGranted();
        else callback.onDenied();
    }
}
