/*
 * Loads a Bigo splash ad for a slot id, keeps it in splashAd, and shows it later through the
 * adapter's report calls. loadAd builds a loader whose listener reports the bid price and stores
 * the ad on success, or reports -1001 with the SDK's code and message on failure. showAd works
 * only after a successful load: it attaches the interaction listener, then shows. release destroys
 * the ad and clears the field.
 */
package ads.bigo;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter;

import java.util.Map;

import app.bidding.BidResult;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdLoader;
import sg.bigo.ads.api.SplashAdRequest;

/** Adapter that loads a Bigo splash (app open) ad for one slot id and shows it as in BigoInterstitialAd. */
public final class BigoAppOpenAd extends InterstitialAdapter<SplashAd> {

    public String adId = "";

    public SplashAd splashAd;

    public final String simpleName = BigoAppOpenAd.class.getSimpleName();

    public BigoAppOpenAd(AdStatusListener adStatusListener) {
        super(adStatusListener);
    }

    @Override
    public final void release() {
        if (splashAd != null) {
            // Destroying and clearing the field makes a later showAd return false until a new load
            // succeeds.
            splashAd.destroy();
            splashAd = null;
        }
    }

    @Override
    public final void loadBidAd(int priceStatus, BidResult bidResult, String bidToken) {
    }

    @Override
    public final void loadAd(int pid, String slotId, Map<String, Object> ext) {
        // Kept so the show logs name the slot of the last load.
        this.adId = slotId;
        AdLog.d("third", "[Bigo] [开屏] 开始加载，adId：" + slotId);
        new SplashAdLoader.Builder().withAdLoadListener(new AdLoadListener<SplashAd>() {
            @Override
            public void onAdLoaded(SplashAd ad) {
                AdLog.d("third", "[Bigo] [开屏] 加载成功，adId：" + slotId);
                // A missing bid or a price below 1e-10, such as 0, skips reportEcpm; a price of
                // 0.8 would be reported.
                if (ad.getBid() != null && !(ad.getBid().getPrice() < 1e-10)) {
                    reportEcpm(ad.getBid().getPrice());
                }
                // Stored before reportReward, so a showAd started by that report finds the ad
                // instead of returning false.
                splashAd = ad;
                reportReward();
            }

            @Override
            public void onError(AdError adError) {
                AdLog.d("third", "[Bigo] [开屏] 加载失败，adId：" + slotId + " code：" + adError.getCode() + " message：" + adError.getMessage());
                reportErrorDetail(-1001, adError.getCode(), adError.getMessage());
            }
        }).build().loadAd(new SplashAdRequest.Builder().withSlotId(slotId).build());
    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", "[Bigo] [开屏] 开始调用show，adId：" + adId);
        // With no loaded ad nothing is shown, and false tells the caller.
        if (splashAd == null) {
            return false;
        }
        // Attached before show() so the impression, error, click and close of this show reach the
        // report calls.
        splashAd.setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdImpression() {
                AdLog.d("third", "[Bigo] [开屏] show成功，adId：" + adId);
                reportPlay();
                // An impression calls reportPlay and then reportPaidNull.
                reportPaidNull();
            }

            @Override
            public void onAdError(@NonNull AdError adError) {
                AdLog.d("third", "[Bigo] [开屏] show失败，adId：" + adId + " code：" + adError.getCode() + " message：" + adError.getMessage());
                // Show errors use -4002, while load errors use -1001, and the message is prefixed
                // with the class name.
                reportFailDetail(-4002, adError.getCode(), simpleName + " | " + adError.getMessage());
            }

            @Override
            public void onAdClosed() {
                AdLog.d("third", "[Bigo] [开屏] 关闭，adId：" + adId);
                reportClose();
            }

            @Override
            public void onAdClicked() {
                AdLog.d("third", "[Bigo] [开屏] 点击，adId：" + adId);
                reportClick();
            }
        });
        splashAd.show();
        return true;
    }
}
