/*
 * Loads and shows Mintegral interstitials, plain and bid, through the app's RewardedAdapter
 * contract. Both load paths choose the unit id and require the platform registered under id 14 to
 * be a MintegralAdPlatform. They also refuse a unit id that this platform still lists as loaded.
 * They then build an SDK handler, wrap it in a CrossProcessLock held in interstitialHolder, attach
 * a MintegralInterstitialListener, apply the mute setting and post the handler to the main thread.
 * The listener adds the id to the loaded list once resources load; showAd, release and the
 * listener's failure and show callbacks remove it again through clearLoadedAdId.
 */
package app.mintegral;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.RewardedAdapter;
import app.alarm.CrossProcessLock;
import app.bidding.BidResult;
import app.callback3.DeferredActionRunnable;
import app.debug.AdPlatformSettings;
import app.observer.ViewTaskRunnable;
import app.thread.MainThread;
import lifecycle.AppForeground;
import manager.AdActualManager;
import config.AdConfigManager;
import com.health.luna.CustomApp;

import java.util.Map;

/**
 * Mintegral Interstitial Adapter 插页 可使用有竞价和无竞价方式获取的广告id
 */
public final class MintegralInterstitialAdapter extends RewardedAdapter<CrossProcessLock> {
    /**
     * Passed to the CrossProcessLock on the bid path and read by the listener's show-failure
     * callback.
     */
    public static final int defaultCode = 0;
    /**
     * The listener reads this field when each callback arrives instead of capturing it, so a later
     * load changes the id that its callbacks log and clear.
     */
    public String adId = "";

    public CrossProcessLock interstitialHolder;

    public MintegralInterstitialAdapter(AdStatusListener listener) {
        super(listener);
    }

    @Override
    public void loadAd(String network, Map<String, Object> map) {
        if (AdPlatformSettings.isTestMode(priority)) {
            adId = "462374";
        } else {
            adId = network;
        }
        AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(14);
        // Without a MintegralAdPlatform the loaded-id bookkeeping cannot run, so the load stops
        // with -2006 before any handler is created.
        if (!(adPlatform instanceof MintegralAdPlatform)) {
            String err = "adPlatform error adId : " + adId;
            reportErrorDetail(-2006, 0, "load interstitial exception, "
                    + "platformId = " + 14 + "error : "
                    + err);
            return;
        }
        MintegralAdPlatform mtgAdPlatform = (MintegralAdPlatform) adPlatform;
        // A unit id still marked as loaded, for example one whose ad arrived but has not been
        // shown, is rejected with -2009 so the same unit is not loaded twice at once.
        if (mtgAdPlatform.hasLoadedAdId(adId)) {
            AdLog.d("g", " ad has loaded adId : " + adId);
            String err = "ad has loaded adId : " + adId;
            reportErrorDetail(-2009, 0, "load interstitial exception, "
                    + "platformId = " + 14 + "error : "
                    + err);
            return;
        }

        AdLog.d("third", "[Mtg] [插页] 开始加载，adId：" + adId);
        final Context context = CustomApp.getContextWrapper();
        MBNewInterstitialHandler handler = new MBNewInterstitialHandler(context, "", adId);
        // The plain path uses the two-argument CrossProcessLock constructor; the bid path adds
        // defaultCode.
        interstitialHolder = new CrossProcessLock(handler, 6);
        handler.setInterstitialVideoListener(new MintegralInterstitialListener(this));
        if (AdConfigManager.getInstance().isMuted()) {
            //设置静音
            handler.playVideoMute(1);
        } else {
            //设置打开声音
            handler.playVideoMute(2);
        }
        // Hands the handler to a runnable that runs on the main thread; this method makes no load
        // call on the handler itself.
        MainThread.getInstance().runOnMainThread(new ViewTaskRunnable(handler, 18));
    }

    @Override
    public void loadBidAd(String network, BidResult bidResult) {
        if (AdPlatformSettings.isTestMode(priority)) {
            adId = "1542103";
        } else {
            adId = network;
        }
        AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(14);
        if (!(adPlatform instanceof MintegralAdPlatform)) {
            String err = "adPlatform error adId : " + adId;
            reportErrorDetail(-2006, 0, "load interstitial exception, "
                    + "platformId = " + 14 + "error : "
                    + err);
            return;
        }
        MintegralAdPlatform mtgAdPlatform = (MintegralAdPlatform) adPlatform;
        if (mtgAdPlatform.hasLoadedAdId(adId)) {
            AdLog.d("g", " ad has loaded adId : " + adId);
            String err = "ad has loaded adId : " + adId;
            reportErrorDetail(-2009, 0, "load interstitial exception, "
                    + "platformId = " + 14 + "error : "
                    + err);
            return;
        }

        AdLog.d("third", "[Mtg] [插页] 开始加载，adId：" + adId);

        final Context context = CustomApp.getContextWrapper();
        MBBidNewInterstitialHandler handler = new MBBidNewInterstitialHandler(context, "", adId);
        interstitialHolder = new CrossProcessLock(handler, 6, defaultCode);
        handler.setInterstitialVideoListener(new MintegralInterstitialListener(this));
        if (AdConfigManager.getInstance().isMuted()) {
            //设置静音
            handler.playVideoMute(1);
        } else {
            //设置打开声音
            handler.playVideoMute(2);
        }
        MainThread.getInstance().runOnMainThread(
                new DeferredActionRunnable(16, handler, bidResult));
    }

    @Override
    public boolean showAd(@Nullable Activity activity) {
        // The id is released before the null check, so even a show that returns false frees the
        // unit for a new load.
        clearLoadedAdId();
        AdLog.d("third", new StringBuilder("[Mtg] [插页] 开始调用show，adId：").append(adId).toString());
        if (interstitialHolder == null) {
            return false;
        }
        AdLog.d("third", new StringBuilder("[Mtg] [插页] 开始show，adId：").append(adId).toString());
        // Returning true here means only that show was requested on the holder; a display failure
        // arrives later through the listener's onShowFail.
        interstitialHolder.show();
        return true;
    }

    @Override
    public boolean forceClose() {
        Activity activity = AppForeground.Holder.INSTANCE.getCurrentActivity();
        // Only a foreground activity whose class name contains the SDK package is treated as the
        // interstitial screen; any other activity is left alone and false is returned.
        if (activity != null && activity.getClass().getName().contains("com.mbridge.msdk")) {
            // An activity that is already finishing is not finished again, and the call returns
            // false without reporting close.
            if (!activity.isFinishing()) {
                activity.finish();
                reportClose();
                return true;
            }
        }
        return false;
    }

    @Override
    public void release() {
        clearLoadedAdId();
        // Dropping the holder makes a later showAd return false until the next load.
        if (interstitialHolder != null) {
            interstitialHolder = null;
        }
        // Uses the same SDK-activity check as forceClose, but the outcome is not returned here.
        Activity activity = AppForeground.Holder.INSTANCE.getCurrentActivity();
        if (activity != null && activity.getClass().getName().contains("com.mbridge.msdk")) {
            if (!activity.isFinishing()) {
                activity.finish();
                reportClose();
            }
        }
    }

    /**
     * Has no effect when the platform under id 14 is not a MintegralAdPlatform.
     */
    public void clearLoadedAdId() {
        AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(14);
        if (adPlatform instanceof MintegralAdPlatform) {
            ((MintegralAdPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }
}
