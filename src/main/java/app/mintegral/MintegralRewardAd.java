package app.mintegral;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.health.luna.db.table.DispatchRunnable;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;

import java.util.Map;

import app.debug.AdPlatformSettings;
import app.alarm.CrossProcessLock;
import com.health.luna.CustomApp;
import app.bidding.BidResult;
import app.singleton.Singletons;
import app.thread.MainThread;
import manager.AdActualManager;
import config.AdConfigManager;
import app.dispatch.UiEventRunnable;

/**
 * Reward video adapter. A load is refused while the platform has its id marked loaded. The mark is
 * cleared on show, on failures and in clearInstance.
 */
public final class MintegralRewardAd extends SplashAdapter<CrossProcessLock> {
    public String adId;

    /**
     * Passed as the second code in show-failure reports.
     */
    public static final int defaultCode = 0;
    public CrossProcessLock holder;

    public MintegralRewardAd(AdStatusListener listener) {
        super(listener);
    }

    @Override
    public final void release() {
        // The mark is cleared first and outside the try, so it is removed even if releasing the
        // handlers throws.
        clearLoadedAdId();

        // Any throwable while releasing is swallowed, so clearInstance never throws to its caller.
        try {
            Object mutex = Singletons.Holder.instance;
            // waits until the shared lock is free before releasing the handlers
            synchronized (mutex) {
            }
            if (holder != null) {
                if (holder.primary != null) {
                    MBRewardVideoHandler handler = (MBRewardVideoHandler)holder.primary;
                    if (handler != null) {
                        handler.setRewardVideoListener(null);
                    }
                }

                if (holder.secondary != null) {
                    MBBidRewardVideoHandler handler = (MBBidRewardVideoHandler) holder.secondary;
                    if (handler != null) {
                        handler.setRewardVideoListener(null);
                    }
                }

                holder = null;
            }
        } catch(Throwable e) {

        }
    }

    @Override
    public final void loadBidAd(String adId, BidResult bidResult) {
        // Test mode swaps in a fixed id before the cache check. The check, the log and the mark
        // all use that fixed id.
        if (AdPlatformSettings.isTestMode(adConfig)) {
            this.adId = "1542101";
        } else {
            this.adId = adId;
        }

        AdPlatform platform = AdActualManager.getInstance().getPlatform(14);
        // Without the expected platform, the load stops with -2006 and no handler is created. The
        // previous holder is left as it was.
        if (!(platform instanceof MintegralAdPlatform)) {

            reportErrorDetail(-2006, 0, "load reward exception, platformId = 14error : adPlatform error adId : " + this.adId);

            return;
        }
        boolean hasCache = ((MintegralAdPlatform) platform).hasLoadedAdId(this.adId);
        // A second load of an id still marked loaded is rejected with -2009 instead of starting
        // another request.
        if (hasCache) {
            AdLog.d("p", " ad has loaded adId : " + this.adId);
            reportErrorDetail(-2009, 0, "load reward exception, platformId = 14error : ad has loaded adId : " + this.adId);
            return;
        }

        AdLog.d("third", "[Mtg] [" + "激励"+ "] 开始加载，adId：" + this.adId);

        Context context = CustomApp.getContextWrapper();
        MBBidRewardVideoHandler handler = new MBBidRewardVideoHandler(context,"", this.adId);
        holder = new CrossProcessLock(handler, 8, 0);
        // The mute argument is 1 when the config says muted and 2 otherwise.
        handler.playVideoMute(AdConfigManager.getInstance().isMuted() ? 1 : 2);
        // Listener and settings are applied before the load task goes to the main thread, so its
        // callbacks reach this ad.
        handler.setRewardVideoListener(new RewardVideoCallback(this));
        handler.setRewardPlus(true);
        DispatchRunnable runnable = new DispatchRunnable(10, handler, bidResult);
        MainThread.getInstance().runOnMainThread(runnable);
    }

    @Override
    public final void loadAd(String adId, Map<String, Object> extra) {
        if (AdPlatformSettings.isTestMode(adConfig)) {
            this.adId = "462372";
        } else {
            this.adId = adId;
        }

        AdPlatform platform = AdActualManager.getInstance().getPlatform(14);
        if (!(platform instanceof MintegralAdPlatform)) {
            reportErrorDetail(-2006, 0, "load reward exception, platformId = 14error : adPlatform error adId : " + this.adId);
            return;
        }
        boolean hasCache = ((MintegralAdPlatform) platform).hasLoadedAdId(this.adId);
        if (hasCache) {
            AdLog.d("p", " ad has loaded adId : " + this.adId);
            reportErrorDetail(-2009, 0, "load reward exception, platformId = 14error : ad has loaded adId : " + this.adId);
            return;
        }

        AdLog.d("third", "[Mtg] [" + "\u6FC0\u52B1"+ "] \u5F00\u59CB\u52A0\u8F7D\uFF0CadId\uFF1A" + this.adId);

        Context context = CustomApp.getContextWrapper();
        MBRewardVideoHandler handler = new MBRewardVideoHandler(context,"", this.adId);
        holder = new CrossProcessLock(handler, 8);
        handler.playVideoMute(AdConfigManager.getInstance().isMuted() ? 1 : 2);
        handler.setRewardVideoListener(new RewardVideoCallback(this));
        handler.setRewardPlus(true);
        MainThread.getInstance().runOnMainThread(new UiEventRunnable(handler, 11));
    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {

        // The mark is cleared before the ready check. Even a show that returns false frees the id
        // for a new load.
        clearLoadedAdId();

        AdLog.d("third", "[Mtg] [" + "\u6FC0\u52B1"+ "] \u5F00\u59CB\u8C03\u7528show\uFF0CadId\uFF1A" + adId);

        if (holder == null) return false;
        if (holder.isReady()) {
            AdLog.d("third", "[Mtg] [" + "\u63D2\u9875"+ "] \u5F00\u59CBshow\uFF0CadId\uFF1A" + adId);
            holder.show();
            return true;
        }
        return false;
    }

    /**
     * Removes the current adId from the platform's loaded record. Does nothing when platform 14 is
     * not a MintegralAdPlatform.
     */
    public final void clearLoadedAdId() {
        AdPlatform platform = AdActualManager.getInstance().getPlatform(14);
        if (platform instanceof MintegralAdPlatform) {
            ((MintegralAdPlatform) platform).removeLoadedAdId(adId);
        }
    }
}
