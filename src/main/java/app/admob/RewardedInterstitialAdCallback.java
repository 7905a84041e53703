/*
 * Full-screen callbacks for an AdMob rewarded interstitial, each forwarding to the controller at
 * holder.parent.controller. Clicks and plays use the platform-code report when the source id maps
 * to a platform, and the generic report otherwise. Show failures are sent as -4001 with the SDK
 * code. Unlike the interstitial and rewarded callbacks, clicks keep no counter and trigger no
 * click limit.
 */
package app.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvator.ads.admanager.log.AdLog;

public final class RewardedInterstitialAdCallback extends FullScreenContentCallback {
    public final RewardedInterstitialAdHolder holder;

    public RewardedInterstitialAdCallback(RewardedInterstitialAdHolder rewardedInterstitialAdHolder) {
        this.holder = rewardedInterstitialAdHolder;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        StringBuilder sb = new StringBuilder("[Admob] [激励式插页] 点击，adId：");
        AdLog.d("third", sb.append(this.holder.parent.controller.adId).toString());
        RewardedInterstitialAdHolder rewardedInterstitialAdHolder = this.holder;
        // A known source sends the click through reportFail with the platform code; only a -1 code
        // uses reportClick.
        int platformCode = AdHelper.getPlatformCode(rewardedInterstitialAdHolder.parent.controller.adSourceId);
        if (platformCode > -1) {
            rewardedInterstitialAdHolder.parent.controller.reportFail(platformCode);
        } else {
            rewardedInterstitialAdHolder.parent.controller.reportClick();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        StringBuilder sb = new StringBuilder("[Admob] [激励式插页] 关闭，adId：");
        AdLog.d("third", sb.append(this.holder.parent.controller.adId).toString());
        this.holder.parent.controller.reportClose();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        RewardedInterstitialAdHolder rewardedInterstitialAdHolder = this.holder;
        AdLog.d("third", "[Admob] [激励式插页] show失败，adId：" + rewardedInterstitialAdHolder.parent.controller.adId + " code：" + adError.getCode() + " message：" + adError.toString());
        // The detail text joins adName, adId and the error string with " | " separators.
        rewardedInterstitialAdHolder.parent.controller.reportFailDetail(-4001, adError.getCode(), rewardedInterstitialAdHolder.parent.controller.adName + " | adId = " + rewardedInterstitialAdHolder.parent.controller.adId + " | " + adError.toString());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        RewardedInterstitialAdHolder rewardedInterstitialAdHolder = this.holder;
        // The ad reference is cleared on the controller before the play is logged and reported.
        rewardedInterstitialAdHolder.parent.controller.rewardedInterstitialAd = null;
        StringBuilder sb = new StringBuilder("[Admob] [激励式插页] show成功，adId：");
        AdLog.d("third", sb.append(rewardedInterstitialAdHolder.parent.controller.adId).toString());
        // Mapped sources report the play with their platform code; unknown ones use reportPlay.
        int platformCode = AdHelper.getPlatformCode(rewardedInterstitialAdHolder.parent.controller.adSourceId);
        if (platformCode > -1) {
            rewardedInterstitialAdHolder.parent.controller.reportPlayCode(platformCode);
        } else {
            rewardedInterstitialAdHolder.parent.controller.reportPlay();
        }
    }
}
