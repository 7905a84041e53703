/*
 * Forwards banner SDK callbacks to the report methods of the owning MintegralBannerAdapter and
 * logs each one under the "third" tag. The unit id is captured when loadBanner builds the
 * listener, so the logs name the id of that load. Leave-app and full-screen events are ignored.
 */
package app.mintegral;


import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.jalvator.ads.admanager.log.AdLog;

public final class MintegralBannerListener implements BannerAdListener {
    public final MintegralBannerAdapter bannerAdapter;
    public final String adId;

    public MintegralBannerListener(MintegralBannerAdapter bannerAdapter, String adId) {
        this.bannerAdapter = bannerAdapter;
        this.adId = adId;
    }

    @Override
    public void onLoadSuccessed(MBridgeIds mBridgeIds) {
        AdLog.d("third", new StringBuilder("[Mtg] [Banner] 加载成功，adId：").append(adId).toString());
        // Load success is reported through reportReward.
        bannerAdapter.reportReward();
    }

    @Override
    public void onLoadFailed(MBridgeIds mBridgeIds, String s) {
        AdLog.d("third", "[Mtg] [Banner] 加载失败，adId：" + adId + " code：-1001 message：" + s);
        // Every load failure uses code -1001 and -1, with the SDK message passed through
        // unchanged.
        bannerAdapter.reportErrorDetail(-1001, -1, s);
    }

    @Override
    public void onLogImpression(MBridgeIds mBridgeIds) {
        AdLog.d("third", new StringBuilder("[Mtg] [Banner] show成功，adId：").append(adId).toString());
        // An impression reports play first, then reportPaidNull.
        bannerAdapter.reportPlay();
        bannerAdapter.reportPaidNull();
    }

    @Override
    public void onClick(MBridgeIds mBridgeIds) {
        AdLog.d("third", new StringBuilder("[Mtg] [Banner] 点击，adId：").append(adId).toString());
        bannerAdapter.reportClick();
    }

    @Override
    public void onLeaveApp(MBridgeIds mBridgeIds) {
        // do nothing
    }

    @Override
    public void showFullScreen(MBridgeIds mBridgeIds) {
        // do nothing
    }

    @Override
    public void closeFullScreen(MBridgeIds mBridgeIds) {
        // do nothing
    }

    @Override
    public void onCloseBanner(MBridgeIds mBridgeIds) {
        AdLog.d("third", new StringBuilder("[Mtg] [Banner] 关闭，adId：").append(adId).toString());
        // Close is reported through reportClose; the view itself is not removed from its container
        // here.
        bannerAdapter.reportClose();
    }
}
