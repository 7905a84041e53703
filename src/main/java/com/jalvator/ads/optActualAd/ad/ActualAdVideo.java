/*
 * Loads a video ad through a NativeAdapter from createVideo, which this code treats as a
 * TradplusVideoAd. putAdArgs checks the platform and creates the adapter with a relaying listener.
 * Only for a missing or won bid does it then either schedule a StrategyLoadTask on TaskExecutor or
 * load directly, depending on whether TradplusUtils already knows the scene id. videoAd is shared
 * by putAdArgs, isExpired and destroy, and expiry removes the loaded ad id from the adapter before
 * destroy releases it.
 */
package com.jalvator.ads.optActualAd.ad;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.NativeAdapter;

import app.tradplus.StrategyLoadTask;
import app.tradplus.TradplusUtils;
import app.tradplus.TradplusVideoAd;
import com.health.luna.CustomApp;
import executor.TaskExecutor;
import config.AdConfigManager;
import mediation.AdapterFactory;
import render.AdRenderBase;

import java.util.Map;

public class ActualAdVideo extends ActualAd {

    /**
     * This adapter is cast to TradplusVideoAd in isExpired and putAdArgs, so any other
     * NativeAdapter throws ClassCastException there. In putAdArgs that exception is caught and
     * reported as -2006.
     */
    public NativeAdapter<?> videoAd;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ActualAdVideo(int platformId, String adId, AdRenderBase adCallback) {
        super(10, platformId, adCallback, adId);
        showTimeoutDelay = 10L;
    }

    @Keep
    @Override
    public void destroy() {
        // Uses the same release pattern as the other ad types: exceptions are printed,
        // showListener is always cleared, and repeated calls do nothing to an adapter that is
        // already null.
        try {
            if (videoAd != null) {
                videoAd.release();
                videoAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        showListener = null;
    }

    @Override
    public final boolean isExpired() {
        boolean basicTagExpired = super.isExpired();

        // removeLoadedAdId must run before the destroy below, which nulls videoAd.
        if (basicTagExpired) {
            if (videoAd != null) {
                ((TradplusVideoAd) videoAd).removeLoadedAdId();
            }
        }

        // A missing adapter counts as expired, and destroy still clears showListener.
        if (videoAd == null) {
            destroy();
            return true;
        }

        // the adapter itself never reports expiry
        boolean isAdapterExpired = basicTagExpired;
        if (isAdapterExpired) {
            destroy();
        }

        return isAdapterExpired;
    }

    @Override
    public final boolean forceClose() {
        return false;
    }

    @Override
    public final void putAdArgs(@NonNull Map<String, Object> args) {
        // Relays adapter events into ActualAd without notifying adCallback. The listener is handed
        // to createVideo, so the adapter reports load, show, revenue and close through it.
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
                onReward(code);
            }

            @Override
            public void onAdFailDetail(int err, int subCode, String msg) {
                onShowFailed(err, subCode, msg);
            }

            @Override
            public void onAdDisplayed() {
                notifyDisplay();
            }

            @Override
            public void onAdClosed() {
                // Close is reported before destroy releases the adapter and clears showListener.
                onAdClose();

                destroy();
            }

            @Override
            public void onLoss(double ecpm) {
                notifyBid(ecpm);
            }

            @Override
            public void onAdClicked() {
                onClick();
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

        // An uninitialised platform fails with -2004 and a platform with no adapter fails with
        // -2007. Both use subCode 0 and return before videoAd changes.
        if (!AdConfigManager.getInstance().isPlatformInit(adapterPlatformId)) {
            onLoadFailed(-2004,
                    0, "load interstitial, platform no init platformId = " + adapterPlatformId);
            return;
        }

        BaseActualAdAdapter baseAdapter = AdapterFactory.getAdapter(adapterPlatformId);
        if (baseAdapter == null) {
            onLoadFailed(-2007,
                    0, "load interstitial, platform no find platformId = " + adapterPlatformId);
            return;
        }

        // Any Throwable here is reported as -2006 with its text in the message, including a null
        // adapter from createVideo or a failed TradplusVideoAd cast.
        try {
            videoAd = baseAdapter.createVideo(adapterListener);
            videoAd.priority = adapterPlatformId;
            String sceneId = adId;

            // a lost bid loads nothing for video ads
            if (getBidInfo() == null || getBidInfo().won) {
                fillExtraArgs(args);
                TradplusVideoAd tradplusVideoAd = (TradplusVideoAd) videoAd;
                CustomApp.getContextWrapper();
                // When TradplusUtils does not yet know sceneId, a StrategyLoadTask carrying args
                // goes to TaskExecutor. Otherwise the adapter loads directly with null args, so
                // the args filled above are not passed on that path.
                if (!TradplusUtils.isLoadedAdId(sceneId)) {
                    TaskExecutor.execute(new StrategyLoadTask(tradplusVideoAd, sceneId, args));
                } else {
                    tradplusVideoAd.loadAd(sceneId, null);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            onLoadFailed(-2006,
                    0, "load interstitial exception, platformId = " + adapterPlatformId + "error : " + ThrowableLogHelper.exception(t));
        }
    }
}
