/*
 * Loads and shows Pangle rewarded ads. loadAd requests an ad, reads and reports its price, and may
 * attach a won BidResult to the OptAdInfoInner from the extras, while loadBidAd loads from a bid
 * payload; both store the ad in rewardedAd. showAd needs that ad and an activity, installs a fresh
 * interaction listener and starts the show. The listener turns SDK show, click and close events
 * into reports, and showPending keeps each show to at most one impression report.
 */
package ads.pangle;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;

import app.bidding.BidResult;

import java.util.Map;

public final class PangleRewardedAdAdapter extends SplashAdapter<PAGRewardedAd> {

    /**
     * Set only by loadAd and used in logs.
     */
    public String adId = "";
    /**
     * Null before a load, after release, or when the SDK hands back null; showAd then returns
     * false.
     */
    public PAGRewardedAd rewardedAd;

    public PangleRewardedAdAdapter(AdStatusListener listener) {
        super(listener);
    }

    @Override
    public void loadAd(String adId, Map<String, Object> extras) {
        this.adId = adId;
        OptAdInfoInner adInfo = null;

        // A missing or mistyped arg_ad_data_info entry leaves adInfo null, which skips the bid
        // bookkeeping below.
        try {
            if (extras != null) {
                Object obj = extras.get("arg_ad_data_info");
                if (obj instanceof OptAdInfoInner) {
                    adInfo = (OptAdInfoInner) obj;
                }
            }
        } catch (Exception ignored) {
        }

        AdLog.d("third", "[Pangle] [激励] 开始加载，adId：" + adId);

        final OptAdInfoInner finalAdInfo = adInfo;

        PAGRewardedAd.loadAd(adId, new PAGRewardedRequest(), new PAGRewardedAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.d("third", "[Pangle] [激励] 加载失败，adId：" + adId + " code：" + code + " message：" + message);
                reportErrorDetail(-1001, code, message);
            }

            @Override
            public void onAdLoaded(PAGRewardedAd rewardedAd) {
                AdLog.d("third", "[Pangle] [激励] 加载成功，adId：" + adId);

                double ecpm = 0;
                if (rewardedAd != null && rewardedAd.getMediaExtraInfo() != null) {
                    try {
                        // A price that is not a Double makes the cast throw, and the catch keeps
                        // ecpm at 0.
                        Object priceObj = rewardedAd.getMediaExtraInfo().get("price");
                        Double priceDouble_ = (Double) priceObj;
                        if (priceDouble_ != null) {
                            ecpm = priceDouble_;
                        }
                    } catch (Exception ignored) {
                    }
                }

                // Only prices of at least 1e-10 are reported, so 0.0 from a missing price is
                // skipped, while 1.5 reports 1.5 and attaches the bid.
                if (!(ecpm < 1e-10)) {
                    reportEcpm(ecpm);

                    if (finalAdInfo != null) {
                        // The BidResult is marked won at the loaded price, in USD with an empty
                        // payload; its callback later relays the auction outcome to the SDK.
                        BidResult bidResult = new BidResult(ecpm, "USD", "", new PangleRewardedBidCallback(rewardedAd));
                        bidResult.won = true;

                        finalAdInfo.setBidInfo(bidResult);
                    }
                }

                PangleRewardedAdAdapter.this.rewardedAd = rewardedAd;
                reportReward();
            }
        });
    }

    @Override
    public void loadBidAd(String adId, BidResult bidResult) {
        AdLog.d("third", "[Pangle] [激励] 开始加载，adId：" + adId);

        PAGRewardedRequest request = new PAGRewardedRequest();
        // The SDK uses the bid payload to pick the ad; on this path no price is read and no bid
        // callback is attached.
        request.setAdString(bidResult.payload);

        PAGRewardedAd.loadAd(adId, request, new PAGRewardedAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.d("third", "[Pangle] [激励] 加载失败，adId：" + adId + " code：" + code + " message：" + message);
                reportErrorDetail(-1001, code, message);
            }

            @Override
            public void onAdLoaded(PAGRewardedAd rewardedAd) {
                AdLog.d("third", "[Pangle] [激励] 加载成功，adId：" + adId);
                PangleRewardedAdAdapter.this.rewardedAd = rewardedAd;
                reportReward();
            }
        });
    }

    @Override
    public void release() {
        if (this.rewardedAd != null) {
            this.rewardedAd = null;
        }
    }

    /**
     * Shared between showAd and the listener it installs; it stays true from the start of a show
     * until the first onAdShowed.
     */
    public boolean showPending = false;

    @Override
    public boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", "[Pangle] [激励] 开始调用show，adId：" + adId);
        // Both the loaded ad and the activity are needed; otherwise nothing is shown and false is
        // returned.
        boolean willShow = rewardedAd != null && activity != null;
        if (willShow) {
            showPending = true;
            // A new listener is set on every call, and always before show(), so the events of this
            // show reach it.
            rewardedAd.setAdInteractionListener(new PAGRewardedAdInteractionListener() {
                @Override
                public void onAdShowed() {
                    AdLog.d("third", "[Pangle] [激励] show成功，adId：" + adId);
                    // Report the impression only once per show
                    if (showPending) {
                        // The flag is cleared first, so a repeated onAdShowed calls reportPlay and
                        // reportPaidNull only once.
                        showPending = false;
                        reportPlay();
                        reportPaidNull();
                    }
                }

                @Override
                public void onAdClicked() {
                    AdLog.d("third", "[Pangle] [激励] 点击，adId：" + adId);
                    reportClick();
                }

                @Override
                public void onAdDismissed() {
                    AdLog.d("third", "[Pangle] [激励] 关闭，adId：" + adId);
                    reportClose();
                }

                @Override
                public void onUserEarnedReward(PAGRewardItem earnedReward) {
                    AdLog.d("third", "[Pangle] [激励] 获奖，adId：" + adId);
                    reportError(earnedReward.getRewardAmount());
                }

                @Override
                public void onUserEarnedRewardFail(int i, String s) {
                }
            });

            AdLog.d("third", "[Pangle] [激励] 开始show，adId：" + adId);
            rewardedAd.show(activity);
        }

        return willShow;
    }
}
