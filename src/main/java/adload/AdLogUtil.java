package adload;

import com.jalvator.ads.ad.data.OptAdInfoInner;

/** The lite mix strategy: counts requests, loads and shows of an instance in this process. */
public final class AdLogUtil {
    public static int counter;
    public static int state;

    private AdLogUtil() {
    }

    public static void start(OptAdInfoInner info) {
        LoadRequester.request(info);
    }

    public static void onLoadSuccess(OptAdInfoInner info) {
        AdListUtil.updateLoadResult(info, true);
    }

    public static void onShowSuccess(OptAdInfoInner info) {
        CloudSmithFrequencyLimit.getInstance().onAdShow(info);
    }
}
