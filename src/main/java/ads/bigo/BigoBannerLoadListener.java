/*
 * One listener is built per load with the owning banner adapter, the slot id and the instance
 * info. On success it sets the owner's bannerAd field and calls reportReward. The BidResult it
 * puts on the instance holds callbacks that later send a win or a loss back to the banner's own
 * bid, with the winner's real eCPM and network name.
 */
package ads.bigo;

import androidx.annotation.NonNull;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.bid.BidLoseReason;

import app.ads.AdUtils;
import app.bidding.BidOutcomeListener;
import app.bidding.BidResult;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.BannerAd;

/**
 * Hears one Bigo banner load of a slot: a loaded banner with a bid reports its price and carries
 * the bid (win and loss go back to Bigo), then the load is reported; a failure reports -1001.
 */
public final class BigoBannerLoadListener implements AdLoadListener<BannerAd> {
    public final BigoBannerAd owner;
    public final String adId;
    public final OptAdInfoInner adInfo;

    public BigoBannerLoadListener(BigoBannerAd owner, String adId, OptAdInfoInner adInfo) {
        this.owner = owner;
        this.adId = adId;
        this.adInfo = adInfo;
    }

    @Override
    public void onAdLoaded(@NonNull BannerAd bannerAd) {
        AdLog.d("third", "[Bigo] [Banner] 加载成功，adId：" + adId);
        if (bannerAd.getBid() != null) {
            double price = bannerAd.getBid().getPrice();
            // A price below 1e-10, such as 0, counts as no bid: nothing is reported and no bid
            // info is set, though the banner is still stored.
            if (!(price < 1e-10)) {
                owner.reportEcpm(price);
                // Without instance info the price is still reported, but no BidResult is attached.
                if (adInfo != null) {
                    BidResult bidResult = new BidResult(price, "USD", "", new BidOutcomeListener() {
                        @Override
                        public void onWin(OptAdInfoInner info, OptAdInfoInner winner) {
                            // With no winner, 0.0 and an empty network name are sent.
                            bannerAd.getBid().notifyWin(winner != null ? winner.getRealEcpm() : 0.0d,
                                    winner != null ? AdUtils.getPlatformName(winner.getPlatformId()) : "");
                        }

                        @Override
                        public void onLose(OptAdInfoInner info, OptAdInfoInner winner, BidLoseReason reason) {
                            // Loss code: BID_WIN_NOT_SHOW gives 2, AD_LOAD_FAIL or TIMEOUT give 1,
                            // and any other reason gives 102.
                            int code = reason == BidLoseReason.BID_WIN_NOT_SHOW ? 2
                                    : (reason == BidLoseReason.AD_LOAD_FAIL || reason == BidLoseReason.TIMEOUT) ? 1 : 102;
                            bannerAd.getBid().notifyLoss(winner != null ? winner.getRealEcpm() : 0.0d,
                                    winner != null ? AdUtils.getPlatformName(winner.getPlatformId()) : "", code);
                        }
                    });
                    // Marked as won before it is set on the instance.
                    bidResult.won = true;
                    adInfo.setBidInfo(bidResult);
                }
            }
        }
        // Stored before reportReward, so whatever that report starts finds the banner on the
        // owner.
        owner.bannerAd = bannerAd;
        owner.reportReward();
    }

    @Override
    public void onError(@NonNull AdError adError) {
        AdLog.d("third", "[Bigo] [Banner] 加载失败，adId：" + adId + " code：" + adError.getCode() + " message：" + adError.getMessage());
        owner.reportErrorDetail(-1001, adError.getCode(), adError.getMessage());
    }
}
