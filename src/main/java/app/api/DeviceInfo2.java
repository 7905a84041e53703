/*
 * Takes a snapshot of the device and app properties that go into a signed server request:
 * identifiers, model and brand, carrier, system and app language, network type, OS level, screen
 * size, memory, storage and channel. The constructor gathers everything in one pass. It reads
 * through process-wide caches (static fields, AgentCore fields, and AdUtils or AppCache entries),
 * so most values are worked out once and reused. ServerRequest sets appVersion after construction,
 * then reads both the fields and the toString text, so those two must be built from the same
 * values.
 */
package app.api;

import app.ads.AdUtils;
import app.debug.AdPlatformSettings;
import app.device.DeviceIds;
import app.device.LocaleUtils;
import app.storage.AppCache;
import app.time.AgentCore;
import app.util.SystemUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;
import androidx.camera.core.impl.o_2;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.Locale;
import java.util.Random;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class DeviceInfo2 {
    // Shared across instances and filled only while empty, so the model string is worked out once
    // per process; ServerRequest reads it statically.
    public static String deviceModel = "";
    public final String appLang;
    // Left null by the constructor; ServerRequest.buildBody assigns it before toString or the
    // property object reads it.
    public String appVersion;
    public final String brand;
    public String carrier;
    public final String channel;
    public final String deviceId;
    public final String guid;
    public final int screenWidth;
    public final String storage;
    public final String sysLang;
    public final String sysVersion;
    public final int screenHeight;
    public final String networkType;
    public final String userId;
    public final String memory;

    @SuppressLint({"MissingPermission"})
    public DeviceInfo2(Context context) {
        String model;
        this.carrier = "";
        this.deviceId = DeviceIds.getDeviceId(context);
        AgentCore agentCore = AgentCore.instance;
        this.guid = DeviceIds.getGuid(context);
        this.userId = AgentCore.getUserId();
        // The brand is put in front of the model through a_2.k only when the lowercased model does
        // not already contain the lowercased brand; an empty Build.MODEL gives an empty model
        // string.
        if (TextUtils.isEmpty(deviceModel)) {
            String buildModel = Build.MODEL;
            if (TextUtils.isEmpty(buildModel)) {
                model = "";
            } else {
                String buildBrand = Build.BRAND;
                if (!buildModel.toLowerCase().contains(buildBrand.toLowerCase())) {
                    buildModel = android.support.v4.media.a_2.k(buildBrand, " ", buildModel);
                }
                model = buildModel;
            }
            deviceModel = model.toLowerCase();
        }
        if (TextUtils.isEmpty(SystemUtils.cachedString) && Build.BRAND != null) {
            SystemUtils.cachedString = Build.BRAND.toLowerCase();
        }
        this.brand = SystemUtils.cachedString;
        boolean hasPhoneState = false;
        // A null context, a failed permission check (treated as -1) or any result other than 0
        // (granted) leaves carrier as the empty string.
        if (context != null) {
            int permissionResult;
            try {
                permissionResult = ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE");
            } catch (Exception ex) {
                ex.printStackTrace();
                permissionResult = -1;
            }
            hasPhoneState = permissionResult == 0;
        }
        if (hasPhoneState) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                // Any failure while reading the subscriber ID is swallowed, so carrier keeps its
                // empty default.
                this.carrier = telephonyManager.getSubscriberId();
            } catch (Exception ignored) {
            }
        }
        Locale locale = LocaleUtils.getLocale();
        String localeText = "";
        // A null locale, or a null returned by formatLocale, yields an empty sys_lang.
        if (locale != null) {
            String language = locale.getLanguage();
            if ("zh".equals(language)) {
                String country = LocaleUtils.getLocale().getCountry();
                // Traditional and Simplified Chinese scripts are reported by region.
                if (locale.toString().endsWith("_#Hant")) {
                    localeText = o_2.a(language, "_TW");
                } else if (locale.toString().endsWith("_#Hans")) {
                    localeText = o_2.a(language, "_CN");
                } else {
                    String formatted = AdPlatformSettings.formatLocale(language, country);
                    if (formatted != null) {
                        localeText = formatted;
                    }
                }
            } else {
                String formatted = AdPlatformSettings.formatLocale(language, LocaleUtils.getLocale().getCountry());
                if (formatted != null) {
                    localeText = formatted;
                }
            }
        }
        this.sysLang = localeText;
        String connectedType = null;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    // Every CONNECTED entry overwrites the previous one, so with several connected
                    // networks the last in the array wins. If none is connected or the context is
                    // null, networkType stays null.
                    for (int index = 0; index < allNetworkInfo.length; index++) {
                        if (allNetworkInfo[index].getState() == NetworkInfo.State.CONNECTED) {
                            connectedType = allNetworkInfo[index].getTypeName();
                        }
                    }
                }
            }
        }
        this.networkType = connectedType;
        AgentCore agentCore2 = AgentCore.instance;
        // appLang is read from the cache only while AgentCore holds null. A failed read stores an
        // empty string, which is non-null, so it is never retried in this process.
        if (agentCore2.appLang == null) {
            String cachedLanguage = "";
            try {
                cachedLanguage = AppCache.getString("language");
            } catch (Throwable ignored) {
            }
            agentCore2.appLang = cachedLanguage;
        }
        this.appLang = agentCore2.appLang;
        this.sysVersion = String.valueOf(Build.VERSION.SDK_INT);
        // These are read from Resources.getSystem() rather than the passed context, so they are
        // filled even when the context is null.
        this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        this.screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        long memoryBytes = AdUtils.INSTANCE.getLongValue("memory", 0L);
        // Zero marks an unknown value. Memory is re-read only then and saved only when nonzero, so
        // a failed or zero read is retried on the next construction.
        if (memoryBytes == 0) {
            try {
                memoryBytes = SystemUtils.getTotalMemory();
                if (memoryBytes != 0) {
                    AdUtils.INSTANCE.saveLong("memory", memoryBytes);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        long storageBytes = AdUtils.INSTANCE.getLongValue("storage", 0L);
        // Unlike memory, a missing or unreadable external storage becomes -1, which is nonzero and
        // gets saved, so that result is reused on later constructions. The total is block count
        // times block size: for example, 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes.
        if (storageBytes == 0) {
            try {
                Random random = SystemUtils.random;
                try {
                    if (Environment.getExternalStorageState().equals("mounted")) {
                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                        StatFs statFs = new StatFs(externalStorageDirectory.getPath());
                        long blockSize = statFs.getBlockSizeLong();
                        storageBytes = statFs.getBlockCountLong() * blockSize;
                    } else {
                        storageBytes = -1;
                    }
                } catch (Exception ignored) {
                    storageBytes = -1;
                }
                if (storageBytes != 0) {
                    AdUtils.INSTANCE.saveLong("storage", storageBytes);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Sizes are reported in GiB.
        String memoryText = "";
        try {
            // Bytes are divided by 1,073,741,824 and printed with two decimals in Locale.ENGLISH,
            // so the separator is a dot. For example, 4,294,967,296 bytes give "4.00", while a
            // stored -1 prints as "-0.00".
            memoryText = String.format(Locale.ENGLISH, "%.2f", Double.valueOf(memoryBytes / 1.073741824E9));
        } catch (Throwable ignored) {
        }
        this.memory = memoryText;
        String storageText = "";
        try {
            storageText = String.format(Locale.ENGLISH, "%.2f", Double.valueOf(storageBytes / 1.073741824E9));
        } catch (Throwable ignored) {
        }
        this.storage = storageText;
        AgentCore agentCore3 = AgentCore.instance;
        // The channel is cached in AgentCore.cachedGuid under the same null-only lookup rule as
        // appLang.
        if (agentCore3.cachedGuid == null) {
            String cachedChannel = "";
            try {
                cachedChannel = AppCache.getString("channel");
            } catch (Throwable ignored) {
            }
            agentCore3.cachedGuid = cachedChannel;
        }
        this.channel = agentCore3.cachedGuid;
    }

    // Builds the text that ServerRequest signs: key=value pairs joined with no separators,
    // starting with os=1 and with ip left empty, in the same key order as the property JSON. Null
    // fields print as "null", and changing any key or the order changes every signature.
    public final String toString() {
        return "os=1" + ("device_id=" + this.deviceId + "guid=" + this.guid + "user_id=" + this.userId + "ip=" + ("device_model=" + deviceModel + "brand=" + this.brand + "carrier=" + this.carrier + "sys_lang=" + this.sysLang + "network_type=" + this.networkType + "app_lang=" + this.appLang + "sys_version=" + this.sysVersion + "app_version=" + this.appVersion + "screen_width=" + this.screenWidth + "screen_height=" + this.screenHeight + "memory=" + this.memory + "storage=" + this.storage + "channel=" + this.channel));
    }
}
