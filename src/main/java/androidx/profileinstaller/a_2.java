package androidx.profileinstaller;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.health.luna.CustomApp;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.Map;

import ads.admob.wrap.AppOpenAdImpl;
import app.admob.AdHelper;
import app.admob.AppOpenAdapter;

/**
 * The app-open loads the adapters post to the main looper: kind 3 an Ad Manager (A4G) app open of
 * the ad id in arg, kind 4 an AdMob app open with the floor of the load's extras in arg.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final Object arg;
    public final int client;
    public final int kind;

    public a_2(Object target, Object arg, int client, int kind) {
        this.target = target;
        this.arg = arg;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            AppOpenAdImpl impl = (AppOpenAdImpl) target;
            String adId = (String) arg;
            AdLog.d("third", "[A4G] [开屏] 开始加载，adId：" + adId);
            AppOpenAd.load(CustomApp.getContextWrapper(), adId, new AdManagerAdRequest.Builder().build(),
                    new ads.admob.wrap.AppOpenLoadCallback(impl, adId));
        } else {
            AppOpenAdapter adapter = (AppOpenAdapter) target;
            Map extras = (Map) arg;
            String floor = AdHelper.floorOf(extras);
            AdLog.d("third", "[Admob] [开屏] 开始加载，adId：" + adapter.adUnitId);
            AppOpenAd.load(CustomApp.getContextWrapper(), adapter.adUnitId, AdHelper.buildAdmobRequest(floor).build(),
                    new app.admob.AppOpenLoadCallback(adapter, AdHelper.floorCpm(floor), AdHelper.serverCpmOf(extras)));
        }
    }
}
