package appcontext;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;

import java.lang.ref.SoftReference;

import config.AdConfigManager;
import endpoint.EndpointConfig;
import lifecycle.AppForeground;

/** What the ad SDK keeps of its host app: the application, its icon, the activity it shows on, the endpoint. */
public class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public SoftReference<Application> applicationRef = new SoftReference<>(null);
    public Activity baseActivity;
    public int appIcon;
    public String url;
    public boolean testEnv;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /** Keeps the app and starts following its activities (the SDK shows full-screen ads only in front). */
    public void init(Application application, OptAdSdkConfig config) {
        if (applicationRef.get() != application) {
            application.registerActivityLifecycleCallbacks(AppForeground.Holder.INSTANCE);
        }
        applicationRef = new SoftReference<>(application);
        appIcon = config.getAppIconId();
    }

    public void updateTestEnv(Context context, boolean testEnv) {
        this.testEnv = testEnv;
        url = EndpointConfig.getInstance().primary;
    }

    /** Load results are reported for the networks the app registered. */
    public boolean isReportPlatform(int platformId) {
        OptAdPlatformConfig platforms = AdConfigManager.getInstance().platformConfig;
        if (platforms == null) return false;
        for (AdPlatform platform : platforms.getAdPlatforms()) {
            if (platform.getAdPlatformId() == platformId) return true;
        }
        return false;
    }
}
