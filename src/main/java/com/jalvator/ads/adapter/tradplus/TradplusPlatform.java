/*
 * Starts the TradPlus SDK as platform 22 and reports the result through PlatformInitCallback. If
 * the SDK is already running, success is reported at once; otherwise success arrives from the
 * SDK's init listener, and failure is reported only when an Exception escapes the calls in the try
 * block. After init it lists the preset strategy files found in assets, for logging only. Callers
 * can also mark, query and clear ad ids as loaded in a shared set.
 */
package com.jalvator.ads.adapter.tradplus;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.tradplus.ads.open.TradPlusSdk;

import config.AdConfigManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import init.InitError;
import init.PlatformInitCallback;

import com.health.luna.CustomApp;

@Keep
public class TradplusPlatform extends AbstractAdPlatform {

    private final String appId;

    /**
     * The synchronized wrapper locks the set on each add, remove and contains call, and adding a
     * duplicate id still leaves one entry.
     */
    private Set<String> loadAdList = Collections.synchronizedSet(new HashSet<String>());

    public TradplusPlatform(String appId) {
        this.appId = appId;
    }

    @Override
    public void initPlatform(@NonNull final PlatformInitCallback callback) {
        try {
            // When the SDK is already up, success is reported and the method returns, skipping the
            // listener, initSdk and the strategy-file logging.
            if (TradPlusSdk.getIsInit()) {
                Log.i("TradPlusLog", "TradPlusLog has success, return");
                callback.onInitSuccess(getAdPlatformId());
                return;
            }
            // The listener is registered before initSdk, so it is in place when the SDK reports
            // success.
            TradPlusSdk.setTradPlusInitListener(new TradPlusSdk.TradPlusInitListener() {
                @Override
                public void onInitSuccess() {
                    callback.onInitSuccess(getAdPlatformId());
                }
            });
            Context context = CustomApp.getContextWrapper();
            TradPlusSdk.initSdk(context, appId);

            String localStrategyPath = AdConfigManager.getInstance().config.getTradplusLocalStrategyDir();
            // TextUtils.isEmpty is true for both null and empty paths; either case only logs an
            // error and does not fail init.
            if (TextUtils.isEmpty(localStrategyPath)) {
                AdLog.e("third", "[Tradplus] !!!!!!!!未配置预置策略路径!!!!!!");
            } else {
                // Any Throwable from listing or logging is caught here, so a bad asset path never
                // reaches the outer catch or onInitFailure.
                try {
                    String[] list = context.getAssets().list(localStrategyPath);
                    AdLog.e("third", "[Tradplus] 预置策略路径 : " + localStrategyPath + ", 发现预置策略文件数 : " + list.length + ", 请检查文件名是否与单元id相同");
                    for (String fileName : list) {
                        AdLog.e("third", "[Tradplus] 预置策略文件 : " + fileName);
                    }
                } catch (Throwable e) {
                    AdLog.e("third", "[Tradplus] 预置策略路径 : " + localStrategyPath + ", 获取文件失败!!!!!!");
                    e.printStackTrace();
                }
            }
        } catch (Exception exception) {
            // The failure message is the id followed by the exception text, e.g. "22 init
            // fail:<message>".
            callback.onInitFailure(getAdPlatformId(), InitError.create(getAdPlatformId() + " init fail:" + exception.getMessage()));
        }
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return TradplusActualAdAdapter.class;
    }

    @Override
    public int getAdPlatformId() {
        return 22;
    }

    public boolean hasLoadedAdId(String adId) {
        return loadAdList.contains(adId);
    }

    public void removeLoadedAdId(String adId) {
        loadAdList.remove(adId);
    }

    public void addLoadedAdId(String adId) {
        loadAdList.add(adId);
    }
}
