package config;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.health.luna.CustomApp;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import placement.AdPlacement;
import sdkcore.ReportSwitch;
import mediation.AdapterFactory;
import upload.ReportExecutor;
import upload.ReportSendTask;
import upload.ReportSender;

/**
 * The ad SDK's settings: the app's config, its platforms and the placement rules, read from the
 * local config (an asset named by {@code localConfig}) the first time they are asked for.
 */
public class AdConfigManager {

    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public OptAdSdkConfig config;
    public OptAdPlatformConfig platformConfig;
    public String localConfig;
    public AdPlacement adPlacement;
    public boolean initialized;

    /** Told once the placement rules are known, or that there are none. */
    public interface InitCallback {
        void onConfigReady();

        void onNoConfig();
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    /** Before the networks start: their adapters are made anew for the new config. */
    public static void prepare() {
        AdapterFactory.clear();
    }

    /** After the networks start: the reports that waited are sent. */
    public static void startServices(Context context) {
        ReportExecutor.executor.execute(new ReportSendTask(ReportSender.Holder.INSTANCE));
    }

    public void initialize(Application application, OptAdSdkConfig config) {
        OptAdSdk.initialize(application, config, platformConfig != null ? platformConfig : new OptAdPlatformConfig());
    }

    /** A new config may name another local config: the rules are read again. */
    public void onConfigSet() {
        adPlacement = null;
    }

    public void refreshConfig() {
        adPlacement = null;
        requestConfig(null);
    }

    public void requestConfig(Context context, InitCallback callback) {
        if (adPlacement == null) {
            adPlacement = readLocalConfig(context);
            ReportSwitch.getInstance().enabled = adPlacement != null;
        }
        if (callback == null) return;
        if (adPlacement != null) {
            callback.onConfigReady();
        } else {
            callback.onNoConfig();
        }
    }

    public void requestConfig(Runnable done) {
        requestConfig(CustomApp.getContextWrapper(), null);
        if (done != null) done.run();
    }

    private AdPlacement readLocalConfig(Context context) {
        if (localConfig == null || context == null) return null;
        try (InputStream in = context.getAssets().open(localConfig)) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), AdPlacement.class);
        } catch (Exception e) {
            AdLog.d("framework", "no ad config " + localConfig + ": " + e.getMessage());
            return null;
        }
    }

    public AdPlacementData.AdPlacementRule getPlacementRule(Context context, String placementId) {
        requestConfig(context, null);
        return adPlacement == null ? null : adPlacement.findRule(placementId, 0);
    }

    public GlobalConfig getGlobalConfig() {
        return adPlacement == null ? null : adPlacement.globalConfig;
    }

    public boolean isMuted() {
        return config != null && config.isMute();
    }

    public boolean isPlatformInit(int platformId) {
        if (platformConfig == null) return false;
        for (AdPlatform platform : platformConfig.getAdPlatforms()) {
            if (platform.getAdPlatformId() == platformId) return platform.isInitSucceed();
        }
        return false;
    }
}
