/*
 * Checks and requests Android runtime permissions. hasPermissions tests every permission against
 * the application context. requestPermissions acts only for a PictureCameraActivity: it requests
 * just the permissions not yet granted, or calls the listener's onGranted directly when none
 * remain. getInstance lazily creates a shared PermissionHelper, though both static methods work
 * without it.
 */
package app.permission2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.luck.lib.camerax.PictureCameraActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionHelper {

    public static PermissionHelper instance;

   /**
    * Returns false at the first permission not granted; an empty array yields true because the
    * loop never runs.
    */
   public static boolean hasPermissions(Context context, String[] perms) {
    for (String perm : perms) {
        Context appContext = context.getApplicationContext();
        int result = ContextCompat.checkSelfPermission(appContext, perm);
        if (result != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
    }
    return true;
}

    public static PermissionHelper getInstance() {
        if (instance == null) {
            //Reduce unnecessary synchronization
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    public static void requestPermissions(Activity activity, String[] permissions, PermissionListener permissionListener){
        List<String[]> splitPermissions = new ArrayList<>();
        // The single array is wrapped in a list, and the loop below flattens it back, checking
        // each permission against the activity.
        splitPermissions.add(permissions);
        // For any other activity type, nothing is requested and the listener is not called.
        if (activity instanceof PictureCameraActivity) {
            List<String> permissionList = new ArrayList<>();
            for (String[] split : splitPermissions) {
                for (String perm : split) {
                    int status = ContextCompat.checkSelfPermission(activity, perm);
                    if (status != PackageManager.PERMISSION_GRANTED) {
                        permissionList.add(perm);
                    }
                }
            }
            if(permissionList.size() > 0){
                ((PictureCameraActivity) activity).n = permissionListener;
                final String[] permissionGet = new String[permissionList.size()];
                permissionList.toArray(permissionGet);
                // The request code 10086 is returned with the activity's permission result.
                ActivityCompat.requestPermissions(activity, permissionGet, 10086);
            }else {
                permissionListener.onGranted();
            }
        }
    }

}
