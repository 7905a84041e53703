/*
 * Abstract per-platform factory that AdapterFactory.getAdapter returns by platform id. Each
 * ActualAd subclass calls one create method with its own listener to get the adapter it loads and
 * shows. It also declares bid URL builders, error-position lookups, a single-cache check and the
 * bidding configuration class, which getBaseBidConfig turns into one lazily created instance.
 */
package com.jalvator.ads.optActualAd.ad;

import android.app.Application;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.AppOpenAdapter;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;
import com.jalvator.ads.optActualAd.impl.ExpressAdapter;
import com.jalvator.ads.optActualAd.impl.ExtendedAdListener;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.NativeAdapter;
import com.jalvator.ads.optActualAd.impl.RewardedAdapter;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;

public abstract class BaseActualAdAdapter {

    abstract public void onSdkInit(Application application);

    abstract public BannerAdapter<?> createBanner(AdStatusListener listener);

    abstract public InterstitialAdapter<?> createAppOpen(AdStatusListener listener);

    abstract public RewardedAdapter<?> createInterstitial(AdStatusListener listener);

    abstract public ExpressAdapter<?> createNative(ExtendedAdListener listener);

    abstract public SplashAdapter<?> createRewarded(AdStatusListener listener);

    abstract public AppOpenAdapter<?> createRewardedInterstitial(AdStatusListener listener);

    abstract public NativeAdapter<?> createVideo(AdStatusListener listener);

    abstract public String getBidNUrl(String instanceGuid, OptAdInfoInner adInfo, double beatingEcpm);

    abstract public String getBidLUrl(String instanceGuid, OptAdInfoInner adInfo, double winningEcpm, BidLoseReason bidLoseReason);

    abstract public String getBidBUrl(String instanceGuid, OptAdInfoInner adInfo, double winningEcpm);

    abstract public String getRequestErrPosition(String realErrPosition);

    abstract public String getShowErrPosition(String realErrPosition);

    abstract public boolean isSingleCache(int adType);

    abstract public Class<? extends BaseBidConfig> getBidConfig();

    private BaseBidConfig baseBidConfig;

    /**
     * Creates the config on first use with the no-arg constructor of the class that getBidConfig
     * returns. The lock on this instance makes concurrent callers share one object. Any exception,
     * such as a null class or one without an accessible no-arg constructor, is swallowed and null
     * is returned, and the next call tries again.
     */
    public synchronized BaseBidConfig getBaseBidConfig() {
        if (baseBidConfig == null) {
            try {
                Class<? extends BaseBidConfig> clz = getBidConfig();
                baseBidConfig = clz.newInstance();
            } catch (Exception ignore) {
            }
        }
        return baseBidConfig;
    }


}
