package app.debug;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Switches and small helpers that the ad, billing, reader and picker code share. The debug and
 * test switches are off in a normal run.
 */
public final class AdPlatformSettings {
    private static final String TAG = "AdPlatform";

    public static boolean debugMode;
    /** Ids of the ad platforms put in test mode. */
    public static final Set<Integer> debugPlatforms = new HashSet<>();
    /** Upgrade SQL of the statistics database, one group per version step (it is at version 1). */
    public static final String[][] upgradeStatements = new String[0][];
    /** Where downloaded book chapters are kept; set on first use. */
    public static String bookDir;
    public static boolean skipBackAd;
    public static boolean rewardAdWatched;
    public static boolean splashAdShown;
    public static boolean splashAdLoaded;
    public static boolean splashAdRequested;
    /** Latest eCPM seen for each ad instance. */
    public static final Map<Object, Double> ecpmByInstance = new ConcurrentHashMap<>();

    private AdPlatformSettings() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isDebugPlatform(int platformId) {
        return debugPlatforms.contains(platformId);
    }

    public static boolean isTestMode() {
        return debugMode;
    }

    public static boolean isTestMode(int platformId) {
        return debugMode || isDebugPlatform(platformId);
    }

    public static void updateEcpm(Object instanceId, double ecpm) {
        ecpmByInstance.put(instanceId, ecpm);
    }

    public static String getDefaultLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** "zh" and "TW" give "zh_TW", a language without a country stands alone; no language gives null. */
    public static String formatLocale(String language, String country) {
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        return TextUtils.isEmpty(country) ? language : language + "_" + country;
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isImageType(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideoType(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    public static boolean isValidPath(String path) {
        return !TextUtils.isEmpty(path);
    }
}
