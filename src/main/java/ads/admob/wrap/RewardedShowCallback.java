/*
 * Turns full-screen events from a loaded rewarded ad into reports on the adapter: shown gives
 * reportPlay, a show failure gives reportFailDetail, dismissal gives reportClose and a click gives
 * reportClick. It reaches the adapter and the placement id through the RewardedLoadCallback that
 * created it.
 */
package ads.admob.wrap;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalvator.ads.admanager.log.AdLog;


public final class RewardedShowCallback extends FullScreenContentCallback {
    public final RewardedLoadCallback owner;

    public RewardedShowCallback(RewardedLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // 已展示，不再持有该广告
        owner.adapter.rewardedAd = null;
        AdLog.d("third", new StringBuilder("[A4G] [激励] show成功：").append(owner.adId).toString());
        owner.adapter.reportPlay();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError error) {
        AdLog.d("third", "[A4G] [激励] show失败，adId：" + owner.adId + " code：" + error.getCode()
                + " message：" + error.toString());
        // A failed show leaves rewardedAd set, so a later showAd call tries the same ad again.
        owner.adapter.reportFailDetail(-4001, error.getCode(), owner.adapter.TAG + " | adId = " + owner.adId + " | " + error.toString());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdLog.d("third", new StringBuilder("[A4G] [激励] 关闭：").append(owner.adId).toString());
        // Only a successful show clears the ad, so by dismissal the field is already null.
        owner.adapter.reportClose();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdLog.d("third", new StringBuilder("[A4G] [激励] 点击：").append(owner.adId).toString());
        owner.adapter.reportClick();
    }
}
