/*
 * Adapts the SDK's interstitial ad to RewardedAdapter. loadAd's inline listener reads a bid price
 * from the loaded ad. A positive price is reported by reportEcpm and, when ad info came in the
 * extras, recorded as a won USD BidResult carrying a PangleInterstitialBidCallback. loadBidAd
 * loads from a bid payload and only stores the ad. showAd requires a loaded ad and an activity,
 * registers callbacks and shows. release drops the reference.
 */
package ads.pangle;

import android.app.Activity;

import androidx.annotation.Nullable;

import app.bidding.BidResult;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.RewardedAdapter;

import java.util.Map;

public final class PangleInterstitialAd extends RewardedAdapter<PAGInterstitialAd> {

    public PAGInterstitialAd interstitialAd;
    public String adId = "";
    /**
     * Set by each showAd call and cleared on the first onAdShowed, so a play is reported once per
     * show call.
     */
    public boolean showPending = false;

    public PangleInterstitialAd(AdStatusListener listener) {
        super(listener);
    }

    @Override
    public final void loadAd(String adId, Map<String, Object> extras) {
        // Stored first so that this load's logs and later show logs name this placement.
        this.adId = adId;
        OptAdInfoInner opt = null;
        try {
            if (extras != null) {
                // A value that is not an OptAdInfoInner throws ClassCastException, which is
                // caught; opt stays null and the load continues without bid info.
                opt = (OptAdInfoInner) extras.get("arg_ad_data_info");
            }
        } catch (Exception e) {
        }

        PAGInterstitialRequest request = new PAGInterstitialRequest();
        AdLog.d("third", "[Pangle] [插页] 开始加载，adId：" + adId);
        // An effectively final copy, needed because the anonymous listener captures it.
        OptAdInfoInner finalOpt = opt;
        PAGInterstitialAd.loadAd(adId, request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int code, String message) {

                AdLog.d("third", "[Pangle] [插页] 加载失败，adId：" + adId + " code：" + code + " message：" + message);
                reportErrorDetail(-1001, code, message);
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd ad) {
                AdLog.d("third", "[Pangle] [插页] 加载成功，adId：" + adId);
                if (ad == null || ad.getMediaExtraInfo() == null) {
                    // 非Bidding广告单元
                } else {
                    double price = 0.0D;
                    try {
                        // The cast throws when "price" is absent or not a Double; the catch keeps
                        // the 0.0 default.
                        price = (double) ad.getMediaExtraInfo().get("price");
                    } catch (Exception e) {
                    }
                    // A price under 1e-10, such as the 0.0 default, skips the eCPM report; a price
                    // of 2.5 would be reported and recorded as a 2.5 USD bid.
                    if (price < 1.0E-10) {
                        // 非Bidding广告单元
                    } else {
                        reportEcpm(price);

                        if (finalOpt != null) {
                            BidResult bidInfo = new BidResult(price, "USD", "", new PangleInterstitialBidCallback(ad));
                            bidInfo.won = true;
                            finalOpt.setBidInfo(bidInfo);
                        }
                    }
                }

                // Assigned for bidding and non-bidding ads alike, before reportReward(), so showAd
                // can find it.
                interstitialAd = ad;
                reportReward();
            }
        });
    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", "[Pangle] [插页] 开始调用show，adId：" + adId);
        // Returns false, without arming showPending, when nothing has loaded or no activity was
        // given.
        if (interstitialAd == null || activity == null) {
            return false;
        }
        showPending = true;

        // Callbacks must be set before show() for this show's click, dismiss and show events to
        // reach the adapter.
        interstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
            @Override
            public void onAdClicked() {
                //插屏广告点击回调
                AdLog.d("third", "[Pangle] [插页] 点击，adId：" + adId);
                reportClick();
            }

            @Override
            public void onAdDismissed() {
                //插屏广告关闭回调
                AdLog.d("third", "[Pangle] [插页] 关闭，adId：" + adId);
                reportClose();
            }

            @Override
            public void onAdShowed() {
                //插屏广告展示回调
                AdLog.d("third", "[Pangle] [插页] show成功，adId：" + adId);
                // Later onAdShowed callbacks for the same show are ignored until showAd arms the
                // flag again.
                if (showPending) {
                    showPending = false;
                    reportPlay();
                    reportPaidNull();
                }
            }
        });

        AdLog.d("third", "[Pangle] [插页] 开始show，adId：" + adId);
        interstitialAd.show(activity);

        return true;
    }

    @Override
    public final void release() {
        // Only the reference is cleared; the SDK object is not destroyed.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public final void loadBidAd(String adId, BidResult bidResult) {
        //1.构建竞价接口请求参数
        AdLog.d("third", "[Pangle] [插页] 开始加载，adId：" + adId);
        PAGInterstitialRequest request = new PAGInterstitialRequest();
        // The payload from the bid result is set on the request. The listener below stores the ad
        // without reading a price and leaves the adId field unchanged.
        request.setAdString(bidResult.payload);
        PAGInterstitialAd.loadAd(adId, request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(PAGInterstitialAd ad) {
                AdLog.d("third", "[Pangle] [插页] 加载成功，adId：" + adId);
                interstitialAd = ad;
                reportReward();
            }

            @Override
            public void onError(int i, String s) {
                AdLog.d("third", "[Pangle] [插页] 加载失败，adId：" + adId + " code：" + i + " message：" + s);
                reportErrorDetail(-1001, i, s);
            }
        });
    }
}
