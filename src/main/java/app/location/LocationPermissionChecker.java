package app.location;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.googlelocator.permission.LocationPermission;

import java.util.ArrayList;

public final class LocationPermissionChecker {
    /**
     * Returns denied unless some listed permission is granted. Below API 29, any grant counts as
     * always.
     */
    public static LocationPermission checkLocationPermission(Context context) {
        boolean hasPermission = false;
        // Fine and coarse location are checked; if neither is granted the result is denied.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("android.permission.ACCESS_FINE_LOCATION");
        arrayList.add("android.permission.ACCESS_COARSE_LOCATION");
        for (String str : arrayList) {
            if (ContextCompat.checkSelfPermission(context, str) == 0) {
                hasPermission = true;
                break;
            }
        }
        if (!hasPermission) {
            return LocationPermission.denied;
        }
        int i = Build.VERSION.SDK_INT;
        LocationPermission locationPermission = LocationPermission.always;
        if (i < 29) {
            return locationPermission;
        }
        // From API 29 on, background access is separate. If the package does not request it, the
        // result is whileInUse.
        boolean requestsBackground = false;
        try {
            String[] strArr = context.getPackageManager().getPackageInfo(context.getPackageName(), 4096).requestedPermissions;
            if (strArr != null) {
                int length = strArr.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    } else if (strArr[index].equals("android.permission.ACCESS_BACKGROUND_LOCATION")) {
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
        if (!requestsBackground) {
            return locationPermission2;
        }
        // Background access that is declared and granted gives always; declared but not granted
        // gives whileInUse.
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0 ? locationPermission : locationPermission2;
    }
}
