/*
 * Wraps a Bigo interstitial in the RewardedAdapter contract. loadAd starts an asynchronous Bigo
 * load whose listener stores the ad in interstitialAd, reports a positive bid price and, when the
 * caller passed ad info, attaches a BidResult whose BigoInterstitialBidNotifier later tells the
 * SDK the auction outcome. showAd needs that stored ad, wires SDK display events to the adapter's
 * report methods and posts the actual show to the main thread. forceClose finishes a foreground
 * SDK activity, and release destroys the ad and clears the field.
 */
package ads.bigo;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.RewardedAdapter;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;

import app.bidding.BidResult;
import app.dispatch.UiEventRunnable;
import lifecycle.AppForeground;
import app.thread.MainThread;

import java.util.Map;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;

public final class BigoInterstitialAd extends RewardedAdapter<InterstitialAd> {

    public String adId = "";

    /**
     * Prefix of show-failure details, giving text such as "BigoInterstitialAd | <sdk message>".
     */
    public final String simpleName = BigoInterstitialAd.class.getSimpleName();

    public InterstitialAd interstitialAd;

    public BigoInterstitialAd(AdStatusListener adStatusListener) {
        super(adStatusListener);
    }

    @Override
    public final void release() {
        // The field is nulled after destroy, so repeated release calls are no-ops.
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            this.interstitialAd = null;
        }
    }

    // Finishes the Bigo ad activity if it is currently in the foreground
    @Override
    public final boolean forceClose() {
        // Returns false when there is no foreground activity, when its class is outside the
        // sg.bigo.ads. package, or when it is already finishing, so reportClose is sent only for
        // an activity this call actually finishes.
        Activity current = AppForeground.Holder.INSTANCE.getCurrentActivity();
        if (current == null || !current.getClass().getName().contains("sg.bigo.ads.") || current.isFinishing()) {
            return false;
        }
        current.finish();
        reportClose();
        return true;
    }

    @Override
    public final void loadBidAd(String str, BidResult bidResult) {
    }

    @Override
    public final void loadAd(final String adId, Map<String, Object> map) {
        this.adId = adId;
        AdLog.d("third", "[Bigo] [插页] 开始加载，adId：" + adId);
        OptAdInfoInner optAdInfoInner = null;
        // A missing map or key leaves the info null; a value of another type throws
        // ClassCastException, which is swallowed, so the load goes on without bid info.
        if (map != null) {
            try {
                optAdInfoInner = (OptAdInfoInner) map.get("arg_ad_data_info");
            } catch (Exception unused) {
            }
        }
        // Copied into a final local so the anonymous listener can capture it; the original local
        // is reassigned and so cannot be captured.
        final OptAdInfoInner optAdInfoInner2 = optAdInfoInner;
        new InterstitialAdLoader.Builder().withAdLoadListener(new AdLoadListener() {

            @Override
            public final void onAdLoaded(@NonNull Ad ad) {
                InterstitialAd interstitialAd = (InterstitialAd) ad;
                AdLog.d("third", new StringBuilder("[Bigo] [插页] 加载成功，adId：").append(adId).toString());
                // Report the bid price and attach the bid info for win/loss notification
                if (interstitialAd != null && interstitialAd.getBid() != null) {
                    double price = interstitialAd.getBid().getPrice();
                    // Prices below 1e-10, including zero and negatives, count as no bid, so
                    // nothing is reported and no BidResult is attached. A price of 0.85, for
                    // example, is reported as eCPM 0.85 and wrapped as 0.85 USD.
                    if (!(price < 1e-10)) {
                        BigoInterstitialAd.this.reportEcpm(price);
                        if (optAdInfoInner2 != null) {
                            BidResult bidResult = new BidResult(price, "USD", "", new BigoInterstitialBidNotifier(interstitialAd));
                            // won starts as true. The notifier later sends the auction's
                            // actual win or loss back to the SDK.
                            bidResult.won = true;
                            optAdInfoInner2.setBidInfo(bidResult);
                        }
                    }
                }
                // Stored even when no bid was reported; reportReward is the single report this
                // adapter makes on a successful load.
                BigoInterstitialAd.this.interstitialAd = interstitialAd;
                BigoInterstitialAd.this.reportReward();
            }

            @Override
            public final void onError(@NonNull AdError adError) {
                int code = adError.getCode();
                AdLog.d("third", "[Bigo] [插页] 加载失败，adId：" + adId + " code：" + adError.getCode() + " message：" + adError.getMessage());
                // Load failures use code -1001 with the SDK's own code and message, unlike display
                // failures, which use -4002.
                BigoInterstitialAd.this.reportErrorDetail(-1001, code, adError.getMessage());
            }
        }).build().loadAd(new InterstitialAdRequest.Builder().withSlotId(adId).build());
    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", new StringBuilder("[Bigo] [插页] 开始调用show，adId：").append(this.adId).toString());
        if (this.interstitialAd == null) {
            return false;
        }
        this.interstitialAd.setAdInteractionListener(new AdInteractionListener() {

            @Override
            public final void onAdOpened() {
            }

            @Override
            public final void onAdImpression() {
                // Display success is reported only when the SDK signals an impression, as
                // reportPlay followed by reportPaidNull.
                AdLog.d("third", "[Bigo] [插页] show成功，adId：" + BigoInterstitialAd.this.adId);
                BigoInterstitialAd.this.reportPlay();
                BigoInterstitialAd.this.reportPaidNull();
            }

            @Override
            public final void onAdError(@NonNull AdError adError) {
                int code = adError.getCode();
                StringBuilder logBuilder = new StringBuilder("[Bigo] [开屏] show失败，adId：");
                logBuilder.append(BigoInterstitialAd.this.adId).append(" code：").append(code).append(" message：");
                AdLog.d("third", logBuilder.append(adError.getMessage()).toString());
                BigoInterstitialAd bigoInterstitialAd = BigoInterstitialAd.this;
                StringBuilder sb = new StringBuilder();
                sb.append(BigoInterstitialAd.this.simpleName);
                sb.append(" | ");
                sb.append(adError.getMessage());
                bigoInterstitialAd.reportFailDetail(-4002, code, sb.toString());
            }

            @Override
            public final void onAdClosed() {
                AdLog.d("third", "[Bigo] [插页] 关闭，adId：" + BigoInterstitialAd.this.adId);
                BigoInterstitialAd.this.reportClose();
            }

            @Override
            public final void onAdClicked() {
                AdLog.d("third", "[Bigo] [插页] 点击，adId：" + BigoInterstitialAd.this.adId);
                BigoInterstitialAd.this.reportClick();
            }
        });
        if (this.interstitialAd == null) {
            return false;
        }
        AdLog.d("third", "[Bigo] [插页] 开始show，adId：" + this.adId);
        // True means the show was posted to the main thread; any display error arrives later
        // through onAdError.
        MainThread.getInstance().runOnMainThread(new UiEventRunnable(this, 9));
        return true;
    }
}
