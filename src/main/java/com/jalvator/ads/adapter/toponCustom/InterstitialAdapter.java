/*
 * Bridges an in-app interstitial AdLoader, found in PlacementCache by the request's "unit_id",
 * into AnyThink's client-side bidding. startBiddingRequest attaches a LoadCallback whose onPrice
 * turns the loader's price into a successful USD bid and sets isReady. onStart clears isReady;
 * onFinish clears it and reports a failed bid. isAdReady reports that flag, while show,
 * loadCustomNetworkAd and destory have empty bodies.
 */
package com.jalvator.ads.adapter.toponCustom;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ad.mediation.AdLoader;
import ad.mediation.LoadCallback;

import app.interstitial.manager.PlacementCache;

@Keep
public class InterstitialAdapter extends CustomInterstitialAdapter {
    /**
     * Filled from "unit_id" on each bid request; an empty string until then.
     */
    private String placementId = "";
    /**
     * The only state the callbacks share with isAdReady; set true by onPrice and false by every
     * other path.
     */
    private boolean isReady = false;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> map1, final ATBiddingListener biddingListener) {
        placementId = (String) map.get("unit_id");
        AdLog.d("third", "[ToponCustom] [插页] startBiddingRequest：" + placementId);
        // Unlike the other formats, interstitial loaders are kept in PlacementCache rather than a
        // loader registry.
        AdLoader loader = PlacementCache.getInstance().loaders.get(placementId);
        // A non-empty loader fails this request immediately, but execution continues, so the
        // callback below is still installed on the same loader.
        if (loader != null && !loader.isEmpty()) {
            AdLog.d("third", "[ToponCustom] [插页] onC2SFailed000");
            isReady = false;
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
            }
        }
        if (loader != null) {
            // Callbacks may arrive after startBiddingRequest has returned; they write isReady on
            // this instance and call the captured listener.
            loader.setCallback(new LoadCallback() {
                @Override
                public void onStart() {
                    AdLog.d("third", "[ToponCustom] [插页] onToponCustomUnReady");
                    isReady = false;
                }

                @Override
                public void onPrice(double v) {
                    AdLog.d("third", "[ToponCustom] [插页] onC2SSuccess price：" + v);
                    ATAdConst.CURRENCY usd = ATAdConst.CURRENCY.USD;
                    String bidId = UUID.randomUUID().toString();
                    isReady = true;
                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(v, bidId, null, usd), null);
                    }
                }

                @Override
                public void onFinish() {
                    AdLog.d("third", "[ToponCustom] [插页] onC2SSuccess onC2SFailed111");
                    isReady = false;
                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
                    }
                }
            });
        } else {
            // Without a registered loader there is nothing to price, so a failure is reported
            // straight away.
            AdLog.d("third", "[ToponCustom] [插页] onC2SFailed222");
            isReady = false;
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
            }
        }
        // Returned on every path; success or failure is known only from the listener calls.
        return true;
    }

    @Override
    public void show(Activity activity) {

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
        AdLog.d("third", "[ToponCustom] [插页] isAdReady：" + isReady);
        return isReady;
    }

    /**
     * Per-instance map with one entry, custom to admob, returned by getNetworkInfoMap.
     */
    private final HashMap<String, Object> customMap = new HashMap<String, Object>() {{
        put("custom", "admob");
    }};
}
