/*
 * Wraps a platform app-open adapter so the ActualAd base can load, show and expire it. putAdArgs
 * checks that the platform is initialised and that AdapterFactory has an adapter for it, builds a
 * listener that relays each adapter event to an ActualAd method, then creates the adapter and
 * starts either a bid load or a normal load. Load problems are not thrown; they are reported
 * through onLoadFailed with -2004, -2007 or -2006. Showing, force-closing and expiry checks all
 * read the appOpenAd field, and destroy releases and clears it. A close event also destroys the
 * ad, so an instance holds no adapter after it has been shown and closed.
 */
package com.jalvator.ads.optActualAd.ad;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter;

import java.util.Map;

import mediation.AdapterFactory;

import config.AdConfigManager;

import render.AdRenderBase;

/**
 * App-open ad backed by a platform InterstitialAdapter created in putAdArgs. This class forwards every
 * platform event to ActualAd and owns the release of that impl.
 */
public class ActualAdAppOpen extends ActualAd {
    /**
     * Null until putAdArgs creates it and again after destroy; showAd and forceClose then return
     * false, and isExpired reports true.
     */
    public InterstitialAdapter<?> appOpenAd;
    /**
     * Format code 1, handed to both loadAd and loadBidAd.
     */
    public final int formatType = 1;

    public ActualAdAppOpen(int platformId, AdRenderBase adCallback, String adId) {
        // 5 is the type value this class passes to ActualAd.
        super(5, platformId, adCallback, adId);
    }

    @Override
    @Keep
    public void destroy() {
        // Release errors are printed and swallowed so that showListener below is still cleared;
        // the field is nulled only after release returns, so a failed release leaves appOpenAd
        // set.
        try {
            InterstitialAdapter<?> AppOpen = this.appOpenAd;
            if (AppOpen != null) {
                AppOpen.release();
                this.appOpenAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not there was an adapter to release.
        this.showListener = null;
    }

    @Override
    public final boolean isExpired() {
        // The base check runs first; if it says expired, the adapter is told through onExpired
        // before the final decision.
        boolean isExpired = super.isExpired();
        if (isExpired && this.appOpenAd != null) {
            this.appOpenAd.onExpired();
        }
        InterstitialAdapter<?> AppOpen = this.appOpenAd;
        // A missing adapter counts as expired; destroy still runs to clear showListener.
        if (AppOpen == null) {
            destroy();
            return true;
        }
        boolean expired = false;
        // Either source is enough: base check false and isAdExpired true gives true, and the
        // adapter is released before returning.
        if (isExpired || AppOpen.isAdExpired()) {
            expired = true;
        }
        if (expired) {
            destroy();
        }
        return expired;
    }

    @Override
    protected final boolean showAd(Activity activity) {
        // False without an adapter; otherwise the adapter's own result says whether the show
        // started.
        return appOpenAd != null && appOpenAd.showAd(activity);
    }

    @Override
    public final boolean forceClose() {
        InterstitialAdapter<?> AppOpen = this.appOpenAd;
        if (AppOpen != null) {
            return AppOpen.forceClose();
        }
        return false;
    }

    @Override
    public final void putAdArgs(@NonNull final Map<String, Object> map) {
        AdConfigManager.getInstance();
        // Without platform init the load fails at once with -2004 and no adapter is created, so
        // appOpenAd keeps its previous value.
        if (!AdConfigManager.getInstance().isPlatformInit(platformId)) {
            onLoadFailed(-2004, 0, "load AppOpen, platform no init platformId = " + platformId);
            return;
        }
        // Each callback relays one adapter event to the ActualAd method it calls, and the pairing
        // is fixed here: for example, onAdReward reports load success, onAdCode reports load
        // success with a wrapped code, and onAdImpression runs the mix strategy.
        AdStatusListener callback = new AdStatusListener() {
            @Override
            public final void onAdLoaded() {
                ActualAdAppOpen.this.notifyLoadStart();
            }

            @Override
            public final void onBidPrice(double d) {
                ActualAdAppOpen.this.notifyEcpm(d);
            }

            @Override
            public final void onLoss(double d) {
                ActualAdAppOpen.this.notifyBid(d);
            }

            @Override
            public final void onAdClicked() {
                ActualAdAppOpen.this.notifyDisplay();
            }

            @Override
            public final void onStatusChanged(int i2, int subCode) {
                ActualAdAppOpen.this.onRewardWithWrapped(i2, subCode);
            }

            @Override
            public final void onAdClosed() {
                // Close is reported first, then the adapter is released and showListener cleared.
                ActualAdAppOpen.this.onAdClose();
                ActualAdAppOpen.this.destroy();
            }

            @Override
            public final void onAdError(int i2) {
                ActualAdAppOpen.this.onReward(i2);
            }

            @Override
            public final void onAdPaid(@Nullable AdPaid adPaid) {
                ActualAdAppOpen.this.reportPaid(adPaid);
            }

            @Override
            public final void onAdShowCode(int i2) {
                ActualAdAppOpen.this.onClickWithWrapped(i2);
            }

            @Override
            public final void onAdPlay() {
                ActualAdAppOpen.this.onShowSuccess();
            }

            @Override
            public final void onAdDisplayed() {
                ActualAdAppOpen.this.onClick();
            }

            @Override
            public final void onAdFailDetail(int i2, int subCode, String str) {
                ActualAdAppOpen.this.onShowFailed(i2, subCode, str);
            }

            @Override
            public final void onAdCode(int i2) {
                ActualAdAppOpen.this.onLoadSuccessWithSub(i2);
            }

            @Override
            public final void onAdRevenue(double d) {
                ActualAdAppOpen.this.updateEcpm(d);
            }

            @Override
            public final void onAdPlayCode(int i2) {
                ActualAdAppOpen.this.onShowSuccessWithWrapped(i2);
            }

            @Override
            public final void onAdPaidInfo(AdPaid adPaid) {
                ActualAdAppOpen.this.onPaid(adPaid);
            }

            @Override
            public final void onAdErrorDetail(int i2, int subCode, String str) {
                ActualAdAppOpen.this.onLoadFailed(i2, subCode, str);
            }

            @Override
            public final void onAdReward() {
                ActualAdAppOpen.this.onLoadSuccess();
            }

            @Override
            public final void onAdImpression() {
                ActualAdAppOpen.this.runMixStrategy();
            }
        };
        // A platform with no registered adapter fails with -2007 before any adapter is created.
        BaseActualAdAdapter platformParamById = AdapterFactory.getAdapter(platformId);
        if (platformParamById == null) {
            onLoadFailed(-2007, 0, "load AppOpen, platform no find platformId = " + platformId);
            return;
        }
        try {
            // If createAppOpen returns null, the priority assignment throws a
            // NullPointerException, which the catch reports as -2006.
            this.appOpenAd = platformParamById.createAppOpen(callback);
            this.appOpenAd.priority = platformId;
            // Bid info that is not marked won leads to a bid load with that info. With no bid
            // info, or with a won bid, extra args are added to map and a normal load runs, so the
            // bid path never uses map.
            if (getBidInfo() != null && !getBidInfo().won) {
                this.appOpenAd.loadBidAd(this.formatType, getBidInfo(), this.adId);
            } else {
                fillExtraArgs(map);
                this.appOpenAd.loadAd(this.formatType, this.adId, map);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            // Catching Throwable turns errors as well as exceptions into a -2006 load failure,
            // with ThrowableLogHelper's text for th appended to the message.
            onLoadFailed(-2006, 0, "load AppOpen exception, platformId = " + platformId + "error : " + ThrowableLogHelper.exception(th));
        }
    }
}
