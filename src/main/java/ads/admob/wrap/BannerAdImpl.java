/*
 * Wraps an AdMob AdManagerAdView as a BannerAdapter. loadAd hands the request to a main-thread
 * task, BannerListener forwards the view's events, and showAd attaches adView to the caller's
 * container. shown and pendingImpression are shared with BannerListener, so an impression that
 * arrives before showAd is still reported once the view is attached.
 */
package ads.admob.wrap;

import com.jalvator.ads.admanager.log.AdLog;

import android.view.ViewGroup;

import app.debug.AdPlatformSettings;
import ui.pager.DensityUtils;
import app.thread.MainThread;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import stats.DeferredTask;
import app.bidding.BidResult;

import java.util.Map;

/**
 * Admob的Banner
 */
public final class BannerAdImpl extends BannerAdapter<AdManagerAdView> {

    public AdManagerAdView adView;
    public boolean shown;
    public boolean pendingImpression;
    /**
     * Only 1002 changes how showAd sizes the view; -1 and every other value add it with default
     * layout parameters.
     */
    public int sizeType = -1;
    public String adId = "";

    public BannerAdImpl(AdStatusListener statusListener) {
        super(statusListener);
    }

    @Override
    public final void release() {
        if (adView != null) {
            adView.destroy();
            adView = null;
            shown = false;
        }
    }

    @Override
    public final void loadAd(int adNetwork, String requestId, Map netExtra) {
        adId = requestId;
        MainThread.getInstance().runOnMainThread(new DeferredTask(this, adNetwork, requestId));
    }

    @Override
    public final void loadBidAd(String payLoad, int reportParty, BidResult result, Map<String, Object> netExtra) {

    }

    @Override
    public final boolean showAd(ViewGroup adWrapper) {
        AdLog.d("third", new StringBuilder("[A4G] [Banner] 开始调用show，adId：").append(adId).toString());
        // Set before the null check, so shown is true even when this call returns false because no
        // view is loaded.
        shown = true;
        if (adView != null) {
            adWrapper.removeAllViews();
            // For 1002 the view is added at 300 by 250 dp, converted to pixels.
            if (sizeType == 1002) {
                adWrapper.addView(adView, DensityUtils.dpToPx(300.0F), DensityUtils.dpToPx(250.0F));
            } else {
                adWrapper.addView(adView);
            }
            AdLog.d("third", new StringBuilder("[A4G] [Banner] 开始show，直接回调show成功，adId：").append(adId).toString());
            // Reports the impression that BannerListener deferred because it came before this
            // call, and clears the flag so the impression is reported only once.
            if (pendingImpression) {
                pendingImpression = false;
                reportPlay();
            }
            return true;
        }
        return false;
    }
}
