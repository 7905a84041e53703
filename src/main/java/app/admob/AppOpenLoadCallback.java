/*
 * Handles the result of an AdMob app open load for one AppOpenAdapter. On success it stores the ad
 * on the adapter, attaches the paid listener and the full-screen callback that showAd relies on,
 * records the dynamic floor and reports the load, choosing between a platform-code report and the
 * eCPM-plus-reward report. On failure it records the failed floor and reports an error. Floor and
 * server eCPM are fixed at construction.
 */
package app.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import org.jetbrains.annotations.NotNull;

import app.ads.AdUtils;
import pricing.AdmobPriceStore;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdapter adapter;
    /**
     * Dynamic floor eCPM for this load; zero or less means no floor was set, so the price store is
     * left untouched.
     */
    public final double cpm;
    /**
     * Server-side eCPM, used only as the bar the floor must beat when no cached eCPM exists.
     */
    public final double threshold;
    
    public AppOpenLoadCallback(AppOpenAdapter adapter, double floorCpm, double cpmForServer) {
        this.adapter = adapter;
        this.cpm = floorCpm;
        this.threshold = cpmForServer;
    }
    
    @Override
    public final void onAdFailedToLoad(@NonNull @NotNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        
        AppOpenAdapter host = adapter;
        // Only loads made with a positive floor feed the failure into the price store.
        if (cpm > 0) {
            AdmobPriceStore.getInstance().recordFailed(cpm, host.adUnitId);
        }
        String errMsg = "[Admob] [开屏] 加载失败，adId：" +
                host.adUnitId + " code：" + loadAdError.getCode() + " message：" + loadAdError.toString();
        AdLog.d("third", errMsg);
        host.reportErrorDetail(-1001,
                loadAdError.getCode(), "AdMob" + " no msg,  onAdFailedToLoad errorMsg = " + loadAdError.toString());
    }
    
    @Override
    public final void onAdLoaded(@NonNull AppOpenAd loadedAd) {
        final double serverCpm = threshold;

        super.onAdLoaded(loadedAd);

        AppOpenAdapter host = adapter;

        AdLog.d("third", "[Admob] [开屏] 加载成功，adId：" + host.adUnitId +
                ", message：" + loadedAd.getResponseInfo());
        
        // Stored on the adapter so showAd can display it and release can drop it.
        host.appOpenAd = loadedAd;

        // Type 0 makes LoadPaidListener treat this callback as its target; the floor is passed so
        // paid values can be compared with it.
        host.appOpenAd.setOnPaidEventListener(new LoadPaidListener(this, cpm, 0));
        host.appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));

        if (cpm > 0) {
            AdmobPriceStore.getInstance().recordLoaded(cpm, host.adUnitId);
            // For example, a floor of 1.5 records a load at 1.5 and sets floorEcpm to its rounded
            // value, so later paid events that round to the same value are not recorded again.
            host.floorEcpm = AdUtils.roundEcpm(cpm);
        }

        // 上报loaded数据
        try{
            // A known platform code repeats the eCPM check inline and ends with reportCode(code). Every
            // other path, including any exception, ends in reportLoadedEcpm and therefore reportReward(), so
            // the load result is always reported.
            AdapterResponseInfo loadedAdapterResponseInfo = host.appOpenAd.getResponseInfo().getLoadedAdapterResponseInfo();
            if (loadedAdapterResponseInfo != null){

                host.adSourceId = loadedAdapterResponseInfo.getAdSourceId();
                host.adSourceInstanceId = loadedAdapterResponseInfo.getAdSourceInstanceId();

                int code = AdHelper.getPlatformCode(host.adSourceId);
                if (code > -1){

                    double platformEcpm = cpm;
                    double msdkEcpm = serverCpm;

                    // Example: floor 2.0 against a cached 1.8 reports eCPM 2.0; floor 2.0 with
                    // nothing cached and server eCPM 2.5 skips it; reportCode follows in both
                    // cases.
                    if (platformEcpm > 1e-12) {
                        String adUnitPid = host.adUnitId + "_" + String.valueOf(4);
                        double Ecpm = AdmobEcpmUtil.getInstance().getEcpm(adUnitPid);
                        if (Ecpm > 1e-12) {
                            if (platformEcpm > Ecpm) {
                                host.reportEcpm(platformEcpm);
                            }
                        } else {
                            if (platformEcpm > msdkEcpm) {
                                host.reportEcpm(platformEcpm);
                            }
                        }
                    }
                    host.reportCode(code);
                }else {

                    AppOpenAdapter.reportLoadedEcpm(host, cpm, serverCpm);
                }
            }else {

                AppOpenAdapter.reportLoadedEcpm(host, cpm, serverCpm);
            }
        }catch (Exception e){
            e.printStackTrace();

            AppOpenAdapter.reportLoadedEcpm(host, cpm, serverCpm);
        }

    }
}
