package mediation;

import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAdNative;
import com.jalvator.ads.optActualAd.impl.ExpressAdapter;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;

import adview.AdShowParams;

/**
 * Shows a loaded native ad on the main thread: the template is inflated into an AdShowParams that
 * replaces the container's views, and the network fills its slots. The network's impression ends
 * the show timeout.
 */
public final class NativeShowRunnable implements Runnable {

    private final ActualAdNative ad;
    private final ViewGroup container;
    private final int layoutResId;

    public NativeShowRunnable(ActualAdNative ad, ViewGroup container, int layoutResId) {
        this.ad = ad;
        this.container = container;
        this.layoutResId = layoutResId;
    }

    @Override
    public void run() {
        ExpressAdapter<?> adapter = ad.nativeAd;
        if (adapter == null) {
            ad.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getMsg());
            return;
        }
        AdShowParams params = new AdShowParams(container.getContext(), layoutResId);
        container.removeAllViews();
        container.addView(params);
        ad.scheduleShowTimeout();
        if (!adapter.showAd(params)) {
            container.removeView(params);
            ad.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getMsg());
        }
    }
}
