/*
 * Feeds prices from an in-app native AdLoader, kept in AdLoaderManager under the request's
 * "unit_id", into AnyThink's client-side bidding. startBiddingRequest registers a LoadCallback on
 * that loader. onPrice answers with a successful USD bid and, unlike the other formats, hands a
 * CustomNativeAd carrying this adapter's network info map as the cached ad. onStart and onFinish
 * reset isReady, and onFinish also reports a failed bid.
 */
package com.jalvator.ads.adapter.toponCustom;

import android.content.Context;

import androidx.annotation.Keep;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ad.mediation.AdLoader;
import ad.mediation.LoadCallback;

import app.ads.loader.AdLoaderManager;

@Keep
public class NativeAdapter extends CustomNativeAdapter {
    /**
     * Read from the "unit_id" entry of each bid request; empty before the first one.
     */
    private String placementId = "";
    /**
     * Set by the callbacks, but the code shown never reads it back, since this class has no
     * isAdReady override.
     */
    private boolean isReady = false;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
    }

    @Override
    public boolean startBiddingRequest(final Context context, Map<String, Object> map, Map<String, Object> map1, final ATBiddingListener biddingListener) {
        placementId = (String) map.get("unit_id");
        AdLog.d("third", "[ToponCustom] [原生] startBiddingRequest：" + placementId);
        // The native format uses AdLoaderManager as its loader registry, keyed by placement id.
        AdLoader loader = AdLoaderManager.getInstance().loaders.get(placementId);
        // An already non-empty loader fails the request up front; the method does not stop here,
        // so it still subscribes to that loader.
        if (loader != null && !loader.isEmpty()) {
            AdLog.d("third", "[ToponCustom] [原生] onC2SFailed000");
            isReady = false;
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
            }
        }
        if (loader != null) {
            // The callback closes over this adapter and the listener, so it keeps reporting for as
            // long as the loader invokes it.
            loader.setCallback(new LoadCallback() {
                @Override
                public void onStart() {
                    AdLog.d("third", "[ToponCustom] [原生] onToponCustomUnReady");
                    isReady = false;
                }

                @Override
                public void onPrice(double v) {
                    // A price of, say, 2.0 becomes a 2.0 USD success with a random UUID bid id.
                    AdLog.d("third", "[ToponCustom] [原生] onC2SSuccess price：" + v);
                    ATAdConst.CURRENCY usd = ATAdConst.CURRENCY.USD;
                    String bidId = UUID.randomUUID().toString();
                    isReady = true;
                    // The cached ad is an empty CustomNativeAd whose only data is customMap, so it
                    // reports custom to admob as network info.
                    CustomNativeAd customNativeAd = new CustomNativeAd();
                    customNativeAd.setNetworkInfoMap(customMap);
                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(v, bidId, null, usd), customNativeAd);
                    }
                }

                @Override
                public void onFinish() {
                    // The loader's finish turns into a failed bid and clears isReady.
                    AdLog.d("third", "[ToponCustom] [原生] onC2SSuccess onC2SFailed111");
                    isReady = false;
                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
                    }
                }
            });
        } else {
            // No loader under this placement id, so bidding fails without waiting for any
            // callback.
            AdLog.d("third", "[ToponCustom] [原生] onC2SFailed222");
            isReady = false;
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
            }
        }
        // Always true; the result itself travels through biddingListener.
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
        // Same map instance that onPrice attaches to each CustomNativeAd.
        return customMap;
    }

    /**
     * One entry, custom to admob, built through an anonymous HashMap subclass for each adapter.
     */
    private final HashMap<String, Object> customMap = new HashMap<String, Object>() {{
        put("custom", "admob");
    }};
}
