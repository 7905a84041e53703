package mediation;

import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;

/**
 * Shows a loaded banner on the main thread in the container, on the background colour the caller
 * gives. The network's impression ends the show timeout.
 */
public final class BannerShowRunnable implements Runnable {

    private final ActualAdBanner ad;
    private final ViewGroup container;
    private final int backgroundColor;

    public BannerShowRunnable(ActualAdBanner ad, ViewGroup container, int backgroundColor) {
        this.ad = ad;
        this.container = container;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void run() {
        BannerAdapter<?> adapter = ad.bannerAd;
        if (adapter == null) {
            ad.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getMsg());
            return;
        }
        container.removeAllViews();
        container.setBackgroundColor(backgroundColor);
        ad.scheduleShowTimeout();
        if (!adapter.showAd(container)) {
            ad.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getMsg());
        }
    }
}
