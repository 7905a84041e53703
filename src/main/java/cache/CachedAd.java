package cache;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;

import listener.AdInstanceListener;

/** One ad a loader made for an instance of a placement rule: the network ad, where it came from, its price. */
public class CachedAd<A extends ActualAd> {
    public OptAdInfoInner adInfo;
    public A actualAd;
    public boolean bidding;
    public AdInstanceListener listener;
    private double ecpm;

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    /** Ready to show: loaded and not expired. */
    public boolean isReady() {
        return actualAd != null && actualAd.isLoadSuccess() && !actualAd.isExpired();
    }
}
