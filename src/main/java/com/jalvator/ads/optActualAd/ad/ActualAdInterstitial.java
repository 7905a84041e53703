/*
 * Wraps an interstitial adapter, typed as RewardedAdapter and created by createInterstitial, so
 * the ActualAd base can load, show and expire it. putAdArgs checks platform init and adapter
 * availability, builds a listener that relays each adapter event to an ActualAd method, then
 * starts a bid load or a normal load. showAd, forceClose and isExpired all read the interstitialAd
 * field, and destroy releases and clears it. A close event also destroys the ad, so after it is
 * shown and closed the instance holds no adapter.
 */
package com.jalvator.ads.optActualAd.ad;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.RewardedAdapter;

import java.util.Map;

import mediation.AdapterFactory;

import config.AdConfigManager;

import render.AdRenderBase;

/**
 * Interstitial ad backed by a platform RewardedAdapter created in putAdArgs. It forwards
 * platform events to ActualAd and owns the release of that impl.
 */
public class ActualAdInterstitial extends ActualAd {
    /**
     * Null until putAdArgs creates it and after destroy; showAd and forceClose then return false,
     * and isExpired reports true.
     */
    public RewardedAdapter<?> interstitialAd;

    public ActualAdInterstitial(int platformId, String adId, AdRenderBase adCallback) {
        // 2 is the type value this class passes to ActualAd.
        super(2, platformId, adCallback, adId);
    }

    @Override
    @Keep
    public void destroy() {
        // Release errors are printed and swallowed so showListener is still cleared; the field is
        // nulled only after release returns.
        try {
            RewardedAdapter<?> interstitial = this.interstitialAd;
            if (interstitial != null) {
                interstitial.release();
                this.interstitialAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.showListener = null;
    }

    @Override
    public final boolean isExpired() {
        // If the base check says expired, the adapter hears about it through onExpired before the
        // decision.
        boolean isExpired = super.isExpired();
        if (isExpired && this.interstitialAd != null) {
            this.interstitialAd.onExpired();
        }
        RewardedAdapter<?> interstitial = this.interstitialAd;
        // No adapter counts as expired; destroy still runs to clear showListener.
        if (interstitial == null) {
            destroy();
            return true;
        }
        boolean expired = false;
        // Base expiry or the adapter's own isAdExpired is enough, and either one releases the
        // adapter before returning true.
        if (isExpired || interstitial.isAdExpired()) {
            expired = true;
        }
        if (expired) {
            destroy();
        }
        return expired;
    }

    @Override
    protected final boolean showAd(Activity activity) {
        // False without an adapter; otherwise the adapter's result says whether the show started.
        return interstitialAd != null && interstitialAd.showAd(activity);
    }

    @Override
    public final boolean forceClose() {
        RewardedAdapter<?> interstitial = this.interstitialAd;
        if (interstitial != null) {
            return interstitial.forceClose();
        }
        return false;
    }

    @Override
    public final void putAdArgs(@NonNull final Map<String, Object> map) {
        AdConfigManager.getInstance();
        // Without platform init the load fails with -2004 and no adapter is created.
        if (!AdConfigManager.getInstance().isPlatformInit(platformId)) {
            onLoadFailed(-2004, 0, "load interstitial, platform no init platformId = " + platformId);
            return;
        }
        // The pairing of adapter events to ActualAd methods matches app-open: for example,
        // onAdReward reports load success and onAdImpression runs the mix strategy.
        AdStatusListener callback = new AdStatusListener() {
            @Override
            public final void onAdLoaded() {
                ActualAdInterstitial.this.notifyLoadStart();
            }

            @Override
            public final void onBidPrice(double d) {
                ActualAdInterstitial.this.notifyEcpm(d);
            }

            @Override
            public final void onLoss(double d) {
                ActualAdInterstitial.this.notifyBid(d);
            }

            @Override
            public final void onAdClicked() {
                ActualAdInterstitial.this.notifyDisplay();
            }

            @Override
            public final void onStatusChanged(int i2, int subCode) {
                ActualAdInterstitial.this.onRewardWithWrapped(i2, subCode);
            }

            @Override
            public final void onAdClosed() {
                // Close is reported before the adapter is released and showListener cleared.
                ActualAdInterstitial.this.onAdClose();
                ActualAdInterstitial.this.destroy();
            }

            @Override
            public final void onAdError(int i2) {
                ActualAdInterstitial.this.onReward(i2);
            }

            @Override
            public final void onAdPaid(@Nullable AdPaid adPaid) {
                ActualAdInterstitial.this.reportPaid(adPaid);
            }

            @Override
            public final void onAdShowCode(int i2) {
                ActualAdInterstitial.this.onClickWithWrapped(i2);
            }

            @Override
            public final void onAdPlay() {
                ActualAdInterstitial.this.onShowSuccess();
            }

            @Override
            public final void onAdDisplayed() {
                ActualAdInterstitial.this.onClick();
            }

            @Override
            public final void onAdFailDetail(int i2, int subCode, String str) {
                ActualAdInterstitial.this.onShowFailed(i2, subCode, str);
            }

            @Override
            public final void onAdCode(int i2) {
                ActualAdInterstitial.this.onLoadSuccessWithSub(i2);
            }

            @Override
            public final void onAdRevenue(double d) {
                ActualAdInterstitial.this.updateEcpm(d);
            }

            @Override
            public final void onAdPlayCode(int i2) {
                ActualAdInterstitial.this.onShowSuccessWithWrapped(i2);
            }

            @Override
            public final void onAdPaidInfo(AdPaid adPaid) {
                ActualAdInterstitial.this.onPaid(adPaid);
            }

            @Override
            public final void onAdErrorDetail(int i2, int subCode, String str) {
                ActualAdInterstitial.this.onLoadFailed(i2, subCode, str);
            }

            @Override
            public final void onAdReward() {
                ActualAdInterstitial.this.onLoadSuccess();
            }

            @Override
            public final void onAdImpression() {
                ActualAdInterstitial.this.runMixStrategy();
            }
        };
        // A platform with no registered adapter fails with -2007.
        BaseActualAdAdapter platformParamById = AdapterFactory.getAdapter(platformId);
        if (platformParamById == null) {
            onLoadFailed(-2007, 0, "load interstitial, platform no find platformId = " + platformId);
            return;
        }
        try {
            // A null adapter from createInterstitial makes the priority line throw, and the catch
            // reports -2006.
            this.interstitialAd = platformParamById.createInterstitial(callback);
            this.interstitialAd.priority = platformId;
            // Bid info not marked won leads to a bid load that gets neither map nor a format code;
            // otherwise extra args are added and a normal load runs with map.
            if (getBidInfo() != null && !getBidInfo().won) {
                this.interstitialAd.loadBidAd(this.adId, getBidInfo());
            } else {
                fillExtraArgs(map);
                this.interstitialAd.loadAd(this.adId, map);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            // Catching Throwable turns errors as well as exceptions into a -2006 load failure.
            onLoadFailed(-2006, 0, "load interstitial exception, platformId = " + platformId + "error : " + ThrowableLogHelper.exception(th));
        }
    }
}
