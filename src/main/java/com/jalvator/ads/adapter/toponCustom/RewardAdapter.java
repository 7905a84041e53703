/*
 * Connects an in-app rewarded AdLoader, found in PlacementLoaderRegistry's loaderMap by the
 * request's "unit_id", to AnyThink's client-side bidding. startBiddingRequest hooks a LoadCallback
 * onto the loader. onPrice reports the loader's price as a successful USD bid and sets isReady.
 * onStart clears the flag, and onFinish clears it and reports failure. isAdReady returns the flag,
 * and show has an empty body.
 */
package com.jalvator.ads.adapter.toponCustom;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ad.mediation.AdLoader;
import ad.mediation.LoadCallback;

import ads.loader.PlacementLoaderRegistry;

@Keep
public class RewardAdapter extends CustomRewardVideoAdapter {
    /**
     * Set from "unit_id" each time a bid starts and returned by getNetworkPlacementId.
     */
    private String placementId = "";
    /**
     * Shared between startBiddingRequest's callback and isAdReady; false until the loader reports
     * a price.
     */
    private boolean isReady = false;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> map1, final ATBiddingListener biddingListener) {
        placementId = (String) map.get("unit_id");
        AdLog.d("third", "[ToponCustom] [激励] startBiddingRequest：" + placementId);
        // The rewarded registry exposes its map as loaderMap rather than loaders.
        AdLoader loader = PlacementLoaderRegistry.getInstance().loaderMap.get(placementId);
        // When the loader already holds content, the request fails immediately; the callback is
        // still attached afterwards because nothing returns here.
        if (loader != null && !loader.isEmpty()) {
            AdLog.d("third", "[ToponCustom] [激励] onC2SFailed000");
            isReady = false;
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
            }
        }
        if (loader != null) {
            // Events from the loader can come later on; each one updates isReady on this instance
            // and reports to the captured listener.
            loader.setCallback(new LoadCallback() {
                @Override
                public void onStart() {
                    AdLog.d("third", "[ToponCustom] [激励] onToponCustomUnReady");
                    isReady = false;
                }

                @Override
                public void onPrice(double v) {
                    // For example onPrice(3.25) sends a 3.25 USD success with a new random UUID
                    // bid id and no cached ad.
                    AdLog.d("third", "[ToponCustom] [激励] onC2SSuccess price：" + v);
                    ATAdConst.CURRENCY usd = ATAdConst.CURRENCY.USD;
                    String bidId = UUID.randomUUID().toString();
                    isReady = true;
                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(v, bidId, null, usd), null);
                    }
                }

                @Override
                public void onFinish() {
                    // A finish from the loader is treated as losing the bid.
                    AdLog.d("third", "[ToponCustom] [激励] onC2SSuccess onC2SFailed111");
                    isReady = false;
                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
                    }
                }
            });
        } else {
            // A placement id with no registered loader fails at once.
            AdLog.d("third", "[ToponCustom] [激励] onC2SFailed222");
            isReady = false;
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
            }
        }
        // True whether the bid succeeds, fails now or fails later; the listener carries the real
        // outcome.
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
    public void show(Activity activity) {

    }

    @Override
    public boolean isAdReady() {
        AdLog.d("third", "[ToponCustom] [激励] isAdReady：" + isReady);
        return isReady;
    }

    /**
     * Holds the single entry custom to admob; each adapter instance builds its own anonymous
     * HashMap subclass.
     */
    private final HashMap<String, Object> customMap = new HashMap<String, Object>() {{
        put("custom", "admob");
    }};
}
