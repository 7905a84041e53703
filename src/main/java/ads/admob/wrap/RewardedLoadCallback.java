/*
 * Receives the load result for one rewarded placement. On success it stores the ad on the adapter
 * and attaches a MultiCallback for paid events and a RewardedShowCallback for full-screen events.
 * Then it calls reportReward. On failure it logs and forwards the SDK error code to
 * reportErrorDetail.
 */
package ads.admob.wrap;

import androidx.annotation.NonNull;


import app.dispatch.MultiCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jalvator.ads.admanager.log.AdLog;

import org.jetbrains.annotations.NotNull;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdapter adapter;
    public final String adId;

    public RewardedLoadCallback(RewardedAdapter adapter, String adId) {
        this.adapter = adapter;
        this.adId = adId;
    }

    @Override
    public void onAdLoaded(final @NonNull RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        AdLog.d("third", new StringBuilder("[A4G] [激励] 加载成功，adId：").append(adId).toString());
        // Storing the ad here is what lets RewardedAdapter.showAd return true.
        adapter.rewardedAd = rewardedAd;
        // Both listeners go on before reportReward, so the ad carries its callbacks by the time
        // the adapter reports the load.
        adapter.rewardedAd.setOnPaidEventListener(new MultiCallback(this, 10));
        adapter.rewardedAd.setFullScreenContentCallback(new RewardedShowCallback(this));
        adapter.reportReward();
    }

    @Override
    public void onAdFailedToLoad(@NonNull @NotNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdLog.d("third", "[A4G] [激励] 加载失败，adId：" + adId + " code：" + loadAdError.getCode()
                + " message：" + loadAdError.toString());
        // Lowercased, the message begins with "admob no msg", which is one of the
        // AdErrorKeywords.errorKeywords entries.
        adapter.reportErrorDetail(-1001, loadAdError.getCode(), "AdMob no msg,  onAdFailedToLoad errorMsg = " + loadAdError.toString());
    }
}
