/*
 * Static entry points that set up the ad SDK, push business values into its configuration, trigger
 * reporting and clear ad caches. State lives in the AdConfigManager singleton: initialize,
 * loadConfig and activeMax store the OptAdSdkConfig there, and the checks, setters and platform
 * registration read it back. The three-argument initialize wires stores, id lookup, config request
 * and platform setup in a fixed order, while the two-argument form hands the whole job to the
 * manager. Cache removal fans out to eight cache singletons, either all at once or picked by a
 * numeric type.
 */
package com.jalvator.ads.optAdApi;

import com.health.luna.CustomApp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.jalvator.ads.ad.statistics.model.report.AdReportAdRegister;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;
import com.jalvator.ads.optUtils.AdIdUtil;

import init.PlatformInitCallback;
import init.InitError;

import appcontext.AppContextHolder;

import endpoint.EndpointConfig;

import ads.report.ReportDispatcher;

import globals.GlobalParams;

import upload.ReportExecutor;
import upload.ReportSendTask;
import upload.ReportSender;

import config.AdConfigManager;
import sdkcore.AdPlatformInitializer;
import sdkcore.CustomIdCallback;
import sdkcore.IdInitCallback;
import sdkcore.ReportSwitch;

import sharedprefs.ReportPreferences;

import storage.PreferenceStore;

import appopen.AppOpenAdCache;
import ads.loader.AdLoaderManager;
import banner.BannerAdCache;
import mixbanner.AdCacheHub;
import rewardinterstitial.AdCacheManager;
import ads.load.AdLoadManager;
import app.ads.loader.AdManagerHub;
import app.interstitial.manager.AdHolderPool;

import java.lang.ref.SoftReference;

/**
 * Static facade over the AdConfigManager singleton. Most setters do nothing until a config has
 * been set.
 */
public class OptAdSdk {

    /**
     * 初始化
     *
     * @param application    application
     * @param sdkConfig      SDK配置
     * @param platformConfig 广告平台配置
     */
    public static void initialize(Application application, OptAdSdkConfig sdkConfig, OptAdPlatformConfig platformConfig) {
        AdConfigManager manager = AdConfigManager.getInstance();
        // Platform config, initialized flag and SDK config are all in place before onConfigSet is
        // called.
        manager.platformConfig = platformConfig;
        manager.initialized = true;
        manager.config = sdkConfig;
        manager.onConfigSet();
        Context applicationContext = application.getApplicationContext();
        // Logging is raised to verbose only when enabled; otherwise the current level is left as
        // it is.
        if (manager.config.isEnableLog()) {
            AdLog.setLoggingLevel(AdLog.LOG_LEVEL.verbose);
        }
        // Initialized here, ahead of the getInstance reads and writes for the install time below.
        PreferenceStore.init(applicationContext);
        AppContextHolder.getInstance().init(application, manager.config);
        EndpointConfig.getInstance().setConfig(manager.config);
        // A caller-supplied id callback takes priority, and AdIdUtil is used only without one;
        // both paths get the manager and the application context.
        if (manager.config.getIdCallback() != null) {
            manager.config.getIdCallback().getId(new CustomIdCallback(manager, applicationContext));
        } else {
            AdIdUtil.init(application.getApplicationContext(), new IdInitCallback(manager, applicationContext));
        }
        // The local config is copied into the manager before the first config request, which runs
        // with a null callback.
        AdConfigManager.getInstance().localConfig = manager.config.getLocalConfig();
        AdConfigManager.getInstance().requestConfig(applicationContext, null);
        // 首次启动时记录安装时间
        long installTime = 0L;
        try {
            // 0 means no install time is stored yet; an exception from the store also leaves it at
            // 0. On first launch 0 is read and the current time is written; later launches read
            // that non-zero stamp and skip the write.
            installTime = PreferenceStore.getInstance().getLong(0L, "key_install_interval");
        } catch (Exception ignored) {
        }
        if (0L == installTime) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                PreferenceStore.getInstance().putLong(currentTimeMillis, "key_install_interval");
            } catch (Exception ignored) {
            }
        }
        // Preparation, platform initialization with the stored platform config, and service start
        // run last, after the config request has been issued.
        AdConfigManager.prepare();
        AdPlatformInitializer.getInstance().init(application, manager.platformConfig);
        AdConfigManager.startServices(applicationContext);
    }

    /**
     * 初始化
     *
     * @param application application
     * @param config      SDK配置
     */
    public static void initialize(Application application, OptAdSdkConfig config) {
        // Delegates everything to the manager; unlike the overload above, no platform config is
        // passed.
        AdConfigManager.getInstance().initialize(application, config);
    }

    /**
     * 激活并初始化Max
     */
    public static void activeMax() {
        try {
            AdLog.setLoggingLevel(AdLog.LOG_LEVEL.verbose);
            // Replaces any existing SDK config with a fresh default one, so isInitialize reports
            // true afterwards.
            AdConfigManager.getInstance().config = new OptAdSdkConfig();
            // Loaded by name, so when the class is absent Class.forName throws
            // ClassNotFoundException, and the catch below only logs it.
            final Class<?> clz = Class.forName("com.jalvator.ads.adapter.max.MaxPlatform");
            Object object = clz.newInstance();
            // An instance that does not implement AdPlatform is dropped without any log.
            if (object instanceof AdPlatform) {
                AdPlatform adPlatform = (AdPlatform) object;
                // The callback only logs the outcome; nothing else depends on it.
                adPlatform.init(new PlatformInitCallback() {
                    @Override
                    public void onInitSuccess(int platformId) {
                        AdLog.d("framework", "激活Max成功");
                    }

                    @Override
                    public void onInitFailure(int platformId, @NonNull InitError message) {
                        AdLog.d("framework", "激活Max失败");
                    }
                });
            }
        } catch (Throwable e) {
            AdLog.d("framework", "激活Max失败");
            e.printStackTrace();
        }
    }

    public static void addAdPlatform(@NonNull AdPlatform adPlatform) {
        // Ignored while the manager holds no platform config.
        OptAdPlatformConfig platformConfig = AdConfigManager.getInstance().platformConfig;
        if (platformConfig != null) {
            platformConfig.addAdPlatform(adPlatform);
        }
    }

    /**
     * 检验SDK是否已经初始化过了
     *
     * @return true：已经初始化过了，false：未初始化
     */
    public static boolean checkInitialize() {
        // Tests only the config, not the initialized flag, which is the same test isInitialize
        // makes.
        return AdConfigManager.getInstance().config != null;
    }

    /**
     * 未初始化时进行初始化
     *
     * @param application application
     * @param config      SDK配置
     */
    public static void initializeForcibly(Application application, OptAdSdkConfig config) {
        // Skips whenever any config is present, including one set by loadConfig or activeMax.
        if (!isInitialize()) {
            AdConfigManager.getInstance().initialize(application, config);
        }
    }

    /**
     * 是否为DEBUG模式
     */
    public static boolean isDebug() {
        // Reads the config directly, so a config must already be set.
        return AdConfigManager.getInstance().config.isDebug();
    }

    public static boolean isInitialize() {
        return AdConfigManager.getInstance().config != null;
    }

    /**
     * 是否静音
     */
    public static boolean isMute() {
        return AdConfigManager.getInstance().isMuted();
    }

    public static void loadConfig(String iapId, String aifId, String crqId, String abExpEnv, String abExpVersion, boolean isTestEnv, OptAdSdkConfig sdkConfig, Runnable requestCallback) {
        AdConfigManager manager = AdConfigManager.getInstance();
        // Each id is written both to its field and to its copy.
        GlobalParams.crqId = crqId;
        GlobalParams.crqIdCopy = crqId;
        GlobalParams.abExpEnv = abExpEnv;
        GlobalParams.abExpEnvCopy = abExpEnv;
        PreferenceStore.init(CustomApp.getContextWrapper());
        EndpointConfig endpointConfig = EndpointConfig.getInstance();
        // Primary and secondary endpoints are built from the same four arguments.
        endpointConfig.primary = EndpointConfig.buildPrimary(iapId, aifId, abExpVersion, isTestEnv);
        endpointConfig.secondary = EndpointConfig.buildSecondary(iapId, aifId, abExpVersion, isTestEnv);
        AppContextHolder.getInstance().updateTestEnv(CustomApp.getInstance(), isTestEnv);
        // The config is replaced without the onConfigSet, id and platform steps of initialize; the
        // callback goes to the config request.
        manager.config = sdkConfig;
        AdConfigManager.getInstance().requestConfig(requestCallback);
    }

    /**
     * 立即上报到服务器
     */
    public static void reportImmediately() {
        // touches the manager singleton
        AdConfigManager.getInstance();
        // Nothing is sent while the report switch is off; otherwise a send task wrapping the
        // shared sender is queued on the report executor.
        if (ReportSwitch.getInstance().enabled) {
            ReportSender sender = ReportSender.Holder.INSTANCE;
            ReportSendTask task = new ReportSendTask(sender);
            ReportExecutor.executor.execute(task);
        }
    }

    /**
     * 上报注册，只上报一次；不能上报时记录待上报标记
     *
     * @param context context
     */
    public static void reportRegister(Context context) {
        // touches the manager singleton
        AdConfigManager.getInstance();
        if (ReportSwitch.getInstance().enabled && context != null) {
            Context applicationContext = context.getApplicationContext();
            SharedPreferences preferences = ReportPreferences.getPreferences(applicationContext);
            // A missing preferences object counts as not yet reported. The flag is written after
            // sending, so a second call with reporting on sends nothing.
            if (preferences == null || !preferences.getBoolean("key_has_report_register", false)) {
                ReportDispatcher.sendReport(new AdReportAdRegister());
                ReportPreferences.putBoolean(applicationContext, "key_has_report_register", true);
            }
        } else {
            // With reporting off or no context, only the pending-report flag is written.
            ReportPreferences.putBoolean(context, "key_need_report_register", true);
        }
    }

    /**
     * 设置BaseActivity
     *
     * @param baseActivity activity
     */
    public static void setBaseActivity(Activity baseActivity) {
        // Requires a non-null activity. The application is held behind a SoftReference, while the
        // activity is stored as given.
        Application application = baseActivity.getApplication();
        AppContextHolder holder = AppContextHolder.getInstance();
        holder.applicationRef = new SoftReference<>(application);
        AppContextHolder.getInstance().baseActivity = baseActivity;
    }

    /**
     * 设置Business Consume Amount
     */
    public static void setBusinessConsumeAmount(double businessConsumeAmount) {
        // Written only when a config exists, and no config refresh follows.
        OptAdSdkConfig config = AdConfigManager.getInstance().config;
        if (config != null) {
            config.setBusinessConsumeAmount(businessConsumeAmount);
        }
    }

    /**
     * 设置Business Level
     */
    public static void setBusinessLevel(int level) {
        // Same rule as the consume amount: written only when a config exists, with no refresh.
        OptAdSdkConfig config = AdConfigManager.getInstance().config;
        if (config != null) {
            config.setBusinessLevel(level);
        }
    }

    /**
     * 设置活动标识
     */
    public static void setCampaign(String campaign) {
        AdConfigManager manager = AdConfigManager.getInstance();
        OptAdSdkConfig config = manager.config;
        if (config != null) {
            // Every call with a config present triggers refreshConfig, even for an unchanged
            // value, unlike the channel setters.
            config.setCampaign(campaign);
            manager.refreshConfig();
        }
    }

    /**
     * 设置主渠道号，渠道变化时重新请求配置
     */
    public static void setChannel(String channel) {
        AdConfigManager manager = AdConfigManager.getInstance();
        // Null becomes "" so the equals check works. With stored channel "a", setChannel(null)
        // stores "" and re-requests the config, while setChannel("a") stores it and requests
        // nothing.
        if (channel == null) {
            channel = "";
        }
        OptAdSdkConfig config = manager.config;
        if (config != null) {
            // Compared before the setter overwrites the old value; a stored null counts as a
            // change.
            boolean changed = !channel.equals(config.getChannel());
            manager.config.setChannel(channel);
            if (changed) {
                AdConfigManager.getInstance().requestConfig(null);
            }
        }
    }

    /**
     * 设置媒体来源
     */
    public static void setMediaSource(String mediaSource) {
        AdConfigManager manager = AdConfigManager.getInstance();
        OptAdSdkConfig config = manager.config;
        if (config != null) {
            config.setMediaSource(mediaSource);
            manager.refreshConfig();
        }
    }

    /**
     * 设置subChannel，变化时重新请求配置
     */
    public static void setSubChannel(String subChannel) {
        AdConfigManager manager = AdConfigManager.getInstance();
        // Follows the channel rules: null becomes "", and the config is re-requested only on a
        // change.
        if (subChannel == null) {
            subChannel = "";
        }
        OptAdSdkConfig config = manager.config;
        if (config != null) {
            boolean changed = !subChannel.equals(config.getSubChannel());
            manager.config.setSubChannel(subChannel);
            if (changed) {
                AdConfigManager.getInstance().requestConfig(null);
            }
        }
    }

    /**
     * 移除所有类型的缓存
     */
    public static void removeCaches(int offset) {
        // touches the manager singleton
        AdConfigManager.getInstance();
        // The same offset is passed to all eight caches in turn.
        AppOpenAdCache.getInstance().removeAll(offset);
        BannerAdCache.getInstance().removeAll(offset);
        AdHolderPool.getInstance().removeAll(offset);
        AdManagerHub.getInstance().removeAll(offset);
        AdLoaderManager.getInstance().removeAll(offset);
        AdCacheManager.getCache().removeAll(offset);
        AdCacheHub.getInstance().removeAll(offset);
        AdLoadManager.getInstance().removeAll(offset);
    }


    /**
     * 按广告类型移除缓存
     */
    public static void removeCaches(int offset, int cacheType, String bidToken) {
        // touches the manager singleton
        AdConfigManager.getInstance();
        // Each type value selects one cache: 1 banner, 2 AdHolderPool, 3 AdManagerHub, 4
        // AdLoaderManager, 5 app-open, 6 AdCacheManager, 7 AdCacheHub, 10 AdLoadManager; any other
        // value removes nothing.
        if (2 == cacheType) {
            AdHolderPool.getInstance().remove(offset, bidToken);
        } else if (5 == cacheType) {
            AppOpenAdCache.getInstance().remove(offset, bidToken);
        } else if (1 == cacheType) {
            BannerAdCache.getInstance().remove(offset, bidToken);
        } else if (3 == cacheType) {
            AdManagerHub.getInstance().remove(offset, bidToken);
        } else if (4 == cacheType) {
            AdLoaderManager.getInstance().remove(offset, bidToken);
        } else if (6 == cacheType) {
            AdCacheManager.getCache().remove(offset, bidToken);
        } else if (7 == cacheType) {
            AdCacheHub.getInstance().remove(offset, bidToken);
        } else if (10 == cacheType) {
            AdLoadManager.getInstance().remove(offset, bidToken);
        }
    }

}
