/*
 * Receives the result of an app-open load started by PangleAppOpenAd.loadBidAd and passes it to
 * that adapter. On success it stores the ad in owner.appOpenAd before calling reportReward(). On
 * failure it forwards the code and message under -1001. No price is read on this path.
 */
package ads.pangle;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.jalvator.ads.admanager.log.AdLog;

public final class AppOpenLoadListener implements PAGAppOpenAdLoadListener {
    public final PangleAppOpenAd owner;
    public final String adId;

    public AppOpenLoadListener(PangleAppOpenAd owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override
    public final void onAdLoaded(PAGAppOpenAd ad) {
        AdLog.d("third", "[Pangle] [开屏] 加载成功，adId：" + adId);
        // The ad is stored before reportReward() so that a showAd call made from that report
        // already finds it.
        owner.appOpenAd = ad;
        owner.reportReward();
    }

    @Override
    public final void onError(int i, String s) {
        AdLog.d("third", "[Pangle] [开屏] 加载失败，adId：" + adId + " code：" + i + " message：" + s);
        owner.reportErrorDetail(-1001, i, s);
    }
}
