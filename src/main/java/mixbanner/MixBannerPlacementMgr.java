package mixbanner;

import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import cached.CachedMixBannerAd;

/** One mixed banner/native placement's state (its id and the ad its last show picked) and its show. */
public final class MixBannerPlacementMgr {
    public final String placementId;
    public CachedMixBannerAd cachedAd;

    public MixBannerPlacementMgr(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Shows the best cached ad: a native in the layout given, a banner on the colour given. Null,
     * with the no-ad error, when none is cached.
     */
    public IRenderView show(ViewGroup container, String positionId, OptAdSceneType sceneType, int bgColor, int layoutResId, OptAdRenderShowListener listener) {
        CachedMixBannerAd holder = AdCacheHub.getInstance().getAd(placementId);
        // Kept so that destroy can release the ad that was shown.
        cachedAd = holder;
        if (holder == null || holder.actualAd == null) {
            if (listener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
                listener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
            return null;
        }
        ActualAd ad = holder.actualAd;
        ad.placementId = placementId;
        ad.setPositionId(positionId);
        ad.sceneType = sceneType;
        if (ad instanceof ActualAdNative) {
            ((ActualAdNative) ad).show(container, layoutResId, listener);
        } else {
            ((ActualAdBanner) ad).show(container, bgColor, listener);
        }
        AdCacheHub.getInstance().onAdShown(holder);
        return ad;
    }
}
