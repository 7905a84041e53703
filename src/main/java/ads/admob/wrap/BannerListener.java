/*
 * Forwards the AdListener events of one banner load to its BannerAdImpl. Load success goes to
 * reportReward, open to reportClick, close to reportClose and failure to reportErrorDetail with
 * -1001.
 */
package ads.admob.wrap;


import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalvator.ads.admanager.log.AdLog;

/**
 * @Description Banner加载监听
 */
public final class BannerListener extends AdListener {

    public final BannerAdImpl owner;
    public final String adId;

    public BannerListener(BannerAdImpl owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override
    public final void onAdClosed() {
        AdLog.d("third", new StringBuilder("[A4G] [Banner] 关闭，adId：").append(adId).toString());
        owner.reportClose();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdLog.d ("third","[A4G] [Banner] 加载失败，adId：" + adId + " code：" + loadAdError.getCode() + " message：" + loadAdError.toString());
        owner.reportErrorDetail(-1001, loadAdError.getCode(), "AdMob no msg, " +
                "BannerAd Load Fail, errorMsg = " + loadAdError.toString());
    }

    @Override
    public final void onAdImpression() {
        // If showAd has not run yet, an impression only sets pendingImpression, and showAd reports
        // the play later. Either order gives one reportPlay: impression then showAd reports from
        // showAd, and showAd then impression reports from here.
        if (owner.shown) {
            AdLog.d ("third","[A4G] [Banner] show成功，adId：" + adId);
            owner.reportPlay();
        } else {
            owner.pendingImpression = true;
        }
    }

    @Override
    public final void onAdLoaded() {
        AdLog.d("third", new StringBuilder("[A4G] [Banner] 加载成功，adId：").append(adId).toString());
        // Load success is signalled through reportReward, as in the other wrappers.
        owner.reportReward();
    }

    @Override
    public final void onAdOpened() {
        AdLog.d("third", new StringBuilder("[A4G] [Banner] 点击，adId：").append(adId).toString());
        owner.reportClick();
    }
}
