/*
 * Forwards a native banner's SDK callbacks to the owning MetaBannerAdapter's report methods,
 * logging each one with the ad ID captured at construction. Load errors report -1001 with the SDK
 * code and message. Load success goes to reportReward, clicks to reportClick and impressions to
 * reportPlay; media downloads are ignored.
 */
package ads.meta;


import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.jalvator.ads.admanager.log.AdLog;

public final class MetaNativeBannerListener implements NativeAdListener {
    /**
     * Fixed at creation, so the logs show the ID this load started with even if the adapter's adId
     * changes later.
     */
    public final String adId;
    public final MetaBannerAdapter owner;

    public MetaNativeBannerListener(final MetaBannerAdapter metaBannerAdapter, final String adId) {
        this.owner = metaBannerAdapter;
        this.adId = adId;
    }

    @Override
    public final void onError(final Ad ad, final AdError adError) {
        AdLog.d("third", "[Meta] [NativeBanner] 加载失败，adId：" + adId + " code：" + adError.getErrorCode() + " message：" + adError.getErrorMessage());
        final int errorCode = adError.getErrorCode();
        final String desc = adError.getErrorMessage();
        owner.reportErrorDetail(-1001, errorCode, desc);
    }

    @Override
    public final void onAdLoaded(final Ad ad) {
        AdLog.d("third", new StringBuilder("[Meta] [NativeBanner] 加载成功，adId：").append(adId).toString());
        owner.reportReward();
    }

    @Override
    public final void onAdClicked(final Ad ad) {
        AdLog.d("third", new StringBuilder("[Meta] [NativeBanner] 点击，adId：").append(adId).toString());
        owner.reportClick();
    }

    @Override
    public final void onLoggingImpression(final Ad ad) {
        AdLog.d("third", new StringBuilder("[Meta] [NativeBanner] show成功，adId：").append(adId).toString());
        owner.reportPlay();
    }

    @Override
    public final void onMediaDownloaded(final Ad ad) {

    }
}
