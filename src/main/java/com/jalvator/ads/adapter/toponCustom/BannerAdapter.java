/*
 * Lets an in-app AdLoader take part in AnyThink's client-side (C2S) bidding for banners.
 * startBiddingRequest looks up the loader registered under the request's "unit_id" in
 * BannerLoaderRegistry and subscribes to its LoadCallback. Each price the loader reports becomes a
 * successful USD bid and marks the adapter ready with a placeholder View. A start from the loader
 * clears that state, and a finish also clears it and reports a failed bid. isAdReady and
 * getBannerView expose whatever state the callbacks last set.
 */
package com.jalvator.ads.adapter.toponCustom;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ad.mediation.AdLoader;
import ad.mediation.LoadCallback;

import banner.BannerLoaderRegistry;

@Keep
public class BannerAdapter extends CustomBannerAdapter {
    /**
     * Taken from the bid request's "unit_id" entry and returned by getNetworkPlacementId; stays
     * empty until the first bid request.
     */
    private String placementId = "";
    /**
     * True only between an onPrice and the next onStart or onFinish, or a failure path in
     * startBiddingRequest.
     */
    private boolean isReady = false;
    /**
     * A blank View built from the bid's Context in onPrice; it holds no ad content and is cleared
     * together with isReady.
     */
    private View bannerView = null;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
    }

    @Override
    public boolean startBiddingRequest(final Context context, Map<String, Object> map, Map<String, Object> map1, final ATBiddingListener biddingListener) {
        // A missing "unit_id" key yields a null placement id, which is also what
        // getNetworkPlacementId then returns.
        placementId = (String) map.get("unit_id");
        AdLog.d("third", "[ToponCustom] [Banner] startBiddingRequest：" + placementId);
        AdLoader loader = BannerLoaderRegistry.getInstance().loaders.get(placementId);
        // A loader that is not empty makes this request report a failure at once; there is no
        // return, so the callback is still attached below and a later onPrice can send a second
        // result through the same listener.
        if (loader != null && !loader.isEmpty()) {
            AdLog.d("third", "[ToponCustom] [Banner] onC2SFailed000");
            isReady = false;
            bannerView = null;
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
            }
        }
        if (loader != null) {
            // The anonymous callback writes this instance's fields and keeps the listener, so
            // loader events arriving after this method returns still update this adapter.
            loader.setCallback(new LoadCallback() {
                @Override
                public void onStart() {
                    AdLog.d("third", "[ToponCustom] [Banner] onToponCustomUnReady");
                    isReady = false;
                    bannerView = null;
                }

                @Override
                public void onPrice(double v) {
                    // The loader's price is bid unchanged in USD, e.g. onPrice(1.5) bids 1.5 USD
                    // under a fresh random UUID as bid id, so each report has its own id.
                    AdLog.d("third", "[ToponCustom] [Banner] onC2SSuccess price：" + v);
                    ATAdConst.CURRENCY usd = ATAdConst.CURRENCY.USD;
                    String bidId = UUID.randomUUID().toString();
                    isReady = true;
                    bannerView = new View(context);
                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(v, bidId, null, usd), null);
                    }
                }

                @Override
                public void onFinish() {
                    // A finish from the loader counts as a lost bid, so isAdReady and
                    // getBannerView fall back to false and null.
                    AdLog.d("third", "[ToponCustom] [Banner] onC2SSuccess onC2SFailed111");
                    isReady = false;
                    bannerView = null;
                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
                    }
                }
            });
        } else {
            // No loader is registered under this placement id, so the bid fails immediately.
            AdLog.d("third", "[ToponCustom] [Banner] onC2SFailed222");
            isReady = false;
            bannerView = null;
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
            }
        }
        // True on every path, including the failure paths; the outcome is delivered only through
        // biddingListener.
        return true;
    }

    @Override
    public void destory() {

    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkName() {
        return "custom";
    }

    @Override
    public String getNetworkSDKVersion() {
        return "";
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return customMap;
    }

    @Override
    public boolean isAdReady() {
        AdLog.d("third", "[ToponCustom] [Banner] isAdReady：" + isReady);
        return isReady;
    }

    @Override
    public View getBannerView() {
        // Null unless onPrice was the most recent callback.
        return bannerView;
    }

    /**
     * Double-brace initialisation creates an anonymous HashMap subclass per adapter instance
     * holding the single entry custom to admob.
     */
    private final HashMap<String, Object> customMap = new HashMap<String, Object>() {{
        put("custom", "admob");
    }};
}
