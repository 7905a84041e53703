/*
 * Splash adapter around a TradPlus TPSplash. It loads either directly or through SplashLoadTask
 * and SplashReloadTask for a preset strategy, and it reuses the single TPSplash created on the
 * first load. Showing needs a ready ad and a container view, taken from the container field or
 * from a view id named in the activity's intent. The loaded-id mark on platform 22 is removed
 * whenever the ad is found missing or not ready.
 */
package app.tradplus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.open.splash.TPSplash;

import java.util.Map;

import app.bidding.BidResult;
import executor.TaskExecutor;
import com.health.luna.CustomApp;
import manager.AdActualManager;

public final class TradplusSplashAdapter extends InterstitialAdapter<TPSplash> {
    public TPSplash splashAd;
    public String adId = "";
    /**
     * View the splash is shown in; showAd may replace it with a view found in the activity, and
     * TradplusSplashAdListener hides it on close.
     */
    public ViewGroup container;

    public TradplusSplashAdapter(AdStatusListener adStatusListener) {
        super(adStatusListener);
    }

    @Override
    public final void loadAd(int platform, String adId, Map<String, Object> extraMap) {
        CustomApp.getContextWrapper();
        if (!TradplusUtils.isLoadedAdId(adId)) {
            TaskExecutor.execute(new SplashLoadTask(this, adId, extraMap));
        } else {
            load(adId, null);
        }
    }

    public final void load(String adId, String strategy) {
        this.adId = adId;
        AdLog.d("third", "[Tradplus] [开屏] 开始加载，adId：" + adId);
        Context context = CustomApp.getContextWrapper();
        // Listeners and any strategy are attached only when the TPSplash is first created for the
        // first ad id; later loads reuse it.
        if (splashAd == null) {
            splashAd = new TPSplash(context, adId);
            if (null != strategy) {
                AdLog.d("third", "[Tradplus] [开屏] 设置预置策略，adId：" + adId + ", size：" + strategy.length());
                splashAd.setDefaultConfig(strategy);
            }
            if (!splashAd.isReady()) {
                removeLoadedAdId4();
            }

            splashAd.setAutoLoadCallback(true);

            splashAd.setAdListener(new TradplusSplashAdListener(this, adId));
            splashAd.setAllAdLoadListener(new TradplusSplashLoadListener(this, adId));
        } else {
            if (!splashAd.isReady()) {
                removeLoadedAdId4();
            }
        }
        splashAd.loadAd(null);
    }

    @Override
    public final boolean isAdExpired() {
        if (null != splashAd) {
            final boolean isReady = splashAd.isReady();
            if (!isReady) {
                removeLoadedAdId4();
            }
            return !isReady;
        } else {
            removeLoadedAdId4();
            return true;
        }
    }

    @Override
    public final void onExpired() {
        removeLoadedAdId4();
    }

    @Override
    public final void release() {
        if (null != splashAd) {
            splashAd.onDestroy();
            splashAd = null;
        }
    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {
        // The SDK context is refreshed with the given activity, which may be null, before any
        // readiness check.
        GlobalTradPlus.getInstance().refreshContext(activity);

        AdLog.d("third", new StringBuilder("[Tradplus] [开屏] 开始调用show，adId：").append(adId).toString());
        boolean ret = false;
        if (null != splashAd && splashAd.isReady()) {
            AdLog.d("third", "[Tradplus] [开屏] 开始show，adId：" + adId);
            ret = true;
            // A missing activity or intent is replaced by an empty Intent, so the extra read below
            // yields null and the stored container is used.
            Intent intent = null != activity ? activity.getIntent() : null;
            if (null == intent) {
                intent = new Intent();
            }
            String adContainer = intent.getStringExtra("mintegral_intent_key_splash_ad_container");
            if (TextUtils.isEmpty(adContainer)) {
                splashAd.showAd(container);
            } else {
                // This branch is reached only with a non-null activity, since an empty Intent
                // carries no container name.
                final Resources resources = activity.getResources();
                // The extra is taken as a view id name in the activity's package; getIdentifier
                // returns 0 when none matches, which makes showAd return false without showing.
                final int resId = resources.getIdentifier(adContainer, "id", activity.getPackageName());
                if (resId > 0) {
                    container = (ViewGroup) activity.findViewById(resId);
                    // A resolved id with no matching view in the activity also returns false; by
                    // this point the container field has already been overwritten with null.
                    if (null == container) {
                        return false;
                    }
                    container.setVisibility(View.VISIBLE);
                    splashAd.showAd(container);
                } else {
                    ret = false;
                }
            }
        }
        return ret;
    }

    @Override
    public final void loadBidAd(int firstBidPrice, BidResult bidResult, String userData) {
    }

    public final void removeLoadedAdId4() {
        final AdPlatform platform = AdActualManager.getInstance().getPlatform(22);
        if (platform instanceof TradplusPlatform) {
            ((TradplusPlatform) platform).removeLoadedAdId(adId);
        }
    }
}
