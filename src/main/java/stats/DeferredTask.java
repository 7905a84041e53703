/*
 * Runnable with two modes chosen by constructor: a delayed report that calls
 * EventReporter.reportEvents and then clears the owner's pending-task reference, or a banner load
 * that builds a new ad view, picks its size, attaches listeners and requests an ad. The int and
 * object fields are reused per mode: id is the event count or the banner size type, callback is
 * the reporter or the banner, and arg is the context or the ad unit id.
 */
package stats;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.health.luna.CustomApp;

import ad.mediation.LocalBidHandler;
import ads.admob.wrap.BannerAdImpl;
import ads.admob.wrap.BannerListener;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;

import java.util.concurrent.ScheduledFuture;

/**
 * Multi-purpose deferred execution task covering report and banner load.
 */
public final class DeferredTask implements Runnable {
    /**
     * kind picks the branch in run(): 0 report, 1 banner load.
     */
    public final int kind;
    public final int id;
    public final Object callback;
    public final Object arg;
    /**
     * The future that scheduleReport got for this report task, set under the owner's lock.
     */
    public ScheduledFuture future;

    /**
     * Banner mode: run replaces bannerAdImpl's view and size type, then loads adId.
     */
    public DeferredTask(BannerAdImpl bannerAdImpl, int sizeType, String adId) {
        kind = 1;
        callback = bannerAdImpl;
        id = sizeType;
        arg = adId;
    }

    /**
     * Report mode: type is later passed to reportEvents as its event count, so the -5 from
     * ReportRetryTask sends any non-empty batch.
     */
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
                // Cleared after the run, unless a newer task has replaced it, so InitReportTask's
                // null check no longer sees a pending report.
                synchronized (owner) {
                    // scheduleReport holds this same lock until it has assigned future, so this
                    // comparison never sees its own future still unset.
                    if (owner.scheduledTask == future) {
                        owner.scheduledTask = null;
                    }
                }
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
                // 1002 is the only size type given a fixed medium rectangle; every other value
                // gets an anchored adaptive banner as wide as the screen.
                if (bannerAdImpl.sizeType == 1002) {
                    size = AdSize.MEDIUM_RECTANGLE;
                } else {
                    WindowManager wm = (WindowManager) ctx.getSystemService("window");
                    DisplayMetrics dm = new DisplayMetrics();
                    if (wm != null) {
                        wm.getDefaultDisplay().getMetrics(dm);
                    } else {
                        dm = ctx.getResources().getDisplayMetrics();
                    }
                    // Width is converted from pixels to density-independent units: 1080 px at
                    // density 2.75 gives 392.7, truncated to 392.
                    size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ctx, (int) (dm.widthPixels / dm.density));
                }
                newAdView.setAdSize(size);
                newAdView.setAdUnitId(adId);
                newAdView.setAdListener(new BannerListener(bannerAdImpl, adId));
                newAdView.setOnPaidEventListener(new LocalBidHandler(bannerAdImpl, newAdView));
                try {
                    AdLog.d("third", "[A4G] [Banner] 开始加载，adId：" + adId);
                    newAdView.loadAd(new AdManagerAdRequest.Builder().build());
                } catch (Throwable t) {
                    // A loadAd failure is logged and reported with code -2006, and any error from
                    // that reporting is swallowed so the failure path cannot throw out of run.
                    try {
                        AdLog.d("third", "[A4G] [Banner] 加载失败，adId：" + adId + " code：-2006 message：" + ThrowableLogHelper.exception(t));
                        bannerAdImpl.reportErrorDetail(-2006, 0, "load banner exception, platformId = 4error : " + ThrowableLogHelper.exception(t));
                        break;
                    } catch (Throwable e) {
                        break;
                    }
                }
                break;
        }
    }
}
