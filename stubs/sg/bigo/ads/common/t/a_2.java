// Stand-in for Bigo Ads' internal error log (a_2 in the shrunk build): a(code, subCode, domain, message) logs the error.
package sg.bigo.ads.common.t;

import android.util.Log;

public final class a_2 {
    public static void a(int code, int subCode, String domain, String message) {
        Log.w("BigoAds", domain + " " + code + "/" + subCode + ": " + message);
    }
}
