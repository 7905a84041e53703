/*
 * Classifies the app's location access as denied, whileInUse or always. It is denied unless fine
 * or coarse location is granted, and below Android 10 either grant counts as always. From Android
 * 10 on, always also needs the manifest to declare background location and that permission to be
 * granted.
 */
package app.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.googlelocator.permission.LocationPermission;

import java.util.ArrayList;

public final class LocationPermissionChecker {
    public static LocationPermission checkLocationPermission(Context context) {
        boolean hasPermission = false;
        // Fine and coarse location are checked; if neither is granted the result is denied.
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        permissions.add("android.permission.ACCESS_COARSE_LOCATION");
        // Stops at the first granted permission, since one is enough.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
                break;
            }
        }
        if (!hasPermission) {
            return LocationPermission.denied;
        }
        LocationPermission locationPermission = LocationPermission.always;
        // Before API 29 there is no separate background permission, so foreground access already
        // means always.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return locationPermission;
        }
        boolean requestsBackground = false;
        try {
            // Reads the permissions declared by the app's own package; if this lookup throws, the
            // flag stays false and the result becomes whileInUse.
            String[] requestedPermissions = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requestedPermissions != null) {
                int length = requestedPermissions.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    } else if (requestedPermissions[index].equals("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        requestsBackground = true;
                        break;
                    } else {
                        index++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationPermission locationPermission2 = LocationPermission.whileInUse;
        // A background permission that is not declared cannot be granted, so access is whileInUse.
        if (!requestsBackground) {
            return locationPermission2;
        }
        // Declared and granted gives always; declared but not granted gives whileInUse.
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED ? locationPermission : locationPermission2;
    }
}
