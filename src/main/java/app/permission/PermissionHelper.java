/*
 * Checks and requests Android runtime permissions. hasPermissions is the base check.
 * hasMediaPermission picks which permissions to check by API level and media type.
 * requestPermissions asks only for those still missing, storing the callback on the fragment
 * first.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.AdUtils;

import com.luck.picture.lib.basic.PictureCommonFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 权限申请帮助类
 */
public final class PermissionHelper {

    /**
     * Null until the first getInstance call creates it.
     */
    public static PermissionHelper permissionUtil;

    /**
     * 单例获取申请权限帮助类
     *
     * @return 返回申请权限帮助类对象
     */
    public static PermissionHelper getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (permissionUtil == null) {
            synchronized (PermissionHelper.class) {
                if (permissionUtil == null) {
                    permissionUtil = new PermissionHelper();
                }
            }
        }
        return permissionUtil;
    }

    /**
     * check is has Permission
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // A null or empty array counts as granted; the loop returns false at the first denied
        // permission.
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context.getApplicationContext(), permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * @param mediaType 媒体类型：1 图片，2 视频，3 音频，其他为图片和视频
     */
    public static boolean hasMediaPermission(int mediaType, Context context) {
        // From API 33, media types 1 to 3 map to single read permissions, and any other type needs
        // both image and video. Below 33 every type checks READ_EXTERNAL_STORAGE only; for
        // example, type 3 on API 30 checks just that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (mediaType == 1) {
                return hasPermissions(context, new String[]{Manifest.permission.READ_MEDIA_IMAGES});
            } else if (mediaType == 2) {
                return hasPermissions(context, new String[]{Manifest.permission.READ_MEDIA_VIDEO});
            } else if (mediaType == 3) {
                return hasPermissions(context, new String[]{Manifest.permission.READ_MEDIA_AUDIO});
            }
            return hasPermissions(context, new String[]{Manifest.permission.READ_MEDIA_IMAGES})
                    && hasPermissions(context, new String[]{Manifest.permission.READ_MEDIA_VIDEO});
        } else {
            return hasPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * 多个权限
     */
    public static void requestPermissions(final Fragment fragment, String[] permissions, final PermissionCallback callback) {
        List<String[]> permissionList = new ArrayList<String[]>();
        permissionList.add(permissions);
        // When the activity is destroyed it returns without calling either callback method.
        if (AdUtils.INSTANCE.isActivityDestroyed(fragment.getActivity())) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        // Only a PictureCommonFragment is handled; for any other fragment, neither callback method
        // is ever called.
        if (fragment instanceof PictureCommonFragment) {
            List<String> permissionDeniedList = new ArrayList<String>();
            for (String[] group : permissionList) {
                for (String permission : group) {
                    // Granted permissions are skipped, so asking for camera and audio with camera
                    // already granted requests only audio.
                    if (ContextCompat.checkSelfPermission(activity, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        permissionDeniedList.add(permission);
                    }
                }
            }
            if (permissionDeniedList.size() > 0) {
                PictureCommonFragment fe = (PictureCommonFragment) fragment;
                // The callback is stored before the request, so the fragment already holds it when
                // the result arrives.
                fe.n = callback;
                String[] perms = new String[permissionDeniedList.size()];
                permissionDeniedList.toArray(perms);
                // Asked through the fragment, which passes the answer to the callback it holds.
                fragment.requestPermissions(perms, 10086);
            } else {
                // With nothing missing, no dialog appears and onGranted runs at once on the
                // calling thread.
                callback.onGranted();
            }
        }
    }
}
