/*
 * Static helpers for AdMob loads and revenue. The two request builders put a price floor under the
 * "rusd" network-extras key, and the second can also add a collapsible banner placement. buildPaid
 * turns an AdValue into an AdPaid record, using getPlatformCode for the ad source. floorOf,
 * floorCpm and serverCpmOf read the floor and server eCPM from a load's extras map, and floorCpm
 * turns floorOf's text into a price.
 */
package app.admob;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;

import java.util.Map;
import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.UUID;

public final class AdHelper {
    public static String cachedValue;

    /**
     * Builds the revenue record; adType is the caller's format code and sourceInstanceId the ad source instance id.
     */
    public static AdPaid buildPaid(int adType, AdValue adValue, String adSourceId, String sourceInstanceId) {
        // An unknown or null source id gives -1, which is passed into the record unchanged.
        int platformCode = getPlatformCode(adSourceId);
        // Any precision type other than 1 to 3, for example 0, keeps precision code 0.
        int precision = 0;
        int precisionType = adValue.getPrecisionType();
        long valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        // Maps AdMob precision types to the AdPaid precision codes.
        if (precisionType == 1) {
            precision = 2;
        } else if (precisionType == 2) {
            precision = 3;
        } else if (precisionType == 3) {
            precision = 1;
        }
        // Micros are divided by 1000 at scale 3 with rounding mode 4 (ROUND_HALF_UP), so the
        // result is 1000 times the currency amount. For example, 1,234,567 micros (1.234567 units)
        // becomes 1234.567. Dividing an integer by 1000 at scale 3 is exact, so no rounding ever
        // applies.
        BigDecimal divide = new BigDecimal(valueMicros).divide(new BigDecimal(1000), 3, 4);
        // The platform name is always looked up with code 4, whatever the source; the source's own
        // platformCode is passed in separately.
        return new AdPaid(divide.doubleValue(), currencyCode, precision, OptAdPlatform.getPlatFormName(4), adType, platformCode, sourceInstanceId);
    }

    /**
     * A null or empty floor adds no key, so the builder still gets an extras bundle, just an empty
     * one.
     */
    public static AdRequest.Builder buildAdmobRequest(String floor) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(floor)) {
            StringBuilder sb = new StringBuilder();
            sb.append("设置Admob底价：");
            sb.append(floor);
            AdLog.d("admob动态底价", sb.toString());
            bundle.putString("rusd", floor);
        }
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle);
    }

    /**
     * Position 1 asks for a bottom collapsible banner and 2 for a top one; any other value leaves
     * the collapsible keys out. Each collapsible request gets a fresh random UUID as its request
     * id.
     */
    public static AdRequest.Builder buildCollapsibleRequest(int collapsiblePosition, String floor) {
        Bundle bundle = new Bundle();
        if (collapsiblePosition == 1) {
            bundle.putString("collapsible", "bottom");
            bundle.putString("collapsible_request_id", UUID.randomUUID().toString());
        } else if (collapsiblePosition == 2) {
            bundle.putString("collapsible", "top");
            bundle.putString("collapsible_request_id", UUID.randomUUID().toString());
        }
        if (!TextUtils.isEmpty(floor)) {
            StringBuilder sb = new StringBuilder();
            sb.append("设置Admob底价：");
            sb.append(floor);
            AdLog.d("admob动态底价", sb.toString());
            bundle.putString("rusd", floor);
        }
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle);
    }

    // Hex-encoded MD5 of the string, or "" when MD5 is unavailable.
    public static String md5(String text) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return "";
        }
        // getBytes uses the platform default charset, and a null text throws before any hashing.
        byte[] digest = messageDigest.digest(text.getBytes());
        StringBuilder sb = new StringBuilder(40);
        for (byte b : digest) {
            // Bytes below 16 get a leading zero so every byte is two hex digits, for example 0x0a
            // becomes "0a" rather than "a". A 16-byte MD5 digest therefore always yields 32
            // characters.
            if (((b & 255) >> 4) == 0) {
                sb.append("0");
                sb.append(Integer.toHexString(b & 255));
            } else {
                sb.append(Integer.toHexString(b & 255));
            }
        }
        return sb.toString();
    }

    // Maps AdMob ad source ids to platform codes; -1 for unknown sources.
    public static int getPlatformCode(String adSourceId) {
        if ("11198165126854996598".equals(adSourceId)) {
            return 11;
        }
        if ("3525379893916449117".equals(adSourceId)) {
            return 6;
        }
        // Matching is exact string equality, so null or any unlisted id falls through to -1. Two
        // ids share code 9 and two share code 14.
        if ("1063618907739174004".equals(adSourceId) || "1328079684332308356".equals(adSourceId)) {
            return 9;
        }
        return ("1357746574408896200".equals(adSourceId) || "6250601289653372374".equals(adSourceId)) ? 14 : -1;
    }

    /** The floor of a load's extras ("arg_cpm_for_floor", in hundredths, as text); empty when none. */
    public static String floorOf(Map extras) {
        Object floor = extras == null ? null : extras.get("arg_cpm_for_floor");
        // A value of any other type, such as a number, counts as no floor and gives "".
        return floor instanceof String ? (String) floor : "";
    }

    /** The floor as a price (hundredths to units), -1 when none or not a number. */
    public static double floorCpm(String floor) {
        try {
            // For example, "150" becomes 1.5, while "abc" throws NumberFormatException and yields
            // -1.
            return TextUtils.isEmpty(floor) ? -1 : Double.parseDouble(floor) / 100;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The server's eCPM of a load's extras ("arg_cpm_for_server"), -1 when none. */
    public static double serverCpmOf(Map extras) {
        Object cpm = extras == null ? null : extras.get("arg_cpm_for_server");
        // Only a boxed Double counts; an Integer or a String under the key gives -1.
        return cpm instanceof Double ? (Double) cpm : -1;
    }
}
