/*
 * Handles the result of PangleBannerAd.loadAd. On success it reads a price from the ad's media
 * extra info. A positive price is reported through reportEcpm and, when ad info was passed in,
 * recorded as a won USD BidResult whose handler is a BannerBidHandler. Bidding or not, the ad is
 * then stored on the owner and reportReward() runs.
 */
package ads.pangle;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import app.bidding.BidResult;

public final class BannerLoadListener implements PAGBannerAdLoadListener {
    public final PangleBannerAd owner;
    public final String adId;
    public final OptAdInfoInner adInfo;

    public BannerLoadListener(PangleBannerAd owner, String adId, OptAdInfoInner adInfo) {
        this.owner = owner;
        this.adId = adId;
        this.adInfo = adInfo;
    }

    @Override
    public final void onAdLoaded(PAGBannerAd ad) {
        AdLog.d("third", "[Pangle] [Banner] 加载成功，adId：" + adId);

        if (ad == null || ad.getMediaExtraInfo() == null) {
            // 非Bidding广告单元
        } else {
            double price = 0.0D;
            try {
                // A missing "price" key or a value that cannot be cast to Double throws here; the
                // catch leaves price at 0.0, so the ad is handled as non-bidding.
                price = (double) ad.getMediaExtraInfo().get("price");
            } catch (Exception e) {
            }
            // Any price below 1e-10, including the 0.0 default, counts as no bid and skips both
            // the eCPM report and the bid info.
            if (price < 1.0E-10) {
                // 非Bidding广告单元
            } else {
                owner.reportEcpm(price);
                // Null ad info (no extras, or no OptAdInfoInner under the key) still reports the
                // eCPM but records no BidResult.
                if (adInfo != null) {
                    BidResult bidInfo = new BidResult(price, "USD", "", new BannerBidHandler(ad));
                    bidInfo.won = true;
                    adInfo.setBidInfo(bidInfo);
                }
            }
        }

        // Stored even for non-bidding ads, and before reportReward(), so that showAd can use it.
        owner.bannerAd = ad;
        owner.reportReward();
    }

    @Override
    public final void onError(int i, String s) {
        AdLog.d("third", "[Pangle] [Banner] 加载失败，adId：" + adId + " code：" + i + " message：" + s);
        owner.reportErrorDetail(-1001, i, s);
    }
}
