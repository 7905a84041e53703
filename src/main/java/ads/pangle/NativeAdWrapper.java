/*
 * Carries one native ad through a single show: the inherited ad field holds the Pangle ad,
 * alongside the adapter to report to, its ad id and a once-only impression flag.
 */
package ads.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.jalvator.ads.optActualAd.impl.ExpressAdapter;

import nativerender.NativeAdHolder;

public final class NativeAdWrapper extends NativeAdHolder<PAGNativeAd> {

    public final ExpressAdapter<PAGNativeAd> adapter;

    public String adId = "";

    public boolean pendingShow = false;

    public NativeAdWrapper(PAGNativeAd nativeAd, ExpressAdapter<PAGNativeAd> adapter, String adId) {
        super();
        this.ad = nativeAd;
        this.adapter = adapter;
        this.adId = adId;
    }
}
