/*
 * Brings an in-app app-open AdLoader, registered in LoaderRegistry under the request's "unit_id",
 * into AnyThink's client-side bidding for splash placements. startBiddingRequest subscribes to the
 * loader's LoadCallback. A reported price becomes a successful USD bid and sets isReady. onStart
 * clears the flag, and onFinish clears it while reporting a failed bid. isAdReady returns the
 * flag, and show(Activity, ViewGroup) has an empty body.
 */
package com.jalvator.ads.adapter.toponCustom;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ad.mediation.AdLoader;
import ad.mediation.LoadCallback;

import appopen.LoaderRegistry;

@Keep
public class SplashAdapter extends CustomSplashAdapter {
    /**
     * Copied from the "unit_id" entry when a bid starts; empty before that.
     */
    private String placementId = "";
    /**
     * True only after onPrice and before the next onStart, onFinish or failed request.
     */
    private boolean isReady = false;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
    }

    @Override
    public boolean startBiddingRequest(final Context context, Map<String, Object> map, Map<String, Object> map1, final ATBiddingListener biddingListener) {
        placementId = (String) map.get("unit_id");
        AdLog.d("third", "[ToponCustom] [开屏] startBiddingRequest：" + placementId);
        // Splash bids consult LoaderRegistry, separate from the registries of the other formats.
        AdLoader loader = LoaderRegistry.getInstance().loaders.get(placementId);
        // A loader that is already non-empty fails this request at once, yet the method continues
        // and still installs the callback on it.
        if (loader != null && !loader.isEmpty()) {
            AdLog.d("third", "[ToponCustom] [开屏] onC2SFailed000");
            isReady = false;
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
            }
        }
        if (loader != null) {
            // The callback holds this adapter and the listener, so loader events after this method
            // returns still change isReady and report bids.
            loader.setCallback(new LoadCallback() {
                @Override
                public void onStart() {
                    AdLog.d("third", "[ToponCustom] [开屏] onToponCustomUnReady");
                    isReady = false;
                }

                @Override
                public void onPrice(double v) {
                    // The price is forwarded unchanged: onPrice(0.5) bids 0.5 USD under a new
                    // random UUID, with no cached ad attached.
                    AdLog.d("third", "[ToponCustom] [开屏] onC2SSuccess price：" + v);
                    ATAdConst.CURRENCY usd = ATAdConst.CURRENCY.USD;
                    String bidId = UUID.randomUUID().toString();
                    isReady = true;
                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(v, bidId, null, usd), null);
                    }
                }

                @Override
                public void onFinish() {
                    // The loader finishing ends readiness and is reported as a failed bid.
                    AdLog.d("third", "[ToponCustom] [开屏] onC2SSuccess onC2SFailed111");
                    isReady = false;
                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
                    }
                }
            });
        } else {
            // With no loader for this placement id, the bid fails immediately.
            AdLog.d("third", "[ToponCustom] [开屏] onC2SFailed222");
            isReady = false;
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
            }
        }
        // Always true; the bid's outcome arrives only through biddingListener calls.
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
    public void show(Activity activity, ViewGroup viewGroup) {

    }

    @Override
    public boolean isAdReady() {
        AdLog.d("third", "[ToponCustom] [开屏] isAdReady：" + isReady);
        return isReady;
    }

    /**
     * A per-instance map containing only custom to admob, returned by getNetworkInfoMap.
     */
    private final HashMap<String, Object> customMap = new HashMap<String, Object>() {{
        put("custom", "admob");
    }};
}
