/*
 * Wraps a Meta ads SDK interstitial behind the RewardedAdapter contract. Either load method
 * creates a fresh InterstitialAd and starts loading with an InterstitialListener; the bid variant
 * also attaches the bid payload. showAd then displays the ad full screen. InterstitialListener
 * turns SDK events into report calls and counts clicks per show. Both forceClose and the click
 * limit close the ad by finishing the foreground activity when its class name contains
 * com.facebook.ads.
 */
package ads.meta;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import app.bidding.BidResult;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.RewardedAdapter;

import java.util.Map;

import config.AdConfigManager;
import com.health.luna.CustomApp;
import lifecycle.AppForeground;

public final class MetaInterstitialAdapter extends RewardedAdapter<InterstitialAd> {

    public String adId = "";
    public InterstitialAd interstitialAd;
    /**
     * Clicks during the current show. showAd resets it to zero, and onAdClicked compares it with
     * the configured limit.
     */
    public int clickCount;

    public MetaInterstitialAdapter(final AdStatusListener listener) {
        super(listener);
        clickCount = 0;
    }

    @Override
    public final void loadAd(final String adId, final Map<String, Object> params) {
        this.adId = adId;
        AdLog.d("third", "[Meta] [插页] 开始加载，adId：" + adId);
        final Context context = CustomApp.getContextWrapper();
        interstitialAd = new InterstitialAd(context, adId);
        final InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialListener())
                .build();
        interstitialAd.loadAd(loadAdConfig);
    }

    @Override
    public final void loadBidAd(final String adId, final BidResult bidResult) {
        this.adId = adId;
        AdLog.d("third", "[Meta] [插页] 开始加载，adId：" + adId);
        final Context context = CustomApp.getContextWrapper();
        interstitialAd = new InterstitialAd(context, adId);
        // Same as loadAd, except the request also carries withBid(bidResult.payload).
        final InterstitialAd.InterstitialLoadAdConfig loadConfig = interstitialAd.buildLoadAdConfig().withBid(bidResult.payload).withAdListener(new InterstitialListener()).build();
        interstitialAd.loadAd(loadConfig);
    }

    @Override
    public final boolean showAd(@Nullable final Activity activity) {
        AdLog.d("third", new StringBuilder("[Meta] [插页] 开始调用show，adId：").append(adId).toString());
        // Returns true as soon as show() is called. show() takes no activity because the SDK opens
        // its own screen.
        if (null != interstitialAd) {
            // Reset before each display so the click limit counts clicks per show.
            clickCount = 0;
            AdLog.d("third", new StringBuilder("[Meta] [插页] 开始show，adId：").append(adId).toString());
            interstitialAd.show();
            return true;
        }
        return false;
    }

    @Override
    public final void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public final boolean forceClose() {
        // Finishes the foreground activity and fires reportClose once, but only when its class
        // name contains com.facebook.ads and it is not already finishing. In every other case it
        // returns false and reports nothing.
        final Activity activity = AppForeground.Holder.INSTANCE.getCurrentActivity();
        if (activity != null && activity.getClass().getName().contains("com.facebook.ads")) {
            if (!activity.isFinishing()) {
                activity.finish();
                reportClose();
                return true;
            }
        }
        return false;
    }

    public final class InterstitialListener implements InterstitialAdListener {

        @Override
        public final void onError(final Ad ad, final AdError adError) {
            AdLog.d("third", "[Meta] [插页] 加载失败，adId：" + adId + " code：" + adError.getErrorCode() + " message：" + adError.getErrorMessage());
            final int errorCode = adError.getErrorCode();
            final String desc = adError.getErrorMessage();
            reportErrorDetail(-1001, errorCode, desc);
        }

        @Override
        public final void onAdLoaded(final Ad ad) {
            AdLog.d("third", "[Meta] [插页] 加载成功，adId：" + adId);
            reportReward();
        }

        @Override
        public final void onAdClicked(final Ad ad) {
            AdLog.d("third", "[Meta] [插页] 点击：" + adId);
            reportClick();
            clickCount++;
            // Close the Meta ad screen once the configured click limit is reached
            final int metaClickLimitCount = AdConfigManager.getInstance().config.getMetaClickLimitCount();
            // A limit of 0 or less turns this off. For example, with a limit of 2, the second
            // click in one show finishes the SDK activity and reports a close.
            if (metaClickLimitCount > 0 && clickCount >= metaClickLimitCount) {
                final Activity activity = AppForeground.Holder.INSTANCE.getCurrentActivity();
                if (activity != null && activity.getClass().getName().contains("com.facebook.ads")) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                        reportClose();
                    }
                }
            }
        }

        @Override
        public final void onInterstitialDisplayed(final Ad ad) {

        }

        @Override
        public final void onInterstitialDismissed(final Ad ad) {
            AdLog.d("third", "[Meta] [插页] 关闭，adId：" + adId);
            // Normal path for reportClose when the user dismisses the ad.
            reportClose();
        }

        @Override
        public final void onLoggingImpression(final Ad ad) {
            AdLog.d("third", "[Meta] [插页] show成功，adId：" + adId);
            reportPlay();
            // An impression reports both a play and reportPaidNull.
            reportPaidNull();
        }
    }
}
