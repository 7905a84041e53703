/*
 * Relays interaction callbacks from a shown Pangle native ad to the adapter held in the wrapper it
 * is given. A click is reported each time it happens, and is also forwarded as an extra event when
 * the adapter's listener supports it. An impression is reported at most once per wrapper, guarded
 * by the wrapper's pendingShow flag, which showAd sets to true just before it registers this
 * listener.
 */
package ads.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdAdapterBase;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.ExtendedAdListener;

public final class NativeAdInteractionAdapter implements PAGNativeAdInteractionListener {

    public final NativeAdWrapper nativeWrapper;

    public NativeAdInteractionAdapter(NativeAdWrapper nativeWrapper) {
        this.nativeWrapper = nativeWrapper;
    }

    @Override
    public void onAdClicked() {
        AdLog.d("third", "[Pangle] [原生] 点击，adId：" + nativeWrapper.adId);
        AdAdapterBase adapter = nativeWrapper.adapter;
        if (adapter != null) {
            adapter.reportClick();
        }
        if (adapter != null) {
            AdStatusListener listener = adapter.listener;
            // onAdExtra is reached only when the listener is an ExtendedAdListener; other listener
            // types get just the click report.
            if (listener instanceof ExtendedAdListener) {
                ((ExtendedAdListener) listener).onAdExtra();
            }
        }
    }

    @Override
    public void onAdDismissed() {

    }

    @Override
    public void onAdShowed() {
        AdLog.d("third", "[Pangle] [原生] show成功，adId：" + nativeWrapper.adId);
        // Report the impression only once per show
        if (nativeWrapper.pendingShow) {
            // The flag is cleared first, so a second onAdShowed for the same wrapper skips both
            // reports.
            nativeWrapper.pendingShow = false;
            AdAdapterBase adapter = nativeWrapper.adapter;
            if (adapter != null) {
                adapter.reportPlay();
                adapter.reportPaidNull();
            }
        }
    }
}
