/*
 * Each ExtendedAdListener callback forwards to a single ActualAdNative method, passing its
 * arguments unchanged and in the same order. onAdClosed alone makes two calls, and onAdExtra makes
 * none. There is no state beyond the ad, and no event is filtered or reordered here, so the order
 * in which the adapter reports events is the order in which the ad receives them.
 */
package mediation;

import androidx.annotation.Nullable;

import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;
import com.jalvator.ads.optActualAd.impl.ExtendedAdListener;

/** Relays a native adapter's reports to its ActualAdNative, as the other ad kinds' listeners do. */
public final class NativeAdEventCallback implements ExtendedAdListener {

    /**
     * The ad every event goes to, fixed at construction, so one listener serves exactly one ad.
     */
    private final ActualAdNative ad;

    public NativeAdEventCallback(ActualAdNative ad) {
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        ad.notifyLoadStart();
    }

    @Override
    public void onBidPrice(double ecpm) {
        ad.notifyEcpm(ecpm);
    }

    @Override
    public void onLoss(double ecpm) {
        ad.notifyBid(ecpm);
    }

    @Override
    public void onAdClicked() {
        ad.notifyDisplay();
    }

    @Override
    public void onStatusChanged(int amount, int subPlatformId) {
        ad.onRewardWithWrapped(amount, subPlatformId);
    }

    @Override
    public void onAdClosed() {
        ad.onAdClose();
        // destroy comes after onAdClose, so the close is forwarded while the ad has not yet been
        // destroyed.
        ad.destroy();
    }

    @Override
    public void onAdError(int amount) {
        ad.onReward(amount);
    }

    @Override
    public void onAdPaid(@Nullable AdPaid paid) {
        // paid may be null and is passed on as it is; onAdPaidInfo forwards to onPaid instead.
        ad.reportPaid(paid);
    }

    @Override
    public void onAdShowCode(int subPlatformId) {
        ad.onClickWithWrapped(subPlatformId);
    }

    @Override
    public void onAdPlay() {
        ad.onShowSuccess();
    }

    @Override
    public void onAdDisplayed() {
        ad.onClick();
    }

    @Override
    public void onAdFailDetail(int errorCode, int thirdCode, String errorMsg) {
        // The codes and the message go through unchanged; the same three arguments from
        // onAdErrorDetail go to onLoadFailed.
        ad.onShowFailed(errorCode, thirdCode, errorMsg);
    }

    @Override
    public void onAdCode(int subPlatformId) {
        ad.onLoadSuccessWithSub(subPlatformId);
    }

    @Override
    public void onAdRevenue(double ecpm) {
        ad.updateEcpm(ecpm);
    }

    @Override
    public void onAdPlayCode(int subPlatformId) {
        ad.onShowSuccessWithWrapped(subPlatformId);
    }

    @Override
    public void onAdPaidInfo(AdPaid paid) {
        ad.onPaid(paid);
    }

    @Override
    public void onAdErrorDetail(int errorCode, int thirdCode, String errorMsg) {
        ad.onLoadFailed(errorCode, thirdCode, errorMsg);
    }

    @Override
    public void onAdReward() {
        ad.onLoadSuccess();
    }

    @Override
    public void onAdImpression() {
        ad.runMixStrategy();
    }

    /** The opened landing page after a click: the click itself was reported already. */
    @Override
    public void onAdExtra() {
    }
}
