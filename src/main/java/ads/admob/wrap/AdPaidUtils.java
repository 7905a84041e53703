/*
 * Converts an AdMob paid-event value into the SDK's AdPaid record, and computes MD5 hex digests of
 * strings. Both helpers are static and keep no state between calls.
 */
package ads.admob.wrap;

import com.google.android.gms.ads.AdValue;
import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform;

import java.math.BigDecimal;
import java.security.MessageDigest;

public final class AdPaidUtils {

    public static String tag;

    /**
     * Maps the SDK precision type to the code stored in AdPaid: 1 becomes 2, 2 becomes 3, 3
     * becomes 1 and any other value becomes 0. It divides the micros amount by 1000 and tags the
     * record with platform 28, -1 and an empty string.
     */
    public static AdPaid convertPaid(int adType, AdValue adValue) {
        int precisionType = adValue.getPrecisionType();
        int precision = 2;
        long microsValue = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        AdLog.e("AdSDKLog","precisionType:" + precisionType + "|valueMicros:" + microsValue + "|currencyCode:" + currencyCode);
        switch (precisionType) {
            case 1:
                precision = 2;
                break;
            case 2:
                precision = 3;
                break;
            case 3:
                precision = 1;
                break;
            default:
                precision = 0;
                break;
        }
        BigDecimal bigDecimal = new BigDecimal(microsValue);
        BigDecimal divisor = new BigDecimal(1000);
        // A whole number divided by 1000 at scale 3 is always exact, so the rounding mode never
        // alters the value; 1,234,567 micros gives 1234.567 and 1500 gives 1.5.
        BigDecimal result = bigDecimal.divide(divisor, 3, BigDecimal.ROUND_HALF_UP);
        AdPaid adPaid = new AdPaid(result.doubleValue(), currencyCode, precision,
                OptAdPlatform.getPlatFormName(28), adType, -1, "");
        return adPaid;
    }

    /**
     * Hashes the bytes of text in the default charset; if MD5 is unavailable, it prints the error
     * and returns an empty string.
     */
    public static String md5(String text) {
        MessageDigest m;
        try {
            m = MessageDigest.getInstance("MD5");
        } catch (Exception w) {
            System.out.println(w.getMessage());
            return "";
        }
        byte[] d = m.digest(text.getBytes());
        StringBuilder buffer = new StringBuilder(40);
        for (byte b : d) {
            // A byte whose high nibble is zero gets a leading 0, so every byte yields two hex
            // digits and the 16-byte digest yields 32 characters; 0x0A becomes "0a" and -1 becomes
            // "ff".
            if ((b & 255) >> 4 == 0) {
                buffer.append("0").append(Integer.toHexString(b & 255));
            } else {
                buffer.append(Integer.toHexString(b & 255));
            }
        }
        return buffer.toString();
    }
}
