/*
 * Full-screen callbacks for an AdMob interstitial, each forwarding to the controller reached
 * through holder.parent.controller. Clicks and shows use the platform-code report when the ad
 * source id maps to a platform, and the generic report otherwise. Show failures are reported as
 * -4001 with the SDK error code and a detail text. Clicks also count toward the configured AdMob
 * and Meta click limits, and reaching a limit finishes the matching foreground ad activity.
 */
package app.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvator.ads.admanager.log.AdLog;
import config.AdConfigManager;
import lifecycle.AppForeground;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final InterstitialAdHolder holder;

    public InterstitialAdCallback(InterstitialAdHolder interstitialAdHolder) {
        this.holder = interstitialAdHolder;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdLog.d("third", new StringBuilder("[Admob] [插页] 点击，adId：").append(this.holder.parent.controller.adId).toString());
        InterstitialAdHolder interstitialAdHolder = this.holder;
        // A known source (code above -1) sends the click through reportFail with the platform
        // code, not reportClick; only unknown sources use reportClick.
        int platformCode = AdHelper.getPlatformCode(interstitialAdHolder.parent.controller.adSourceId);
        if (platformCode > -1) {
            interstitialAdHolder.parent.controller.reportFail(platformCode);
        } else {
            interstitialAdHolder.parent.controller.reportClick();
        }
        InterstitialAdController interstitialAdController = interstitialAdHolder.parent.controller;
        // The counter lives on the controller, so it accumulates across clicks on that controller.
        // It is bumped after the click is reported and before the limit checks.
        interstitialAdController.clickCount++;
        int admobClickLimitCount = AdConfigManager.getInstance().config.getAdmobClickLimitCount();
        // A limit of zero or less disables the check. With a limit of 3, the third click finishes
        // the current activity if its class name contains the AdMob AdActivity name and it is not
        // already finishing.
        if (admobClickLimitCount > 0 && interstitialAdHolder.parent.controller.clickCount >= admobClickLimitCount) {
            Activity activity = AppForeground.Holder.INSTANCE.getCurrentActivity();
            if (activity != null && activity.getClass().getName().contains("com.google.android.gms.ads.AdActivity") && !activity.isFinishing()) {
                activity.finish();
            }
        }
        int metaClickLimitCount = AdConfigManager.getInstance().config.getMetaClickLimitCount();
        // The same counter is compared to the Meta limit, which closes an activity from the
        // com.facebook.ads package instead. Both checks always run, so the two limits apply
        // independently.
        if (metaClickLimitCount > 0 && interstitialAdHolder.parent.controller.clickCount >= metaClickLimitCount) {
            Activity activity = AppForeground.Holder.INSTANCE.getCurrentActivity();
            if (activity != null && activity.getClass().getName().contains("com.facebook.ads") && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdLog.d("third", new StringBuilder("[Admob] [插页] 关闭，adId：").append(this.holder.parent.controller.adId).toString());
        this.holder.parent.controller.reportClose();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialAdHolder interstitialAdHolder = this.holder;
        AdLog.d("third", "[Admob] [插页] show失败，adId：" + interstitialAdHolder.parent.controller.adId + " code：" + adError.getCode() + " message：" + adError.toString());
        // The detail text joins adName, adId and the error string with " | " separators.
        interstitialAdHolder.parent.controller.reportFailDetail(-4001, adError.getCode(), interstitialAdHolder.parent.controller.adName + " | adId = " + interstitialAdHolder.parent.controller.adId + " | " + adError.toString());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdLog.d("third", new StringBuilder("[Admob] [插页] show成功，adId：").append(this.holder.parent.controller.adId).toString());
        InterstitialAdHolder interstitialAdHolder = this.holder;
        // Same split as for clicks: mapped sources report the play with their platform code, and
        // unknown ones use reportPlay.
        int platformCode = AdHelper.getPlatformCode(interstitialAdHolder.parent.controller.adSourceId);
        if (platformCode > -1) {
            interstitialAdHolder.parent.controller.reportPlayCode(platformCode);
        } else {
            interstitialAdHolder.parent.controller.reportPlay();
        }
    }
}
