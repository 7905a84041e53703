/*
 * Wraps one platform adapter, created through the BaseActualAdAdapter that AdapterFactory returns
 * for platformId, as a loadable and showable ActualAd. putAdArgs checks that the platform is
 * initialised and creates the adapter with a listener that relays each adapter callback into an
 * inherited ActualAd method. It then starts either a normal load or a bid load. The rewardedAd
 * field is the state shared by loading, showing, expiry and release: destroy clears it, after
 * which showAd returns false and isExpired returns true.
 */
package com.jalvator.ads.optActualAd.ad;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;

import config.AdConfigManager;
import mediation.AdapterFactory;
import render.AdRenderBase;

import java.util.Map;

public class ActualAdRewarded extends ActualAd {

    public SplashAdapter<?> rewardedAd;

    public ActualAdRewarded(int platformId, String adId, AdRenderBase adCallback) {
        super(4, platformId, adCallback, adId);
    }

    @Keep
    @Override
    public void destroy() {
        // Release failures are only printed. showListener is cleared whether or not release threw,
        // and a repeated call leaves the already-null adapter alone.
        try {
            if (rewardedAd != null) {
                rewardedAd.release();
                rewardedAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        showListener = null;
    }

    /**
     * Expiry has a side effect: every path that returns true calls destroy first, so a caller must
     * not try to show the ad after a true result.
     */
    @Override
    public final boolean isExpired() {
        boolean basicTagExpired = super.isExpired();

        // The adapter hears onExpired before the destroy below runs, because destroy nulls
        // rewardedAd.
        if (basicTagExpired) {
            if (rewardedAd != null) {
                rewardedAd.onExpired();
            }
        }

        if (rewardedAd == null) {
            destroy();
            return true;
        }

        // Either source counts as expired. For example, a base check of false with isAdExpired
        // true still returns true and destroys the ad.
        boolean isAdapterExpired = basicTagExpired || rewardedAd.isAdExpired();
        if (isAdapterExpired) {
            destroy();
        }

        return isAdapterExpired;
    }

    @Override
    protected final boolean showAd(Activity activity) {
        // Returns false without using the activity when no adapter is held, such as after a close
        // or an expiry destroyed it.
        return rewardedAd != null && rewardedAd.showAd(activity);
    }

    @Override
    public final boolean forceClose() {
        return false;
    }

    @Override
    public final void putAdArgs(@NonNull Map<String, Object> args) {
        AdStatusListener adapterListener = new AdStatusListener() {

            @Override
            public void onAdLoaded() {
                notifyLoadStart();
            }

            @Override
            public void onAdErrorDetail(int errCode, int subCode, String errMsg) {
                onLoadFailed(errCode, subCode, errMsg);
            }

            @Override
            public void onAdCode(int errCode) {
                onLoadSuccessWithSub(errCode);
            }

            @Override
            public void onBidPrice(double baseEcpm) {
                notifyEcpm(baseEcpm);
            }

            @Override
            public void onAdPaidInfo(AdPaid adPaid) {
                onPaid(adPaid);
            }

            @Override
            public void onAdError(int code) {
                // Before the reward is recorded, adCallback, when set, gets the code together with
                // adType and this instance. onStatusChanged follows the same order.
                if (adCallback != null) {
                    adCallback.onAdEvent(adType, code, ActualAdRewarded.this);
                }
                onReward(code);
            }

            @Override
            public void onAdFailDetail(int err, int subCode, String msg) {
                onShowFailed(err, subCode, msg);
            }

            @Override
            public void onAdDisplayed() {
                onClick();
            }

            @Override
            public void onAdClosed() {
                // Close is reported before destroy, so close handling runs while the adapter is
                // still held. Afterwards showAd returns false until putAdArgs loads again.
                onAdClose();

                destroy();
            }

            @Override
            public void onLoss(double ecpm) {
                notifyBid(ecpm);
            }

            @Override
            public void onAdClicked() {
                notifyDisplay();
            }

            @Override
            public void onAdShowCode(int errCode) {
                onClickWithWrapped(errCode);
            }

            @Override
            public void onAdPlayCode(int errCode) {
                onShowSuccessWithWrapped(errCode);
            }

            @Override
            public void onAdPaid(@Nullable AdPaid paid) {
                reportPaid(paid);
            }

            @Override
            public void onAdImpression() {
                runMixStrategy();
            }

            @Override
            public void onAdRevenue(double ecpm) {
                updateEcpm(ecpm);
            }

            @Override
            public void onAdReward() {
                onLoadSuccess();
            }

            @Override
            public void onAdPlay() {
                onShowSuccess();
            }

            @Override
            public void onStatusChanged(int errCode, int subCode) {
                if (adCallback != null) {
                    adCallback.onAdEvent(adType, errCode, ActualAdRewarded.this);
                }
                onRewardWithWrapped(errCode, subCode);
            }
        };

        AdConfigManager.getInstance();
        int adapterPlatformId = platformId;

        // An uninitialised platform fails with -2004, and an id with no registered adapter fails
        // with -2007. Both pass subCode 0 and return before rewardedAd is replaced.
        if (!AdConfigManager.getInstance().isPlatformInit(adapterPlatformId)) {
            onLoadFailed(-2004,
                    0, "load rewarded, platform no init platformId = " + adapterPlatformId);
            return;
        }

        BaseActualAdAdapter baseAdapter = AdapterFactory.getAdapter(adapterPlatformId);
        if (baseAdapter == null) {
            onLoadFailed(-2007,
                    0, "load rewarded, platform no find platformId = " + adapterPlatformId);
            return;
        }

        // Any Throwable from creating or loading is reported as -2006 with the throwable's text in
        // the message. This includes a NullPointerException when createRewarded returns null.
        try {
            rewardedAd = baseAdapter.createRewarded(adapterListener);
            rewardedAd.priority = adapterPlatformId;
            String sceneId = adId;

            // With no bid info or a won bid, args is handed to fillExtraArgs and then loaded with
            // adId as the scene. A lost bid instead passes the bid info to loadBidAd and leaves
            // args unused.
            if (getBidInfo() == null || getBidInfo().won) {
                fillExtraArgs(args);
                rewardedAd.loadAd(sceneId, args);
            } else {
                rewardedAd.loadBidAd(sceneId, getBidInfo());
            }
        } catch (Throwable t) {
            t.printStackTrace();
            onLoadFailed(-2006,
                    0, "load rewarded exception, platformId = " + adapterPlatformId + "error : " + ThrowableLogHelper.exception(t));
        }
    }
}
