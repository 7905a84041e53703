package render;

import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAdVideo;
import com.jalvator.ads.optActualAd.impl.NativeAdapter;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;

/**
 * Shows a loaded video ad in the container on the ad's handler. The show timeout the caller started
 * ends with the network's impression.
 */
public final class RenderTask implements Runnable {

    private final ActualAdVideo ad;
    private final ViewGroup container;

    public RenderTask(ActualAdVideo ad, ViewGroup container) {
        this.ad = ad;
        this.container = container;
    }

    @Override
    public void run() {
        NativeAdapter<?> adapter = ad.videoAd;
        if (adapter == null) {
            ad.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getMsg());
            return;
        }
        if (!adapter.showAd(container)) {
            ad.onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getMsg());
        }
    }
}
