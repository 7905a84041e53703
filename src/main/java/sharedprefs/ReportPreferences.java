package sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Flags of the SDK's reporting (sent once, waiting to be sent). */
public final class ReportPreferences {

    private ReportPreferences() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("opt_ad_report", Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
