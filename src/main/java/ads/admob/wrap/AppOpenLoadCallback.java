/*
 * Receives the result of one app-open load for an AppOpenAdImpl, together with the adId it was
 * requested with. A failure goes to reportErrorDetail with -1001. On success the ad is handed to
 * the owner and its paid-event and full-screen callbacks are wired up.
 */
package ads.admob.wrap;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalvator.ads.admanager.log.AdLog;


import org.jetbrains.annotations.NotNull;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdImpl owner;
    public final String adId;

    public AppOpenLoadCallback(AppOpenAdImpl owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull @NotNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdLog.d ("third","[A4G] [开屏] 加载失败，adId：" + adId + " code：" + loadAdError.getCode() + " message：" + loadAdError.toString());
        owner.reportErrorDetail(-1001, loadAdError.getCode(), "AdMob no msg, " +
                " onAdFailedToLoad errorMsg = " + loadAdError.toString());
    }

    @Override
    public final void onAdLoaded(@NonNull AppOpenAd ad) {
        AppOpenAd openAd = (AppOpenAd) ad;
        super.onAdLoaded(openAd);
        AdLog.d("third", new StringBuilder("[A4G] [开屏] 加载成功，adId：").append(adId).toString());
        // Must come before the content callback is set, because that line reaches the ad through
        // owner.appOpenAd; both callbacks are in place before reportReward tells the owner the
        // load succeeded.
        owner.appOpenAd = openAd;
        openAd.setOnPaidEventListener(new androidx.camera.camera2.internal.compat.workaround.a_2(this, 28));
        owner.appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(this));
        owner.reportReward();
    }
}
