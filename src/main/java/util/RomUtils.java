/*
 * Keeps lowercase name lists for each maker, a matcher that compares brand or manufacturer against
 * one list by exact equality, and a reflective reader for system properties. The romInfo field is
 * a shared static slot that callers fill.
 */
package util;

import java.lang.reflect.Method;

/** Which phone maker's system the device runs, found from Build.BRAND / MANUFACTURER and system properties. */
public final class RomUtils {

    /**
     * Each list holds the lowercase spellings one maker may report; isRightRom uses equals, so
     * "Xiaomi" matches nothing unless the caller lowercases it first.
     */
    public static final String[] ROM_HUAWEI = {"huawei"};
    public static final String[] ROM_VIVO = {"vivo"};
    public static final String[] ROM_XIAOMI = {"xiaomi"};
    public static final String[] ROM_OPPO = {"oppo"};
    public static final String[] ROM_LEECO = {"leeco", "letv"};
    public static final String[] ROM_360 = {"360", "qiku"};
    public static final String[] ROM_ZTE = {"zte"};
    public static final String[] ROM_ONEPLUS = {"oneplus"};
    public static final String[] ROM_NUBIA = {"nubia"};
    public static final String[] ROM_COOLPAD = {"coolpad", "yulong"};
    public static final String[] ROM_LG = {"lg", "lge"};
    public static final String[] ROM_GOOGLE = {"google"};
    public static final String[] ROM_SAMSUNG = {"samsung"};
    public static final String[] ROM_MEIZU = {"meizu"};
    public static final String[] ROM_LENOVO = {"lenovo"};
    public static final String[] ROM_SMARTISAN = {"smartisan", "deltainno"};
    public static final String[] ROM_HTC = {"htc"};
    public static final String[] ROM_SONY = {"sony"};
    public static final String[] ROM_GIONEE = {"gionee", "amigo"};
    public static final String[] ROM_MOTOROLA = {"motorola"};

    /** Null until the first notification detects the ROM. */
    public static RomInfo romInfo;

    private RomUtils() {
    }

    /**
     * Returns true at the first name equal to either value; a null brand or manufacturer just
     * fails that comparison, and an empty names array gives false.
     */
    public static boolean isRightRom(String brand, String manufacturer, String[] names) {
        for (String name : names) {
            if (name.equals(brand) || name.equals(manufacturer)) {
                return true;
            }
        }
        return false;
    }

    /** The system property [propName], or "" when it cannot be read. */
    public static String getRomVersion(String propName) {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; any
            // lookup or invocation failure falls to the catch and yields "".
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            Object value = get.invoke(null, propName, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static class RomInfo {
        public String name;
        public String version;
    }
}
