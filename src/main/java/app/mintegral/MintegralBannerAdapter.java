/*
 * Wraps a Mintegral MBBannerView behind the app's BannerAdapter contract. loadAd and loadBidAd
 * pick the unit id (a fixed test id in test mode, otherwise the network value), and both pass it
 * to loadBanner. loadBanner rebuilds the view, attaches a MintegralBannerListener and starts a
 * plain or bid load. showAd later places that same view into a container supplied by the caller,
 * and release hands it back to the SDK. bannerView and bannerSize are shared state: loadBanner
 * writes them and showAd reads them.
 */
package app.mintegral;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;
import app.bidding.BidResult;
import app.debug.AdPlatformSettings;
import ui.pager.DensityUtils;
import appcontext.AppContextHolder;
import com.health.luna.CustomApp;

import java.util.Map;

/**
 * Mintegral Banner Adapter
 */
public final class MintegralBannerAdapter extends BannerAdapter<MBBannerView> {

    /**
     * Replaced on each loadBanner call; it is null until the first load, and showAd returns false
     * while it is null.
     */
    public MBBannerView bannerView;

    public BannerSize bannerSize;

    public String adId = "";

    public MintegralBannerAdapter(AdStatusListener listener) {
        super(listener);
    }


    @Override
    public void loadAd(int slotBannerType, String network, Map map) {
        if (AdPlatformSettings.isTestMode(priority)) {
            adId = "462376";
        } else {
            adId = network;
        }
        AdLog.d("third", "[Mtg] [Banner] 开始加载，adId：" + adId);
        Context context = CustomApp.getContextWrapper();
        // The empty bid token makes loadBanner take the non-bid load path.
        loadBanner(context, slotBannerType, adId, "");
    }

    @Override
    public void loadBidAd(String network, int slotBannerType, BidResult bidResult, Map<String, Object> map) {
        if (AdPlatformSettings.isTestMode(priority)) {
            adId = "1542105";
        } else {
            adId = network;
        }
        AdLog.d("third", "[Mtg] [Banner] 开始加载，adId：" + adId);
        Context context = CustomApp.getContextWrapper();
        // A null or empty payload also falls back to the plain load, because loadBanner tests the
        // token with TextUtils.isEmpty.
        loadBanner(context, slotBannerType, adId, bidResult.payload);
    }

    public void loadBanner(Context context, int slotBannerType, String adId, String bidToken) {
        // The previous view is released before a new one is made, so a reload does not leave an
        // earlier view alive with its own listener and refresh timer.
        if (bannerView != null) {
            bannerView.release();
        }
        bannerView = new MBBannerView(context);
        int bannerType;
        // Maps the slot type to the SDK size type: 1002 gives 2, 1001 gives 4, and any other
        // value, for example 1000, gives 5.
        if (slotBannerType == 1002) {
            bannerType = 2;
        } else if (slotBannerType == 1001) {
            bannerType = 4;
        } else {
            bannerType = 5;
        }

        bannerSize = new BannerSize(bannerType,
                1294, 720);
        bannerView.init(bannerSize, "", adId);
        bannerView.setRefreshTime(10);
        bannerView.setAllowShowCloseBtn(true);
        bannerView.setBannerAdListener(new MintegralBannerListener(this, adId));

        if (TextUtils.isEmpty(bidToken)) {
            bannerView.load();
        } else {
            bannerView.loadFromBid(bidToken);
        }
    }

    @Override
    public boolean showAd(ViewGroup viewGroup) {
        AdLog.d("third", new StringBuilder("[Mtg] [Banner] 开始调用show，adId：").append(adId).toString());
        if (bannerView != null) {
            AdLog.d("third", "[Mtg] [Banner] 开始show，adId：" + adId);
            // Clearing the container first keeps only one banner in it when showAd is called more
            // than once.
            viewGroup.removeAllViews();
            // The height comes from the BannerSize built at load time and is converted from dp to
            // pixels; the width wraps the content.
            ViewGroup.LayoutParams params =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            DensityUtils.dpToPx(bannerSize.getHeight()));
            viewGroup.addView(bannerView, params);

            return true;
        }

        return false;
    }

    @Override
    public void release() {
        if (bannerView != null) {
            bannerView.release();
        }
    }
}
