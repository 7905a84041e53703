/*
 * Wraps one AdMob app open ad as an interstitial-style adapter. loadAd picks the ad unit and posts
 * the load work to the main thread. AppOpenLoadCallback stores the loaded ad in appOpenAd and
 * fills the floor and ad-source fields, which showAd, AppOpenFullScreenCallback and
 * LoadPaidListener then read. showAd needs a stored ad and an activity; after release it returns
 * false until another load succeeds.
 */
package app.admob;

import com.jalvator.ads.admanager.log.AdLog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import app.bidding.BidResult;
import app.debug.AdPlatformSettings;
import lifecycle.AppForeground;

import java.util.Map;

public final class AppOpenAdapter extends com.jalvator.ads.optActualAd.impl.InterstitialAdapter<AppOpenAd> {
    public final String tag = AppOpenAdapter.class.getSimpleName();
    /**
     * Main-looper handler; loadAd posts its work here, so the load starts on the UI thread
     * whichever thread calls loadAd.
     */
    public final Handler handler;
    public String adUnitId = "";
    
    public String adSourceId;
    public String adSourceInstanceId;

    // 点击计数
    public int clickCount;

    /**
     * Holds the ad stored by AppOpenLoadCallback.onAdLoaded; null before a load and after release,
     * in which case showAd returns false.
     */
    public AppOpenAd appOpenAd;
    /**
     * Rounded floor eCPM of the last load that had a positive floor, or -1; LoadPaidListener
     * compares the rounded paid value with it.
     */
    public double floorEcpm;

    public AppOpenAdapter(com.jalvator.ads.optActualAd.impl.AdStatusListener listener) {
        super(listener);
        this.handler = new Handler(Looper.getMainLooper());
        this.clickCount = 0;
        this.adSourceId = "";
        this.adSourceInstanceId = "";
        this.floorEcpm = -1;
    }
    
    @Override
    public final void loadAd(int adflag, final String adId, final Map<String, Object> adShow) {
        final boolean client = adflag == 1;
        
        // Test mode is checked against the inherited priority and swaps in a fixed unit id;
        // otherwise the caller's id is used as given.
        if (AdPlatformSettings.isTestMode(priority)) {
            // Replace test ad unit
            adUnitId = "ca-app-pub-3940256099942544/9257395921";
        } else {
            // 不是测试模式，赋原来的值
            adUnitId = adId;
        }

        // cli is 1 when adflag is 1 and 2 for any other value; it is posted together with this
        // adapter, the extras map and the value 4.
        final int cli = client ? 1 : 2;
        handler.post(new androidx.profileinstaller.a_2(this, adShow, cli, 4));
    }
    
    @Override
    public final boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", new StringBuilder("[Admob] [开屏] 开始调用show，adId：").append(adUnitId).toString());

        if (appOpenAd == null || activity == null) {
            return false;
        }

        try {
            // Refreshes the ad source fields at show time so the play and click reports in
            // AppOpenFullScreenCallback map to a platform code; any failure is printed and the
            // show goes on with the previous values.
            AdapterResponseInfo loadedAdapterResponseInfo = appOpenAd.getResponseInfo().getLoadedAdapterResponseInfo();
            if (loadedAdapterResponseInfo != null) {

                adSourceId = loadedAdapterResponseInfo.getAdSourceId();
                adSourceInstanceId = loadedAdapterResponseInfo.getAdSourceInstanceId();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        AdLog.d("third", new StringBuilder("[Admob] [开屏] 开始show，adId：").append(adUnitId).toString());

        // 每次show重置点击计数
        clickCount = 0;
        appOpenAd.show(activity);
        return true;
    }
    
    @Override
    public final boolean forceClose() {
        // Returns true only when it closed an AdMob ad screen in front; any other foreground
        // activity, or none, is left alone and false is returned.
        Activity resumed = AppForeground.Holder.INSTANCE.getCurrentActivity();
        if (resumed != null && resumed.getClass().getName().contains("com.google.android.gms.ads.AdActivity") &&
                !resumed.isFinishing()) {
            resumed.finish();
            return true;
        }
        return false;
    }
    
    @Override
    public final void loadBidAd(int rocket, BidResult bid, String ext) {
        // 无需实现
    }
    
    @Override
    public final void release() {
        // Only drops the reference; the ad object gets no other call here.
        if (appOpenAd != null) {
            appOpenAd = null;
        }
    }

    // 上报loaded数据
    public static void reportLoadedEcpm(AppOpenAdapter host, double platformEcpm, double msdkEcpm) {
        // platformEcpm goes to reportEcpm() only if it beats the cached eCPM for adUnitId plus "_4". When
        // no cached value above 1e-12 exists, it must beat msdkEcpm instead. For example, 1.2
        // passes against a cached 1.0, but with nothing cached and msdkEcpm 1.5 it does not. reportReward()
        // is called in every case.
        if (platformEcpm > 1e-12) {
            // The cache key is the ad unit id plus the suffix _4, so unit abc looks up abc_4.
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
        host.reportReward();
    }
}
