/*
 * Full-screen callbacks for an AdMob rewarded ad, forwarding events to the controller at
 * holder.parent.controller. A shown ad is dropped from the controller before its play is reported.
 * Clicks and plays use the platform-code report when the source id is known. Show failures go out
 * as -4001 with the SDK code. Clicks count toward the AdMob click limit only, with no Meta check.
 */
package app.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvator.ads.admanager.log.AdLog;
import config.AdConfigManager;
import lifecycle.AppForeground;

public final class RewardedAdCallback extends FullScreenContentCallback {
    public final RewardedAdHolder holder;

    public RewardedAdCallback(RewardedAdHolder rewardedAdHolder) {
        this.holder = rewardedAdHolder;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        StringBuilder sb = new StringBuilder("[Admob] [激励] 点击：");
        AdLog.d("third", sb.append(this.holder.parent.controller.adId).toString());
        RewardedAdHolder rewardedAdHolder = this.holder;
        // A known source sends the click through reportFail with the platform code rather than
        // reportClick; only a -1 code uses reportClick.
        int platformCode = AdHelper.getPlatformCode(rewardedAdHolder.parent.controller.adSourceId);
        if (platformCode > -1) {
            rewardedAdHolder.parent.controller.reportFail(platformCode);
        } else {
            rewardedAdHolder.parent.controller.reportClick();
        }
        RewardedAdController rewardedVideo = rewardedAdHolder.parent.controller;
        // The counter is bumped after the click is reported and before the limit check. A limit of
        // zero or less turns the check off. Reaching the limit closes the current activity when
        // its class name is the AdMob ad activity and the activity is not finishing.
        rewardedVideo.clickCount++;
        int admobClickLimitCount = AdConfigManager.getInstance().config.getAdmobClickLimitCount();
        if (admobClickLimitCount > 0) {
            if (rewardedVideo.clickCount >= admobClickLimitCount) {
                Activity activity = AppForeground.Holder.INSTANCE.getCurrentActivity();
                if (activity != null && activity.getClass().getName().contains("com.google.android.gms.ads.AdActivity") && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        StringBuilder sb = new StringBuilder("[Admob] [激励] 关闭：");
        AdLog.d("third", sb.append(this.holder.parent.controller.adId).toString());
        this.holder.parent.controller.reportClose();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        RewardedAdHolder rewardedAdHolder = this.holder;
        AdLog.d("third", "[Admob] [激励] show失败，adId：" + rewardedAdHolder.parent.controller.adId + " code：" + adError.getCode() + " message：" + adError.toString());
        // The detail text joins adName, adId and the error string with " | " separators.
        rewardedAdHolder.parent.controller.reportFailDetail(-4001, adError.getCode(), rewardedAdHolder.parent.controller.adName + " | adId = " + rewardedAdHolder.parent.controller.adId + " | " + adError.toString());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        RewardedAdHolder rewardedAdHolder = this.holder;
        // The controller's reference is cleared before logging and reporting, so the controller
        // stops holding the ad as soon as it appears.
        rewardedAdHolder.parent.controller.rewardedAd = null;
        StringBuilder sb = new StringBuilder("[Admob] [激励] show成功：");
        AdLog.d("third", sb.append(rewardedAdHolder.parent.controller.adId).toString());
        // Mapped sources report the play with their platform code; unknown ones use reportPlay.
        int platformCode = AdHelper.getPlatformCode(rewardedAdHolder.parent.controller.adSourceId);
        if (platformCode > -1) {
            rewardedAdHolder.parent.controller.reportPlayCode(platformCode);
        } else {
            rewardedAdHolder.parent.controller.reportPlay();
        }
    }
}
