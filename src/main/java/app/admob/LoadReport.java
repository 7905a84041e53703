package app.admob;

import com.jalvator.ads.optActualAd.impl.AdAdapterBase;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

/** The load report the AdMob controllers share. */
final class LoadReport {
    private LoadReport() {
    }

    /**
     * Reports a loaded ad: its price when it beats the eCPM stored for the unit (or, with none
     * stored, the server's), then the load, with the source network's code when it is known.
     */
    static void reportLoaded(AdAdapterBase<?> host, String adId, String adSourceId, double cpm, double serverCpm) {
        if (cpm > 1e-12) {
            double stored = AdmobEcpmUtil.getInstance().getEcpm(adId + "_" + 4);
            if (stored > 1e-12 ? cpm > stored : cpm > serverCpm) {
                host.reportEcpm(cpm);
            }
        }
        int code = AdHelper.getPlatformCode(adSourceId);
        if (code > -1) {
            host.reportCode(code);
        } else {
            host.reportReward();
        }
    }
}
