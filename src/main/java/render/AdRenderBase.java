/*
 * Declares callbacks only: an implementation hears load, reload, display, show, click, close,
 * revenue and price events, several naming the adType and the ActualAd they concern.
 */
package render;

import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.optActualAd.ad.ActualAd;

/** What a network ad ({@link ActualAd}) reports as it loads and shows; its holder hears it. */
public interface AdRenderBase {
    void onLoadStart();

    void onLoadSuccess(int adType, int platformId, ActualAd ad);

    void onLoadFailed(int adType, int errorCode, int thirdCode, String errorMsg);

    void onReloadSuccess();

    void onDisplay();

    void onShowSuccess(int adType, ActualAd ad);

    /**
     * Unlike onLoadFailed, a show failure also passes the ad that failed to show.
     */
    void onShowFailed(int adType, int errorCode, int thirdCode, String errorMsg, ActualAd ad);

    void onClicked(int adType, ActualAd ad);

    void onClosed(int adType, ActualAd ad);

    void onPaid(AdPaid paid, ActualAd ad);

    void onBid(double ecpm);

    void onAdmobEcpm(double ecpm);

    void onRealEcpm(double ecpm);

    void onEcpmUpdated();

    void onAdEvent(int adType, int code, ActualAd ad);
}
