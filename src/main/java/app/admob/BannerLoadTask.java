/*
 * Runs once per load on the main thread and fixes the setup order: choose a context, create and
 * size the AdView, store it on the BannerAdapter, parse floor and server eCPM from the extras,
 * attach the paid and ad listeners, then request the ad. The listeners share the adapter's fields
 * with showAd: showing and impressionPending decide whether an impression is reported now or
 * later, and adSourceId, filled on load, selects code-carrying reports. Load success and failure
 * reach the price store only when a positive floor was given.
 */
package app.admob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import app.ads.AdUtils;
import com.health.luna.CustomApp;
import lifecycle.AppForeground;
import pricing.AdmobPriceStore;

import java.util.Map;
import java.util.Stack;

/**
 * Builds the AdView, attaches its listeners and starts the banner load. BannerAdapter.loadAd posts it
 * to the main looper.
 */
public final class BannerLoadTask implements Runnable {
    /**
     * Size code from the load's adflag; 1002 selects the medium rectangle unless inlineAdaptive is
     * set.
     */
    public final int adType;
    public final boolean activityContext;
    public final Map extras;
    public final boolean inlineAdaptive;
    /**
     * Comes from banner style 40103; like activityContext it prefers the top activity as context,
     * and it also selects request mode 2.
     */
    public final boolean forceActivity;
    public final BannerAdapter banner;
    
    public BannerLoadTask(BannerAdapter banner, boolean activityContext, boolean forceActivity,int adType, boolean inlineAdaptive, Map extras) {
        this.banner = banner;
        this.activityContext = activityContext;
        this.forceActivity = forceActivity;
        this.adType = adType;
        this.inlineAdaptive = inlineAdaptive;
        this.extras = extras;
    }
    
    @Override
    public final void run() {
        
        // Reset so that an impression arriving before the next showAd() call is held as pending instead
        // of being reported.
        banner.showing = false;

        Context context = null;

        boolean is_activity = forceActivity;

        // 优先使用栈顶Activity作为Context
        if (activityContext || is_activity){
            Stack<Activity> tmp;
            tmp = AppForeground.Holder.INSTANCE.activities;
            try {
                if (!tmp.empty()){
                    context = tmp.lastElement();
                }
            }catch (Throwable e){}
        }
        if (context == null){
            context = CustomApp.getContextWrapper();
        }

        AdView adView = new AdView(context);
        // Stored on the adapter before loading so showAd, release and the listeners all act on
        // this view.
        banner.adView = adView;

        banner.adSize = adType;

        AdSize adSize = null;
        // Inline adaptive wins over the size code, using the screen width in dp with a maximum
        // height of 250; otherwise 1002 gives the fixed medium rectangle and any other code an
        // anchored adaptive banner across the screen width.
        if (inlineAdaptive) {
            adSize = AdSize.getInlineAdaptiveBannerAdSize(BannerAdapter.getScreenWidthDp(context), 250);
        } else {
            if (adType == 1002) {
                // 300*250
                adSize = AdSize.MEDIUM_RECTANGLE;
            }else {
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, BannerAdapter.getScreenWidthDp(context));
            }
        }

        adView.setAdSize(adSize);

        adView.setAdUnitId(banner.adUnitId);

        double localCpmForFloor = -1;
        double localCpmForServer = -1;
        String pid = "";
        // Both values start at -1, meaning no floor and no server eCPM.
        if (this.extras != null){
            try{

                // The floor arrives as a string scaled by 100, so "150" gives 1.5. A missing key
                // leaves pid null and the floor at -1; pid keeps the raw string and is passed on
                // to the request builder.
                pid = ((String)this.extras.get("arg_cpm_for_floor"));
                if (!TextUtils.isEmpty(pid)){

                    localCpmForFloor = Double.parseDouble(pid) / 100;
                }

                // Unboxing needs a Double, so a missing key or another type throws, is swallowed
                // and leaves the server eCPM at -1; an unparsable floor string also skips this
                // line, so both stay -1.
                localCpmForServer = ((Double)this.extras.get("arg_cpm_for_server"));
            }catch(Exception e){}

        }

        // Type 0 routes paid events to this task's banner; the floor passed is the parsed one or
        // -1.
        adView.setOnPaidEventListener(new RunnablePaidListener(this, localCpmForFloor,0));

        // Final copies, because the anonymous listener cannot capture locals that are reassigned
        // above.
        final double finalCpm = localCpmForFloor;
        final double finalMSdkCpm = localCpmForServer;

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdImpression() {

                // An impression can arrive before showAd() adds the view. It is then deferred, and showAd()
                // reports it.
                if (banner.showing){

                    AdLog.d("third", new StringBuilder("[Admob] [Banner] show成功，adId：").append(banner.adUnitId).toString());

                    int code = AdHelper.getPlatformCode(banner.adSourceId);
                    if (code > -1) {
                        banner.reportPlayCode(code);
                    } else {
                        banner.reportPlay();
                    }
                }else {
                    banner.impressionPending = true;
                }

            }

            @Override
            public void onAdLoaded() {
                final double localCpm = finalCpm;
                final double msdkCpm = finalMSdkCpm;

                AdLog.d("third", "[Admob] [Banner] 加载成功，adId：" + banner.adUnitId + " Collapsible:" + banner.adView.isCollapsible() +
                        ", message：" + adView.getResponseInfo());

                // Only a positive floor is recorded and becomes floorEcpm; with -1 floorEcpm keeps
                // whatever it held.
                if (localCpm > 0){
                    AdmobPriceStore.getInstance().recordLoaded(localCpm, banner.adUnitId);
                    banner.floorEcpm = AdUtils.roundEcpm(localCpm);
                }

                // A known platform code ends with reportCode(code). Every other path, including an
                // exception, ends in reportLoadedEcpm, so the load result is always reported.
                try{
                    AdapterResponseInfo loadedAdapterResponseInfo = banner.adView.getResponseInfo().getLoadedAdapterResponseInfo();
                    if (loadedAdapterResponseInfo != null){

                        banner.adSourceId = loadedAdapterResponseInfo.getAdSourceId();
                        banner.adSourceInstanceId = loadedAdapterResponseInfo.getAdSourceInstanceId();

                        int code = AdHelper.getPlatformCode(banner.adSourceId);
                        if (code > -1){

                            double platformEcpm = localCpm;
                            double msdkEcpm = msdkCpm;

                            // Example: floor 1.2 against a cached 1.0 reports eCPM 1.2; with
                            // nothing cached it must beat the server eCPM, and a server value of
                            // -1 from a failed parse is beaten by any positive floor.
                            if (platformEcpm > 1e-12) {
                                String adUnitPid = banner.adUnitId + "_" + String.valueOf(4);
                                double Ecpm = AdmobEcpmUtil.getInstance().getEcpm(adUnitPid);
                                if (Ecpm > 1e-12) {
                                    if (platformEcpm > Ecpm) {
                                        banner.reportEcpm(platformEcpm);
                                    }
                                } else {
                                    if (platformEcpm > msdkEcpm) {
                                        banner.reportEcpm(platformEcpm);
                                    }
                                }
                            }

                            banner.reportCode(code);
                        }else {

                            BannerAdapter.reportLoadedEcpm(banner, localCpm, msdkCpm);
                        }
                    }else {
                        BannerAdapter.reportLoadedEcpm(banner, localCpm, msdkCpm);
                    }
                }catch(Exception e){

                    e.printStackTrace();

                    BannerAdapter.reportLoadedEcpm(banner, localCpm, msdkCpm);
                }

            }

            @Override
            public void onAdOpened() {
                AdLog.d("third", new StringBuilder("[Admob] [Banner] 点击，adId：").append(banner.adUnitId).toString());

                // A known platform code is reported through reportFail(code), otherwise
                // reportClick(), as on the app open click path.
                int code = AdHelper.getPlatformCode(banner.adSourceId);
                if (code > -1){
                    banner.reportFail(code);
                }else {
                    banner.reportClick();
                }
            }

            @Override
            public void onAdClosed() {
                AdLog.d("third", new StringBuilder("[Admob] [Banner] 关闭，adId：").append(banner.adUnitId).toString());
                banner.reportClose();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                final double tmpCpm = finalCpm;
                // Failures reach the price store only for loads that had a positive floor.
                if (tmpCpm > 0) {
                    AdmobPriceStore.getInstance().recordFailed(tmpCpm, banner.adUnitId);
                }

                String errMsg = "[Admob] [Banner] 加载失败，adId：" +
                        banner.adUnitId + " code：" + loadAdError.getCode() + " message：" + loadAdError.toString();
                AdLog.d("third", errMsg);
                // -1001 plus the SDK code marks a load failure reported by the SDK; a throw while
                // starting the load uses -2006 below.
                banner.reportErrorDetail(-1001,
                        loadAdError.getCode(), "AdMob" + " no msg, BannerAd Load Fail, errorMsg = " + loadAdError.toString());
            }
        });

        try {

            AdLog.d("third", "[Admob] [Banner] 开始加载，adId：" + banner.adUnitId);

            // Request mode is 2 when forceActivity is set, else 1 for activityContext, else 0; pid
            // is the raw floor string from the extras.
            adView.loadAd(AdHelper.buildCollapsibleRequest((is_activity ? 2 : (activityContext ? 1 : 0)), pid).build());

        }catch (Throwable e){
            // Any throw while starting the load becomes a -2006 error report; a failure inside
            // that report is swallowed too, so run never throws.
            try {
                String errMsg = "[Admob] [Banner] 加载失败，adId：" +
                        banner.adUnitId + " code：-2006 message：" + ThrowableLogHelper.exception(e);
                AdLog.d("third", errMsg);
                banner.reportErrorDetail(-2006,
                        0, "load banner exception, platformId = 4error : " + ThrowableLogHelper.exception(e));
            }catch (Throwable e1){}

        }
        
    }
    

}
