package banner;

import android.content.Context;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import config.AdConfigManager;

import com.health.luna.CustomApp;

/**
 * Deferred load for one placement. Config is requested first, and LoadCallback loads once it is
 * ready, keeping this task's forceLoad and listener.
 */
public final class DelayedBannerLoadTask implements Runnable {
    public final boolean forceLoad;
    public final OptAdLoadListener listener;
    public final BannerPlacementMgr request;

    public DelayedBannerLoadTask(BannerPlacementMgr request, boolean forceLoad, OptAdLoadListener listener) {
        this.request = request;
        this.forceLoad = forceLoad;
        this.listener = listener;
    }

    @Override
    public void run() {
        AdLog.d("framework", "后台整点加载控制，结束");
        BannerLoaderRegistry cache = BannerLoaderRegistry.getInstance();
        String placementId = request.placementId;
        Context context = CustomApp.getContextWrapper();
        AdConfigManager.getInstance().requestConfig(context, new BannerLoadTask(cache, placementId, listener, forceLoad));
    }
}
