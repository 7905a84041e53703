package cache;

import android.app.Activity;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;

import java.util.HashMap;

import listener.AdInstanceListener;
import render.AdRenderBase;

/**
 * One ad a loader made for an instance of a placement rule: the network ad, where it came from, its
 * price. It hears the network ad and tells the loader's listener.
 */
public class CachedAd<A extends ActualAd> implements AdRenderBase {
    public OptAdInfoInner adInfo;
    public A actualAd;
    public boolean bidding;
    public AdInstanceListener listener;
    private double ecpm;

    /** Starts loading the network ad with the loader's extra parameters; the ad waits for its result from now. */
    public void load(HashMap extras) {
        actualAd.status = com.jalvator.ads.optActualAd.ad.AdStatus.LOAD_PENDING;
        actualAd.requestStartNanos = System.nanoTime();
        actualAd.putAdArgs(new HashMap<String, Object>(extras));
    }

    /** Shows the full-screen ad at the position and scene given; the ad is what the caller gets back. */
    public A show(Activity activity, String positionId, OptAdSceneType sceneType, OptAdShowListener listener) {
        actualAd.setPositionId(positionId);
        actualAd.sceneType = sceneType;
        actualAd.show(activity, listener);
        return actualAd;
    }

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

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadSuccess(int adType, int platformId, ActualAd ad) {
        if (listener != null) listener.onAdLoadSuccess(adInfo);
    }

    @Override
    public void onLoadFailed(int adType, int errorCode, int thirdCode, String errorMsg) {
        if (listener != null) listener.onAdLoadFailed(errorCode, thirdCode, errorMsg, adInfo == null ? null : adInfo.getAdId());
    }

    @Override
    public void onReloadSuccess() {
        if (listener != null) listener.onAdReady();
    }

    @Override
    public void onDisplay() {
        if (listener != null) listener.onAdShowStart();
    }

    @Override
    public void onShowSuccess(int adType, ActualAd ad) {
        if (listener != null) listener.onAdShown(adInfo);
    }

    @Override
    public void onShowFailed(int adType, int errorCode, int thirdCode, String errorMsg, ActualAd ad) {
        if (listener != null) listener.onAdShowFailed(adInfo);
    }

    @Override
    public void onClicked(int adType, ActualAd ad) {
        if (listener != null) listener.onAdClicked();
    }

    @Override
    public void onClosed(int adType, ActualAd ad) {
        if (listener != null) listener.close();
    }

    @Override
    public void onPaid(AdPaid paid, ActualAd ad) {
        if (listener != null && paid != null) listener.onPaid(paid.getPaid_value());
    }

    @Override
    public void onBid(double ecpm) {
        setEcpm(ecpm);
        if (listener != null) listener.onPriceUpdate(ecpm);
    }

    @Override
    public void onAdmobEcpm(double ecpm) {
        setEcpm(ecpm);
    }

    @Override
    public void onRealEcpm(double ecpm) {
        setEcpm(ecpm);
    }

    @Override
    public void onEcpmUpdated() {
    }

    @Override
    public void onAdEvent(int adType, int code, ActualAd ad) {
        if (listener != null) listener.onAdInteracted();
    }
}
