/*
 * Wraps a native express adapter for ActualAd. Unlike the other formats, adapter events arrive
 * through a NativeAdEventCallback built from this ad rather than an inline listener, and a null
 * adapter from createNative is checked before loading. show posts a NativeShowRunnable to the main
 * looper, and destroy releases the adapter and clears the listener.
 */
package com.jalvator.ads.optActualAd.ad;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.ExpressAdapter;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;

import java.util.Map;

import mediation.AdapterFactory;
import mediation.NativeAdEventCallback;
import mediation.NativeShowRunnable;

import config.AdConfigManager;

import ads.report.AdReporter;

import render.AdRenderBase;

public class ActualAdNative extends ActualAd {
    /**
     * Bound to the main looper, so the show runnable runs on the UI thread.
     */
    public final Handler handler;
    /**
     * Null before putAdArgs, after destroy, or when createNative returned null; show then fails
     * and isExpired reports true.
     */
    public ExpressAdapter<?> nativeAd;

    public ActualAdNative(int platformId, String adId, AdRenderBase adCallback) {
        // 3 is the type value this class passes to ActualAd.
        super(3, platformId, adCallback, adId);
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void show(ViewGroup viewGroup, int i, OptAdShowListener optAdShowListener) {
        AdReporter.reportShowRequest(this.adInfoInner, this.positionId, this.placementId);
        // Stored before the null check, so a show failure is raised after the new listener is in
        // place.
        this.showListener = optAdShowListener;
        if (this.nativeAd != null) {
            // Rendering is deferred to the main looper; viewGroup and i are passed to the runnable
            // unchanged.
            this.handler.post(new NativeShowRunnable(this, viewGroup, i));
        } else {
            onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL.getMsg());
        }
    }

    @Override
    @Keep
    public void destroy() {
        try {
            ExpressAdapter<?> nativeImpl = this.nativeAd;
            if (nativeImpl != null) {
                nativeImpl.release();
                this.nativeAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.showListener = null;
    }

    @Override
    public final boolean isExpired() {
        // Same rule as the other formats: base expiry is passed via onExpired, and a null adapter,
        // base expiry or isAdExpired all lead to destroy and true.
        boolean isExpired = super.isExpired();
        if (isExpired && this.nativeAd != null) {
            this.nativeAd.onExpired();
        }
        ExpressAdapter<?> nativeImpl = this.nativeAd;
        if (nativeImpl == null) {
            destroy();
            return true;
        }
        boolean expired = false;
        if (isExpired || nativeImpl.isAdExpired()) {
            expired = true;
        }
        if (expired) {
            destroy();
        }
        return expired;
    }

    @Override
    public final boolean forceClose() {
        // No force-close for native ads: returns false.
        return false;
    }

    @Override
    public final void putAdArgs(@NonNull final Map<String, Object> map) {
        AdConfigManager.getInstance();
        // Without platform init the load fails with -2004 and no adapter is created.
        if (!AdConfigManager.getInstance().isPlatformInit(platformId)) {
            onLoadFailed(-2004, 0, "load native, platform no init platformId = " + platformId);
            return;
        }
        BaseActualAdAdapter platformParamById = AdapterFactory.getAdapter(platformId);
        if (platformParamById == null) {
            onLoadFailed(-2007, 0, "load native, platform no find platformId = " + platformId);
            return;
        }
        // Created outside the try, so an exception from createNative is not turned into -2006.
        this.nativeAd = platformParamById.createNative(new NativeAdEventCallback(this));
        if (this.nativeAd == null) {
            // A null adapter reuses -2007, so it is reported the same way as a platform with no
            // registered adapter.
            onLoadFailed(-2007, 0, "load native, platform no find platformId = " + platformId);
            return;
        }
        try {
            this.nativeAd.priority = platformId;
            // Bid info not marked won leads to a bid load without map; otherwise extra args are
            // added and a normal load runs.
            if (getBidInfo() != null && !getBidInfo().won) {
                this.nativeAd.loadBidAd(this.adId, getBidInfo());
            } else {
                fillExtraArgs(map);
                this.nativeAd.loadAd(this.adId, map);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            onLoadFailed(-2006, 0, "load native exception, platformId = " + platformId + "error : " + ThrowableLogHelper.exception(th));
        }
    }
}
