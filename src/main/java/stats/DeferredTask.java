package stats;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.cache.DataCacheManager;
import app.debug.DebugLog;
import com.health.luna.CustomApp;
import app.init.AdInitManager;
import app.report.ReportSender;
import app.sdk.SdkInitHolder;
import app.sdk.SdkInitHolder.SdkInitCallback;

import ad.mediation.LocalBidHandler;
import ads.admob.wrap.BannerAdImpl;
import ads.admob.wrap.BannerListener;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Multi-purpose deferred execution task covering report, banner load, and SDK init lifecycle.
 */
public final class DeferredTask implements Runnable {
    /**
     * kind picks the branch in run(): 0 report, 1 banner load, any other value SDK init (the
     * constructor sets 2).
     */
    public final int kind;
    public final int id;
    /**
     * callback and arg hold different types per kind; run() casts them back, so they must match
     * the constructor that set kind.
     */
    public final Object callback;
    public final Object arg;

    public DeferredTask(Context context, int version, AdInitManager.InitCallback initCallback) {
        kind = 2;
        arg = context;
        id = version;
        callback = initCallback;
    }

    public DeferredTask(BannerAdImpl bannerAdImpl, int sizeType, String adId) {
        kind = 1;
        callback = bannerAdImpl;
        id = sizeType;
        arg = adId;
    }

    public DeferredTask(EventReporter eventReporter, Context context, int type) {
        kind = 0;
        callback = eventReporter;
        arg = context;
        id = type;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                EventReporter owner = (EventReporter) callback;
                Context context = (Context) arg;
                owner.reportEvents(id, context);
                // Cleared after the run so InitReportTask's null check no longer sees a pending
                // report.
                owner.scheduledTask = null;
                break;
            case 1:
                BannerAdImpl bannerAdImpl = (BannerAdImpl) callback;
                String adId = (String) arg;
                bannerAdImpl.shown = false;
                Context ctx = CustomApp.getContextWrapper();
                AdManagerAdView newAdView = new AdManagerAdView(ctx);
                bannerAdImpl.adView = newAdView;
                bannerAdImpl.sizeType = id;
                AdSize size;
                // Size type 1002 gets the fixed medium rectangle; every other value gets an
                // anchored adaptive banner sized to the screen width.
                if (bannerAdImpl.sizeType == 1002) {
                    size = AdSize.MEDIUM_RECTANGLE;
                } else {
                    WindowManager wm = (WindowManager) ctx.getSystemService("window");
                    DisplayMetrics dm = new DisplayMetrics();
                    // Falls back to the resource display metrics when the window service is
                    // unavailable.
                    if (wm != null) {
                        wm.getDefaultDisplay().getMetrics(dm);
                    } else {
                        dm = ctx.getResources().getDisplayMetrics();
                    }
                    // Width goes from pixels to dp and is truncated: 1080 px at density 2.75 gives
                    // 392 dp.
                    size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ctx, (int) (dm.widthPixels / dm.density));
                }
                newAdView.setAdSize(size);
                newAdView.setAdUnitId(adId);
                newAdView.setAdListener(new BannerListener(bannerAdImpl, adId));
                newAdView.setOnPaidEventListener(new LocalBidHandler(bannerAdImpl, newAdView));
                // A throw from loadAd is reported as load error -2006 instead of propagating; a
                // failure while reporting is swallowed as well.
                try {
                    AdLog.d("third", "[A4G] [Banner] 开始加载，adId：" + adId);
                    newAdView.loadAd(new AdManagerAdRequest.Builder().build());
                } catch (Throwable t) {
                    try {
                        AdLog.d("third", "[A4G] [Banner] 加载失败，adId：" + adId + " code：-2006 message：" + ThrowableLogHelper.exception(t));
                        bannerAdImpl.reportLoadError(-2006, 0, "load banner exception, platformId = 4error : " + ThrowableLogHelper.exception(t));
                        break;
                    } catch (Throwable e) {
                        break;
                    }
                }
                break;
            default:
                Context context2 = (Context) arg;
                int version = id;
                SdkInitCallback initCallback = (SdkInitCallback) callback;
                AtomicBoolean atomicBoolean = SdkInitHolder.initialized;
                try {
                    DebugLog.log("Execute Init SDK Task");
                    AtomicBoolean atomicBoolean2 = SdkInitHolder.initializing;
                    // Only one task runs init at a time; a task that loses the compareAndSet does
                    // nothing and notifies no callback.
                    if (atomicBoolean2.compareAndSet(false, true)) {
                        ReportSender config = ReportSender.SdkConfigHolder.INSTANCE;
                        config.init(context2);
                        synchronized (config) {
                            config.configId = version;
                        }
                        DebugLog.log("Init DataCache");
                        DataCacheManager.Holder.INSTANCE.init(context2);
                        SdkInitHolder.initialized.set(true);
                        DebugLog.log("Execute Init SDK Success");
                        if (initCallback != null) {
                            AdInitManager.InitCallback cb = (AdInitManager.InitCallback) initCallback;
                            AdInitManager adInitManager = cb.manager;
                            // The manager is marked initialized before its result is reported.
                            adInitManager.initialized = true;
                            boolean isSuccess = cb.firstFlag;
                            boolean isFirstInit = cb.secondFlag;
                            AdInitManager.notifyInitResult(adInitManager, cb.data, isSuccess, isFirstInit);
                        }
                    }
                } catch (Exception ignore) {
                    // On an Exception the callback is still notified with the same flags; an Error
                    // is not caught and propagates after the finally.
                    DebugLog.log("Execute Init SDK Task Failed");
                    if (initCallback != null) {
                        AdInitManager.InitCallback cb = (AdInitManager.InitCallback) initCallback;
                        AdInitManager.notifyInitResult(cb.manager, cb.data, cb.firstFlag, cb.secondFlag);
                    }
                } finally {
                    // Reset on every exit, so a failed init does not block later attempts.
                    SdkInitHolder.initializing.set(false);
                }
                break;
        }
    }
}
