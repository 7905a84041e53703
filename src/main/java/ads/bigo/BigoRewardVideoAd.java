/*
 * Loads and shows a Bigo reward video ad for the mediation layer, turning Bigo callbacks into
 * SplashAdapter report calls. loadAd starts an asynchronous load whose listener stores the ad in
 * rewardVideoAd. For a positive price it also reports the eCPM and attaches a BidResult to the
 * request's ad info. showAd needs that stored ad, wires an interaction listener and posts the
 * actual display to the main thread.
 */
package ads.bigo;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bidding.BidResult;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;

import app.observer.ViewTaskRunnable;

import java.util.Map;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

import app.thread.MainThread;

/**
 Bigo 激励广告
 */
public final class BigoRewardVideoAd extends SplashAdapter<RewardVideoAd> {
    /**
     * Reward video ad adapter for Bigo. It keeps the loaded ad until release() or the next
     * successful load replaces it.
     */
    public final String tag = BigoRewardVideoAd.class.getSimpleName();

    public RewardVideoAd rewardVideoAd;
    /**
     * Slot id of the last loadAd call; the field itself is only read by log lines.
     */
    public String adId = "";

    public BigoRewardVideoAd(AdStatusListener listener) {
        super(listener);
    }

    @Override public void loadAd(final String adId, Map<String, Object> params) {
        AdLog.d("third", "[Bigo] [激励] 开始加载，adId：" + adId);
        this.adId = adId;

        // Bid info comes from params under "arg_ad_data_info". A null params map or a value of
        // another type throws inside the try and leaves it null, so the load goes on without bid
        // data.
        OptAdInfoInner bidInfo = null;
        try {
            bidInfo = (OptAdInfoInner) params.get("arg_ad_data_info");
        } catch (Exception ignored) {
        }

        final OptAdInfoInner adInfo = bidInfo;

        RewardVideoAdRequest request =
                new RewardVideoAdRequest.Builder().withSlotId(adId).build();
        RewardVideoAdLoader mVideoAdLoader = new RewardVideoAdLoader.Builder()
                .withAdLoadListener(new AdLoadListener<RewardVideoAd>() {
                    @Override public void onError(@NonNull AdError error) {
                        int code = error.getCode();
                        AdLog.d("third",
                                "[Bigo] [激励] 加载失败，adId：" + adId + " code：" + error.getCode()
                                        + " message：" + error.getMessage());
                        // Load failures are reported with the fixed code -1001 plus Bigo's own
                        // error code and message.
                        reportErrorDetail(-1001, code,
                                error.getMessage());
                    }

                    @Override public void onAdLoaded(@NonNull RewardVideoAd nativeAd) {
                        AdLog.d("third", "[Bigo] [激励] 加载成功，adId：" + adId);
                        if (nativeAd != null && nativeAd.getBid() != null) {
                            double price = nativeAd.getBid().getPrice();
                            // A price below 1e-10, zero or negative included, counts as no price.
                            // No eCPM is reported and no bid info is attached, though the ad is
                            // still stored below.
                            if (price < 0.0000000001) {
                            } else {
                                reportEcpm(price);

                                if (adInfo != null) {
                                    // The BidResult carries the Bigo price in USD and a
                                    // BigoBidNotifier over this ad, so the later win or loss
                                    // decision goes back to this same ad's bid object.
                                    BidResult bidResult = new BidResult(price, "USD", "",
                                                    new BigoBidNotifier(nativeAd));
                                    bidResult.won = true;
                                    adInfo.setBidInfo(bidResult);
                                }
                            }
                        }

                        // Stored whether or not a usable price was found, so showAd can still use
                        // it.
                        rewardVideoAd = nativeAd;
                        reportReward();
                    }
                }).build();
        mVideoAdLoader.loadAd(request);
    }

    @Override public boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", "[Bigo] [激励] 开始调用show，adId：" + adId);
        if (this.rewardVideoAd == null) {
            return false;
        }
        rewardVideoAd.setAdInteractionListener(new RewardAdInteractionListener() {
            @Override public void onAdImpression() {
                AdLog.d("third", "[Bigo] [激励] show成功，adId：" + adId);
                reportPlay();
                reportPaidNull();
            }

            @Override public void onAdClicked() {
                AdLog.d("third", "[Bigo] [激励] 点击，adId：" + adId);
                reportClick();
            }

            @Override public void onAdOpened() {
            }

            @Override public void onAdClosed() {
                AdLog.d("third", "[Bigo] [激励] 关闭，adId：" + adId);
                reportClose();
            }

            @Override public void onAdError(@NonNull AdError error) {
                int code = error.getCode();
                AdLog.d("third",
                        "[Bigo] [激励] show失败，adId：" + adId + " code：" + error.getCode()
                                + " message：" + error.getMessage());
                // Show errors use the fixed code -4002, and the message is prefixed with this
                // class's simple name.
                reportFailDetail(-4002, code,
                        tag + " | " + error.getMessage());
            }

            @Override public void onAdRewarded() {
                AdLog.d("third", "[Bigo] [激励] 获奖，adId：" + adId);
                reportError(1);
            }
        });

        boolean ret = false;

        if (this.rewardVideoAd != null) {
            AdLog.d("third", "[Bigo] [激励] 开始show，adId：" + adId);
            // The display itself runs later on the main thread through ViewTaskRunnable. So true
            // here means the show was posted, not that an impression happened; impressions arrive
            // through onAdImpression.
            MainThread.getInstance().runOnMainThread(new ViewTaskRunnable(this, 17));
            ret = true;
        }

        return ret;
    }

    @Override public void loadBidAd(String token, BidResult bidResult) {
    }

    @Override public void release() {
        // Clearing the reference makes a second release() a no-op.
        if (this.rewardVideoAd != null) {
            this.rewardVideoAd.destroy();
            this.rewardVideoAd = null;
        }
    }
}
