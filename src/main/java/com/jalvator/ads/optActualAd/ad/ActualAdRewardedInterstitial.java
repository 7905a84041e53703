/*
 * Runs the same lifecycle as ActualAdRewarded, but around an AppOpenAdapter obtained from
 * createRewardedInterstitial. putAdArgs validates the platform, builds the adapter with a relaying
 * listener and loads it either normally or by bid. rewardedInterstitialAd holds the adapter for
 * showAd, isExpired and destroy. Unlike the rewarded ad, expiry here depends only on the base
 * check, and the reward callbacks do not notify adCallback.
 */
package com.jalvator.ads.optActualAd.ad;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.AppOpenAdapter;

import config.AdConfigManager;
import mediation.AdapterFactory;
import render.AdRenderBase;

import java.util.Map;

public class ActualAdRewardedInterstitial extends ActualAd {

    public AppOpenAdapter<?> rewardedInterstitialAd;

    public ActualAdRewardedInterstitial(int platformId, String adId, AdRenderBase adCallback) {
        super(4, platformId, adCallback, adId);
    }

    @Keep
    @Override
    public void destroy() {
        // Release exceptions are only printed. showListener is always cleared, and a second call
        // finds the field already null.
        try {
            if (rewardedInterstitialAd != null) {
                rewardedInterstitialAd.release();
                rewardedInterstitialAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        showListener = null;
    }

    @Override
    public final boolean isExpired() {
        boolean basicTagExpired = super.isExpired();

        // The null check comes before the base result is used, so a missing adapter reports
        // expired even when the base check says false.
        if (rewardedInterstitialAd == null) {
            destroy();
            return true;
        }

        // the adapter itself never reports expiry
        boolean isAdapterExpired = basicTagExpired;
        // destroy runs inside this check, so a true result always leaves the adapter released.
        if (isAdapterExpired) {
            destroy();
        }

        return isAdapterExpired;
    }

    @Override
    protected final boolean showAd(Activity activity) {
        // Returns false when no adapter is held; otherwise it passes on the adapter's own result.
        return rewardedInterstitialAd != null && rewardedInterstitialAd.showAd(activity);
    }

    @Override
    public final boolean forceClose() {
        return false;
    }

    @Override
    public final void putAdArgs(@NonNull Map<String, Object> args) {
        // Each callback forwards to one inherited ActualAd method. Changing a mapping changes
        // which event is reported for this ad.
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
                // Only onReward is called here; adCallback gets nothing.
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
                // Close is reported while the adapter is still held, and the adapter is released
                // afterwards.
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
                onRewardWithWrapped(errCode, subCode);
            }
        };

        AdConfigManager.getInstance();
        int adapterPlatformId = platformId;

        // Both early exits, an uninitialised platform and a platform with no adapter, report -2004
        // with subCode 0 and leave rewardedInterstitialAd unchanged.
        if (!AdConfigManager.getInstance().isPlatformInit(adapterPlatformId)) {
            onLoadFailed(-2004,
                    0, "load rewarded Interstitial, platform no init platformId = " + adapterPlatformId);
            return;
        }

        BaseActualAdAdapter baseAdapter = AdapterFactory.getAdapter(adapterPlatformId);
        if (baseAdapter == null) {
            onLoadFailed(-2004,
                    0, "load rewarded Interstitial, platform no find platformId = " + adapterPlatformId);
            return;
        }

        // A null adapter from createRewardedInterstitial, or any other Throwable while creating or
        // loading, ends in onLoadFailed with -2006 rather than propagating.
        try {
            rewardedInterstitialAd = baseAdapter.createRewardedInterstitial(adapterListener);
            rewardedInterstitialAd.priority = adapterPlatformId;
            String sceneId = adId;

            // A missing or won bid hands args to fillExtraArgs and then calls loadAd with adId. A
            // lost bid calls loadBidAd with the bid info instead.
            if (getBidInfo() == null || getBidInfo().won) {
                fillExtraArgs(args);
                rewardedInterstitialAd.loadAd(sceneId, args);
            } else {
                rewardedInterstitialAd.loadBidAd(sceneId, getBidInfo());
            }
        } catch (Throwable t) {
            t.printStackTrace();
            onLoadFailed(-2006,
                    0, "load rewarded Interstitial exception, platformId = " + adapterPlatformId + "error : " + ThrowableLogHelper.exception(t));
        }
    }
}
