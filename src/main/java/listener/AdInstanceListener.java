package listener;

import com.jalvator.ads.ad.data.OptAdInfoInner;

/** What a loader hears of one ad it loads, relayed by the ad's holder from the network ad. */
public interface AdInstanceListener {
    void onAdLoadSuccess(OptAdInfoInner adInfo);

    void onAdLoadFailed(int errorCode, int subErrorCode, String message, String unitName);

    /** The ad loaded again by itself (auto refresh): it goes back into the cache. */
    void onAdReady();

    void onAdRequestEnd();

    void onAdShowStart();

    void onAdOpened();

    void onAdShown(OptAdInfoInner adInfo);

    void onAdShowFailed(OptAdInfoInner adInfo);

    void onAdClicked();

    void onAdInteracted();

    void onAdVideoComplete();

    void close();

    void onAdExpired();

    void onPaid(double value);

    void onPriceUpdate(double ecpm);
}
