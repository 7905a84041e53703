/*
 * Wraps a TopOn ATBannerView behind the BannerAdapter contract. loadAd builds a new full-width
 * banner view, attaches source and banner listeners that point back to this adapter, and starts
 * the load. showAd hands the view to the main thread for attaching to a container. This adapter
 * removes its adId from the loaded-id record of platform 26 when the ad is shown or expires, and
 * when a load starts without a ready ad.
 */
package ads.topon;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.health.luna.CustomApp;
import app.bidding.BidResult;
import com.anythink.banner.api.ATBannerView;
import com.jalvator.ads.adapter.topon.ToponPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;
import manager.AdActualManager;
import app.ads3.AdTaskRunnable;
import app.thread.MainThread;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.RunnableScheduledFuture;

public final class TopOnBannerAdapter extends BannerAdapter<ATBannerView> {
    public ATBannerView bannerView;
    public String adId = "";
    /**
     * Banner height in pixels, worked out in loadAd from the screen width; it stays 0 until the
     * first load.
     */
    public int sizeRatio = 0;
    public RunnableScheduledFuture<?> loadTimeoutTask;
    public int firmId = -1;
    public double ecpm = 0;

    public TopOnBannerAdapter(AdStatusListener listener) {
        super(listener);
    }

    @Override
    public final void release() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        bannerView = null;
    }

    @Override
    public final boolean isAdExpired() {
        // A missing view, a missing status object or a status that is not ready all count as
        // expired, so a banner is usable only once the SDK marks it ready.
        return bannerView == null || bannerView.checkAdStatus() == null
            || !bannerView.checkAdStatus().isReady();
    }

    @Override
    public final void loadAd(int bannerSize, String adId, Map<String, Object> map) {
        this.adId = adId;
        Context context = CustomApp.getContextWrapper();
        AdLog.d("third", "[Topon] [Banner] 开始加载，adId：" + adId);
        // Size 1002 uses a width-to-height ratio of 1.2 and any other size uses 6.4. On a
        // 1080-pixel-wide screen that gives sizeRatio 900, or 168 (1080 / 6.4 = 168.75,
        // truncated).
        float ratio = bannerSize == 1002 ? 1.2F : 6.4F;
        final int w = context.getResources().getDisplayMetrics().widthPixels;
        sizeRatio = (int) (w / ratio);
        bannerView = new ATBannerView(context);
        bannerView.setPlacementId(adId);
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The screen width is passed as the adaptive width, so the SDK sizes the creative to the
        // same width as the layout params.
        Map<String, Object> extra = new HashMap<>();
        extra.put("adaptive_type", 0);
        extra.put("adaptive_orientation", 0);
        extra.put("adaptive_width", w);
        bannerView.setLocalExtra(extra);
        bannerView.setAdSourceStatusListener(new ToponBannerSourceListener(this, adId));
        bannerView.setBannerAdListener(new ToponBannerListener(this, adId));
        // A view built a moment ago is normally not ready, so this adId is cleared from the
        // platform's loaded-id record before the new load starts.
        if (bannerView.checkAdStatus() == null || !bannerView.checkAdStatus().isReady()) {
            removeLoadedAdId();
        }
        bannerView.loadAd();
    }

    @Override
    public final void loadBidAd(String s, int i, BidResult bidResult, Map<String, Object> map) {

    }

    @Override
    public final void onExpired() {
        // Sends a load report and clears the adId from the loaded-id record, the same two steps
        // that showAd takes first.
        reportLoad();
        removeLoadedAdId();
    }

    @Override
    public final boolean showAd(ViewGroup adContainer) {
        reportLoad();
        removeLoadedAdId();
        AdLog.d("third", new StringBuilder("[Topon] [Banner] 开始调用show，adId：").append(adId).toString());
        if (bannerView != null) {
            AdLog.d("third", "[Topon] [Banner] 开始show，adId：" + adId);
            // Returns true as soon as the attach task is queued, without checking readiness, so a
            // non-null view that has not loaded still counts as shown.
            AdTaskRunnable task = new AdTaskRunnable(8, this, adContainer);
            MainThread.getInstance().runOnMainThread(task);
            return true;
        }
        return false;
    }

    public final void removeLoadedAdId() {
        // Acts only when platform 26 is a ToponPlatform; for any other platform, or none, there is
        // nothing to clear.
        AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(26);
        if (adPlatform instanceof ToponPlatform) {
            ((ToponPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }
}
