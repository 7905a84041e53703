package banner;

import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptBannerType;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import holder.BannerAdHolder;

/** One banner placement's state (its id, size and the ad its last show picked) and its show. */
public final class BannerPlacementMgr {
    public final String placementId;
    public final OptBannerType bannerType;
    public BannerAdHolder adHolder;

    public BannerPlacementMgr(String placementId, OptBannerType bannerType) {
        this.placementId = placementId;
        this.bannerType = bannerType;
    }

    /** Shows the best cached banner of the placement; null, with the no-ad error, when none is cached. */
    public IRenderView show(ViewGroup container, int backgroundColor, String positionId, OptAdSceneType sceneType, OptAdRenderShowListener listener) {
        return show(BannerAdCache.getInstance().getAd(placementId), container, backgroundColor, positionId, sceneType, listener);
    }

    /** As show, with a banner of the given platform only. */
    public IRenderView showPlatform(ViewGroup container, int backgroundColor, String positionId, OptAdSceneType sceneType, int platformCode, OptAdRenderShowListener listener) {
        return show(BannerAdCache.getInstance().getAdByPlatform(platformCode, placementId), container, backgroundColor, positionId, sceneType, listener);
    }

    private IRenderView show(BannerAdHolder holder, ViewGroup container, int backgroundColor, String positionId, OptAdSceneType sceneType, OptAdRenderShowListener listener) {
        // Kept so that destroy can release the banner that was shown.
        adHolder = holder;
        if (holder == null || holder.actualAd == null) {
            if (listener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
                listener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
            return null;
        }
        ActualAdBanner banner = holder.actualAd;
        banner.placementId = placementId;
        banner.setPositionId(positionId);
        banner.sceneType = sceneType;
        banner.show(container, backgroundColor, listener);
        BannerAdCache.getInstance().onAdShown(holder);
        return banner;
    }
}
