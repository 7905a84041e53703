/*
 * Wraps an AdMob banner AdView as a banner adapter. loadAd resolves the ad unit and style flags
 * and posts a BannerLoadTask, which builds the AdView, stores it here and reports load,
 * impression, click and close through this adapter. showAd places the view in a container and
 * settles an impression that arrived earlier; the showing and impressionPending flags carry that
 * handshake between the task's listener and showAd. release destroys the view.
 */
package app.admob;

import com.jalvator.ads.admanager.log.AdLog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import app.bidding.BidResult;
import app.debug.AdPlatformSettings;
import ui.pager.DensityUtils;

import java.util.Map;
import java.util.Objects;

public final class BannerAdapter extends com.jalvator.ads.optActualAd.impl.BannerAdapter<AdView> {
    /**
     * Size code copied from the load's adflag, -1 until a load task runs; 1002 makes showAd add
     * the view at 300x250 dp, any other value adds it at its own size.
     */
    public int adSize = -1;
    /**
     * Set by the impression listener when an impression arrives before showAd; showAd reports it
     * once and clears it.
     */
    public boolean impressionPending;
    /**
     * True from showAd until the next load task or release; while false, impressions are deferred
     * instead of reported.
     */
    public boolean showing;
    public String adUnitId = "";
    
    public final Handler handler;
    
    public AdView adView;
    
    public String adSourceId;
    public String adSourceInstanceId;
    /**
     * Rounded dynamic floor of the last load with a positive floor, or -1; RunnablePaidListener
     * compares rounded paid values with it.
     */
    public double floorEcpm;
    
    public BannerAdapter(com.jalvator.ads.optActualAd.impl.AdStatusListener listener) {
        super(listener);
        this.handler = new Handler(Looper.getMainLooper());
        this.adSourceId = "";
        this.adSourceInstanceId = "";
        this.floorEcpm = -1;
    }
    
    @Override
    public final void loadAd(int adflag, final String adId, @NonNull final Map adShow) {
        if (AdPlatformSettings.isTestMode(priority)) {
            adUnitId = "ca-app-pub-3940256099942544/6300978111";
        } else {
            adUnitId = adId;
        }
        
        // Objects.equals boxes the constant to Integer, so only an Integer value under
        // arg_ad_banner_style matches; a missing key or another numeric type leaves all three
        // flags false, and one value sets at most one flag.
        final boolean inlineAdaptive = Objects.equals(adShow.get("arg_ad_banner_style"), 40101);
        final boolean activityContext = Objects.equals(adShow.get("arg_ad_banner_style"), 40102);
        final boolean activityLoadTimeout = Objects.equals(adShow.get("arg_ad_banner_style"), 40103);

        // The adflag travels as the task's adType and later becomes adSize; the third flag is
        // passed as forceActivity.
        handler.post(new BannerLoadTask(this,activityContext, activityLoadTimeout,adflag, inlineAdaptive, adShow));
    }
    
    @Override
    public final boolean showAd(final ViewGroup viewGroup) {

        AdLog.d("third", new StringBuilder("[Admob] [Banner] 开始调用show，adId：").append(adUnitId).toString());
        // Set before the null check; from here on the load task's impression listener reports
        // impressions directly instead of deferring them.
        showing = true;
        
        if (this.adView == null) {
            return false;
        }

        try {
            // Refreshes the source ids from the current response so a deferred play report carries
            // the right platform code; failures are printed and ignored.
            if (this.adView.getResponseInfo() != null) {
                AdapterResponseInfo loadedAdapterResponseInfo = this.adView.getResponseInfo().getLoadedAdapterResponseInfo();
                if (loadedAdapterResponseInfo != null) {

                    adSourceId = loadedAdapterResponseInfo.getAdSourceId();
                    adSourceInstanceId = loadedAdapterResponseInfo.getAdSourceInstanceId();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        
        int width;
        int height;

        // Clears the container first so it holds only this banner.
        viewGroup.removeAllViews();
        if (adSize == 1002) {
            width = DensityUtils.dpToPx(300.0F);
            height = DensityUtils.dpToPx(250.0F);
            viewGroup.addView(this.adView, width, height);
        } else {
            viewGroup.addView(this.adView);
        }
        AdLog.d("third", new StringBuilder("[Admob] [Banner] 开始show，直接回调show成功，adId：").append(adUnitId).toString());

        // 展示前已经曝光过，补报展示
        if (impressionPending){
            // Cleared before reporting so a second showAd on the same load does not report the
            // impression again.
            impressionPending = false;
            int code = AdHelper.getPlatformCode(adSourceId);
            if (code > -1) {
                reportPlayCode(code);
            } else {
                reportPlay();
            }
        }
        return true;
    }

    
    @Override
    public final void loadBidAd(String tag, int priority, BidResult result, @NonNull Map<String, Object> map) {
        // 无需实现
    }
    
    @Override
    public final void release() {
        if (adView != null) {
            // showing is reset only when a view existed.
            adView.destroy();
            adView = null;
            showing = false;
        }
    }

    // 上报loaded数据
    public static void reportLoadedEcpm(BannerAdapter host, double platformEcpm, double msdkEcpm) {
        // Same rule as for app open: platformEcpm must beat the cached eCPM for adUnitId plus
        // "_4", or msdkEcpm when nothing above 1e-12 is cached. reportReward() is called in every case.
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
        host.reportReward();
    }

    /**
     * Screen width in dp, truncated: 1080 px at density 2.625 gives 411. Falls back to the
     * resources' display metrics when the window service is unavailable.
     */
    public static int getScreenWidthDp(Context context) {
        int widthPixels;
        float density;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            widthPixels = displayMetrics.widthPixels;
            density = displayMetrics.density;
        } else {
            displayMetrics = context.getResources().getDisplayMetrics();
            widthPixels = displayMetrics.widthPixels;
            density = displayMetrics.density;
        }

        int screenWidthDp = (int) (widthPixels / density);
        return screenWidthDp;
    }

}
