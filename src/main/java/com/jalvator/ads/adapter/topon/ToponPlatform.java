/*
 * Registers TopOn as ad platform 26, keeps a thread-safe set of ad ids marked as loaded, and
 * starts the TopOn SDK. initPlatform can switch on SDK debugging, then points the SDK at a preset
 * strategy asset folder from AdConfigManager and logs what that folder holds. It then calls
 * ATSDK.init and reports success. The loaded-id set is changed only through addLoadedAdId and
 * removeLoadedAdId, and callers check it with hasLoadedAdId.
 */
package com.jalvator.ads.adapter.topon;

import app.debug.AdPlatformSettings;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.anythink.core.api.ATDebuggerConfig;
import com.anythink.core.api.ATSDK;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;

import config.AdConfigManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import init.PlatformInitCallback;
import init.InitError;

import com.health.luna.CustomApp;

@Keep
public class ToponPlatform extends AbstractAdPlatform {
    /**
     * Wrapped with Collections.synchronizedSet so that single add, remove and contains calls from
     * different threads do not corrupt it; adding an id twice keeps one entry.
     */
    private Set<String> loadAdList = Collections.synchronizedSet(new HashSet());

    private String appId;
    private String appKey;

    public ToponPlatform(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public int getAdPlatformId() {
        return 26;
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return ToponActualAdapter.class;
    }

    public boolean hasLoadedAdId(String adId) {
        return this.loadAdList.contains(adId);
    }

    public void addLoadedAdId(String adId) {
        this.loadAdList.add(adId);
    }

    public void removeLoadedAdId(String adId) {
        this.loadAdList.remove(adId);
    }

    @Override
    public void initPlatform(@NonNull final PlatformInitCallback initCallback) {
        try {
            Context context = CustomApp.getContextWrapper();
            // Debug setup runs when global debug mode is on or when platform 26 alone is marked
            // for debugging.
            if (AdPlatformSettings.isDebugMode() || AdPlatformSettings.isDebugPlatform(getAdPlatformId())) {
                ATSDK.setNetworkLogDebug(true);
                // 集成测试
                ATSDK.integrationChecking(context);
                // 设置 Debug 模式
                String iCId = "YOUR_DEBUG_DEVICE_ID";
                ATDebuggerConfig debuggerConfig = new ATDebuggerConfig.Builder(66)
                        .build();
                ATSDK.setDebuggerConfig(context, iCId, debuggerConfig);
                ATSDK.testModeDeviceInfo(context, new TestDeviceInfoCallback());
            }

            // 设置预置策略资源路径
            String dir = AdConfigManager.getInstance().config.getToponLocalStrategyDir();
            // An empty or null dir skips this call, so the SDK is given no asset path.
            if (!TextUtils.isEmpty(dir)) {
                ATSDK.setLocalStrategyAssetPath(context, dir);
            }
            // 检测预置策略配置路径是否存在
            if (TextUtils.isEmpty(dir)) {
                AdLog.e("third", "[Topon] !!!!!!!!未配置预置策略路径!!!!!!");
            } else {
                try {
                    // Listing the assets only feeds the log; the inner catch keeps a listing
                    // failure from aborting initialization.
                    String[] files = context.getAssets().list(dir);
                    AdLog.e("third", "[Topon] 预置策略路径 : " + dir + ", 发现预置策略文件数 : " + files.length + ", 请检查文件名(不含.json)是否与单元id相同");
                    for (String f : files) {
                        AdLog.e("third", "[Topon] 预置策略文件 : " + f);
                    }
                } catch (Throwable throwable) {
                    AdLog.e("third", "[Topon] 预置策略路径 : " + dir + ", 获取文件失败!!!!!!");
                    throwable.printStackTrace();
                }
            }

            ATSDK.init(context, appId, appKey);
            // Success is reported as soon as ATSDK.init returns without throwing, on the calling
            // thread.
            initCallback.onInitSuccess(getAdPlatformId());
        } catch (Exception e) {
            initCallback.onInitFailure(getAdPlatformId(),
                    InitError.create(getAdPlatformId() + " init fail:" + e.getMessage()));
        }
    }


}
