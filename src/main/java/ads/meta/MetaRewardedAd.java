/*
 * Adapts a Facebook ads RewardedVideoAd to the SplashAdapter contract. loadAd or loadBidAd builds
 * a new ad for the given id with a listener, and showAd displays it. The inner listener turns SDK
 * callbacks into the adapter's report calls. It also counts clicks during a show and, once a
 * configured limit is reached, finishes the foreground ad activity. adId and clickCount are shared
 * between this object and its listener.
 */
package ads.meta;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.S2SRewardedVideoAdListener;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;

import java.util.Map;

import app.bidding.BidResult;
import config.AdConfigManager;
import com.health.luna.CustomApp;
import lifecycle.AppForeground;

public final class MetaRewardedAd extends SplashAdapter<RewardedVideoAd> {

    public String adId = "";
    public RewardedVideoAd rewardedAd;

    public int clickCount = 0;


    public MetaRewardedAd(AdStatusListener adStatusListener) {
        super(adStatusListener);
    }

    @Override
    public void release() {
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
    }

    @Override
    public void loadAd(String key, Map<String, Object> localExtra) {
        adId = key;
        AdLog.d("third", "[Meta] [激励] 开始加载，adId：" + adId);
        // Destroys any earlier ad first, so this load owns a single RewardedVideoAd.
        release();
        rewardedAd = new RewardedVideoAd(CustomApp.getContextWrapper(), adId);

        rewardedAd.loadAd(rewardedAd.buildLoadAdConfig()
                .withAdListener(new MetaRewardedListener())
                .withFailOnCacheFailureEnabled(true) // 缓存失败时不会调用 onAdLoaded ，直接回调onError
                .build());
    }

    @Override
    public void loadBidAd(String key, BidResult bidResult) {
        adId = key;
        AdLog.d("third", "[Meta] [激励] 开始加载，adId：" + adId);
        rewardedAd = new RewardedVideoAd(CustomApp.getContextWrapper(), adId);

        rewardedAd.loadAd(rewardedAd.buildLoadAdConfig()
                .withBid(bidResult.payload)
                .withAdListener(new MetaRewardedListener())
                .withFailOnCacheFailureEnabled(true) // 缓存失败时不会调用 onAdLoaded ，直接回调onError
                .build());
    }

    @Override
    public boolean showAd(@Nullable Activity activity) {

        AdLog.d("third", "[Meta] [激励] 开始调用show，adId：" + adId);
        // Returns false when nothing is loaded or the ad was released. Otherwise it resets the
        // click counter, so the limit counts clicks per show.
        if(rewardedAd == null){
            return false;
        }
        clickCount = 0;
        AdLog.d("third", "[Meta] [激励] 开始show，adId：" + adId);
        rewardedAd.show();
        return true;
    }

    public final class MetaRewardedListener implements S2SRewardedVideoAdListener {

        @Override
        public void onError(Ad ad, AdError adError) {

            AdLog.d("third", "[Meta] [激励] 加载失败，adId：" + adId + " code：" + adError.getErrorCode() + " message：" + adError.getErrorMessage());
            // Passes the SDK's own error code and message on with the failure report.
            reportErrorDetail(-1001, adError.getErrorCode(), adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {

            AdLog.d("third", "[Meta] [激励] 加载成功，adId：" + adId);
            reportReward();
        }

        @Override
        public void onAdClicked(Ad ad) {

            AdLog.d("third", "[Meta] [激励] 点击：" + adId);
            reportClick();
            clickCount++;
            // 点击次数达到上限时关闭 Meta 的广告页面
            final int limitCount = AdConfigManager.getInstance().config.getMetaClickLimitCount();
            if (limitCount > 0 && clickCount >= limitCount) {
                final Activity activity = AppForeground.Holder.INSTANCE.getCurrentActivity();
                if (activity != null && activity.getClass().getName().contains("com.facebook.ads") && !activity.isFinishing()) {
                    activity.finish();
                    reportClose();
                }
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {

            AdLog.d("third", "[Meta] [激励] show成功，adId：" + adId);
            // The logged impression counts as the play, and reportPaidNull is sent with it.
            reportPlay();
            reportPaidNull();
        }

        @Override
        public void onRewardedVideoClosed() {

            AdLog.d("third", "[Meta] [激励] 关闭，adId：" + adId);
            reportClose();
        }

        /**
         * Server-side reward results produce no report.
         */
        @Override
        public void onRewardServerSuccess() {
        }

        @Override
        public void onRewardServerFailed() {
        }

        @Override
        public void onRewardedVideoCompleted() {

            AdLog.d("third", "[Meta] [激励] 获奖，adId：" + adId);
            // Video completion, logged as the reward, goes out as reportError with 1.
            reportError(1);
        }
    }
}
