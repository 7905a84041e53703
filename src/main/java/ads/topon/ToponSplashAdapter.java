/*
 * Loads and shows an AnyThink splash ad for one placement, using the InterstitialAdapter report
 * methods. loadAd builds an ATSplashAd whose inline listener follows the banner flow: compute and
 * report a bid price, vet the load against platform 26's loaded-id set and the custom-ext marker,
 * then register the id and report eCPM and success. A source-status listener schedules a delayed
 * task for firm id 4 bids, and onAdLoaded cancels it. showAd, onExpired and clearLoadedAdId remove
 * the id from that set. showAd also places a container in the activity and hands the actual show
 * to the main thread.
 */
package ads.topon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.g.bq;
import com.anythink.network.admob.AdmobATSplashAdapter;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.jalvator.ads.adapter.topon.ToponPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.bidding.BidResult;
import app.callback3.DeferredActionRunnable;
import com.health.luna.db.table.DispatchRunnable;
import lifecycle.AppForeground;
import executor.TaskExecutor;
import com.health.luna.CustomApp;
import manager.AdActualManager;
import config.AdConfigManager;
import app.ads3.AdTaskRunnable;
import app.thread.MainThread;

public final class ToponSplashAdapter extends InterstitialAdapter<ATSplashAd> {

    /**
     * SDK ad object created in loadAd; release sets it to null, which makes isAdExpired true.
     */
    public ATSplashAd splashAd;
    /**
     * Placement id of the last loadAd call; clearLoadedAdId and the loaded-id registration both
     * key on it.
     */
    public String adId = "";
    /**
     * Mapped network firm id of the last load, -1 until a load sets it; it picks the report path
     * in the show and click callbacks.
     */
    public int firmId = -1;
    /**
     * Clicks since the last showAd, compared against the configured click limit.
     */
    public int clickCount = 0;
    /**
     * View the ad is shown in; hidden on dismiss and on release.
     */
    public ViewGroup container;
    /**
     * Second fallback for the bid price when the reflected value is not positive.
     */
    public double fallbackEcpm = 0.0;
    /**
     * Future of the delayed task scheduled by a firm id 4 bid fill; onAdLoaded cancels it when it
     * sees firm id 4.
     */
    public RunnableScheduledFuture<?> timeoutFuture;

    public ToponSplashAdapter(AdStatusListener listener) {
        super(listener);
    }

    /**
     * Hides the container without removing it, and drops the ad so that isAdExpired reports true.
     */
    @Override
    public void release() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        splashAd = null;
    }

    /**
     * Finishes the foreground activity only if its class name contains the Google Mobile Ads
     * AdActivity name or the "sg.bigo.ads." prefix, and it is not already finishing. Returns
     * whether an activity was finished.
     */
    @Override
    public boolean forceClose() {
        Activity currentActivity = AppForeground.Holder.INSTANCE.getCurrentActivity();
        if (currentActivity != null) {
            if (currentActivity.getClass().getName().contains("com.google.android.gms.ads.AdActivity")
                    || currentActivity.getClass().getName().contains("sg.bigo.ads.")) {
                if (!currentActivity.isFinishing()) {
                    currentActivity.finish();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isAdExpired() {
        // Counts as expired when there is no ad object or the SDK reports the ad as not ready.
        return splashAd == null || !splashAd.isAdReady();
    }

    @Override
    public void loadBidAd(int index, BidResult item, String bidPriceUpBound) {
    }

    /**
     * Order matters here. Both listeners are attached before splashAd.loadAd runs, and the
     * loaded-id entry is cleared first when no ready ad is cached, so a fresh load is not refused
     * with -2009. The 20000 passed to the constructor is the SDK's fetch timeout in milliseconds.
     */
    @Override
    public void loadAd(int index, String placementId, Map<String, Object> firmMp) {
        // adId is set before the listeners are built, because the load callbacks and
        // clearLoadedAdId read it.
        adId = placementId;
        AdLog.d("third", "[Topon] [开屏] 开始加载，adId：" + placementId);
        // The application context wrapper is used, so the ad object is not tied to any one
        // activity.
        Context applicationContext = CustomApp.getContextWrapper();
        splashAd = new ATSplashAd(applicationContext, placementId, new ATSplashExListener() {
            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                AdLog.d("third", "[Topon] [开屏] 关闭，adId：" + placementId);
                // Dismissal hides the container before reporting the close.
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                reportClose();
            }

            @Override
            public void onAdLoaded(boolean b) {
                // Follows the same two phases as the banner listener. The bid price is always
                // reported first. The vetting then ends in exactly one of these: -2006, -2009,
                // custom failure code 3, -9999, or success.
                ATAdInfo atTopAdInfo = null;
                double bidPrice = 0.0;
                if (splashAd != null && splashAd.checkAdStatus() != null && splashAd.checkAdStatus().getATTopAdInfo() != null) {
                    atTopAdInfo = splashAd.checkAdStatus().getATTopAdInfo();
                    if (atTopAdInfo != null) {
                        firmId = ToponEcpm.mapNetworkFirmId(atTopAdInfo.getNetworkFirmId());
                        if (firmId == 4) {
                            // Cancels the task scheduled in onAdSourceBiddingFilled for this firm.
                            if (timeoutFuture != null) {
                                TaskExecutor.cancel(timeoutFuture);
                            }
                            // 通过反射读取 AdMob 适配器的 ecpm
                            double adapterEcpm = 0.0;
                            try {
                                // Reflects the private field "a" of ATAdInfo, then "K" of the
                                // splash adapter's unit group info. Any failure is printed and
                                // leaves adapterEcpm at 0.0.
                                Field declaredField = atTopAdInfo.getClass().getDeclaredField("a");
                                declaredField.setAccessible(true);
                                Object adapter = declaredField.get(atTopAdInfo);
                                if (adapter instanceof AdmobATSplashAdapter) {
                                    bq unitGroupInfo = ((AdmobATSplashAdapter) adapter).getUnitGroupInfo();
                                    if (unitGroupInfo != null) {
                                        Field ecpmField = unitGroupInfo.getClass().getDeclaredField("K");
                                        ecpmField.setAccessible(true);
                                        adapterEcpm = ecpmField.getDouble(unitGroupInfo);
                                    }
                                }
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                            bidPrice = adapterEcpm;
                            // Fallback chain with wider bounds than the banner: reflected value,
                            // then fallbackEcpm, then an estimate between 10.5 and 100.5. For
                            // example, 0.0 and 0.0 end with the estimate.
                            if (!(bidPrice > 0.0)) {
                                bidPrice = fallbackEcpm;
                                if (!(bidPrice > 0.0)) {
                                    bidPrice = ToponEcpm.estimateEcpm(atTopAdInfo.getPlacementId(), 10.5, 100.5);
                                }
                            }
                        }
                    }
                }
                // Reported before vetting, so a rejected load still publishes its price.
                reportBidPrice(bidPrice);

                AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(26);
                if (!(adPlatform instanceof ToponPlatform)) {
                    reportErrorDetail(-2006, 0, "load interstitial exception, platformId = 26error : adPlatform error adId : " + placementId);
                } else {
                    ToponPlatform topOnPlatform = (ToponPlatform) adPlatform;
                    // A placement already marked loaded on platform 26 is refused, so duplicate
                    // loads don't both succeed.
                    if (topOnPlatform.hasLoadedAdId(placementId)) {
                        reportErrorDetail(-2009, 0, "load interstitial exception, platformId = 26error : ad has loaded adId : " + placementId);
                    } else if (splashAd != null && splashAd.checkAdStatus() != null && splashAd.checkAdStatus().getATTopAdInfo() != null) {
                        ATAdInfo atAdInfo = splashAd.checkAdStatus().getATTopAdInfo();
                        // A custom-ext marker in the ext map triggers reportLoad followed by a
                        // forced failure with code 3, and the id is not registered.
                        if (atAdInfo != null && ToponEcpm.hasAdmobCustomExt(atAdInfo.getExtInfoMap())) {
                            reportLoad();
                            AdLog.d("third", "[Topon] [开屏] 加载到自定义Adapter，强制失败，adId：" + placementId);
                            reportErrorDetail(3, 0, "load failed custom");
                        } else {
                            // Registration happens only after all checks have passed; showAd,
                            // onExpired or a later not-ready loadAd removes it.
                            AdPlatform adPlatform1 = AdActualManager.getInstance().getPlatform(26);
                            if (adPlatform1 instanceof ToponPlatform) {
                                ((ToponPlatform) adPlatform1).addLoadedAdId(adId);
                            }
                            if (atAdInfo != null) {
                                int id = ToponEcpm.mapNetworkFirmId(atAdInfo.getNetworkFirmId());
                                firmId = id;
                            }
                            if (atAdInfo != null) {
                                // A raw firm id of 2 reports the computed bidPrice; other networks
                                // report the SDK's eCPM.
                                if (atAdInfo.getNetworkFirmId() == 2) {
                                    reportEcpm(bidPrice);
                                } else {
                                    reportEcpm(atAdInfo.getEcpm());
                                }
                            }
                            AdLog.d("third", "[Topon] [开屏] 加载成功，adId：" + placementId);
                            // A firm id of 0 or more reports through reportCode, and -1 through
                            // reportReward.
                            if (firmId > -1) {
                                reportCode(firmId);
                            } else {
                                reportReward();
                            }
                        }
                    } else {
                        // Reached when the top ad info disappeared between the two phases, or was
                        // never there.
                        AdLog.d("third", "[Topon] [开屏] 加载失败，adId：" + placementId + " code：-9999 message：failedToReceiveAd");
                        reportErrorDetail(-9999, 0, "failedToReceiveAd");
                    }
                }
            }

            @Override
            public void onAdLoadTimeout() {
                // A load timeout only zeroes the bid price; no error report is made here.
                reportBidPrice(0);
            }

            @Override
            public void onNoAdError(AdError adError) {
                reportBidPrice(0);
                String detail = "failedToReceiveAd";
                int code = -100;
                if (adError != null) {
                    String errorCode = adError.getCode();
                    String desc = adError.getDesc();
                    try {
                        // A non-numeric SDK code keeps the default of -100, and desc replaces the
                        // default message.
                        code = Integer.parseInt(errorCode);
                    } catch (Exception ignored) {
                    }
                    detail = desc;
                }
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("[Topon] [开屏] 加载失败，adId：");
                stringBuilder2.append(placementId);
                stringBuilder2.append(" code：");
                stringBuilder2.append(code);
                stringBuilder2.append(" message：");
                stringBuilder2.append(detail);
                AdLog.d("third", stringBuilder2.toString());
                // -1001 is the primary code, with the SDK code passed in second.
                reportErrorDetail(-1001, code, detail);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                AdLog.d("third", "[Topon] [开屏] show成功，adId：" + placementId);
                // Firm id 4 also reports a paid event built by toAdPaid with argument 5, where the
                // banner passes 1.
                if (firmId > -1) {
                    reportPlayCode(firmId);
                    if (firmId == 4) {
                        reportPaid(ToponEcpm.toAdPaid(atAdInfo, 5));
                    }
                } else {
                    reportPlay();
                }
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                AdLog.d("third", "[Topon] [开屏] 点击，adId：" + placementId);
                // The click is reported through the firm-coded path when firmId is mapped, or the
                // plain path otherwise.
                if (firmId > -1) {
                    reportFail(firmId);
                } else {
                    reportClick();
                }

                // A limit of 0 or less disables the check. clickCount resets only in showAd, so
                // with a limit of 2 the second click and each later one finish the Google Mobile
                // Ads activity, provided it is in front and not already finishing.
                clickCount++;
                int limit = AdConfigManager.getInstance().config.getAdmobClickLimitCount();
                if (limit > 0 && clickCount >= limit) {
                    // 点击次数达到上限，关闭Activity
                    Activity currentActivity = AppForeground.Holder.INSTANCE.getCurrentActivity();
                    // 查询当前是否为 admob 广告页
                    if (currentActivity != null && currentActivity.getClass().getName().contains("com.google.android.gms.ads.AdActivity")) {
                        if (!currentActivity.isFinishing()) {
                            currentActivity.finish();
                        }
                    }
                }
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }
        }, 20000, "");

        // Source events drive the delayed task that onAdLoaded cancels, so this listener is
        // attached before the load starts.
        splashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override // com.anythink.core.api.ATAdSourceStatusListener
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                if (atAdInfo != null) {
                    AdLog.d("third", "[Topon] [开屏] Source竞价成功，adId：" + placementId + " atAdInfo:" + atAdInfo.getAdsourceId() + " ecpm:" + atAdInfo.getEcpm());
                    if (ToponEcpm.mapNetworkFirmId(atAdInfo.getNetworkFirmId()) == 4) {
                        // Replaces timeoutFuture with a DeferredActionRunnable holding this
                        // adapter and the ad info, to run after 30 ms.
                        timeoutFuture = TaskExecutor.schedule(
                                new DeferredActionRunnable(18, ToponSplashAdapter.this, atAdInfo),
                                30L, TimeUnit.MILLISECONDS);
                    }
                }
            }

            @Override // com.anythink.core.api.ATAdSourceStatusListener
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                if (atAdInfo != null) {
                    AdLog.d("third", "[Topon] [开屏] Source竞价失败，adId：" + placementId + " atAdInfo:" + atAdInfo.getAdsourceId() + " ecpm:" + atAdInfo.getEcpm());
                    if (ToponEcpm.mapNetworkFirmId(atAdInfo.getNetworkFirmId()) == 4) {
                        // The base listener may be null; in that case a failed firm id 4 bid is
                        // only logged.
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }
                }
            }

            @Override // com.anythink.core.api.ATAdSourceStatusListener
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
            }
            @Override // com.anythink.core.api.ATAdSourceStatusListener
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
            }

            @Override // com.anythink.core.api.ATAdSourceStatusListener
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
            }
            @Override // com.anythink.core.api.ATAdSourceStatusListener
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
                // Bidding attempts are only logged.
                if (atAdInfo != null) {
                    AdLog.d("third", "[Topon] [开屏] Source开始竞价，adId：" + placementId + " atAdInfo:" + atAdInfo.getAdsourceId());
                }
            }
        });

        // With no ready ad cached, the stale loaded-id entry is cleared so this load's onAdLoaded
        // is not refused with -2009.
        if (!splashAd.isAdReady()) {
            clearLoadedAdId();
        }

        // 加载广告
        splashAd.loadAd();
    }

    @Override
    public void onExpired() {
        // Expiry counts as a load report and frees the id so the placement can load again.
        reportLoad();
        clearLoadedAdId();
    }

    @Override
    public boolean showAd(@Nullable Activity activity) {
        // reportLoad and the id removal run before any readiness check, so they happen even when
        // showAd returns false.
        reportLoad();
        clearLoadedAdId();
        AdLog.d("third", "[Topon] [开屏] 开始调用show，adId：" + adId);
        clickCount = 0;
        // Each return false below leaves the ad unshown but keeps it cached.
        if (splashAd != null && splashAd.isAdReady()) {
            AdLog.d("third", "[Topon] [开屏] 开始show，adId：" + adId);
            if (activity == null) {
                return false;
            }
            Intent intent = activity.getIntent();
            if (intent == null) {
                // A missing intent is replaced by an empty one, so the extra lookup gives null and
                // the default container path runs.
                intent = new Intent();
            }
            // The intent may name a container view by resource name; when that name is empty or
            // absent, a new FrameLayout is added under the content view's first child.
            String string = intent.getStringExtra("mintegral_intent_key_splash_ad_container");
            if (TextUtils.isEmpty(string)) {
                View findViewById = activity.findViewById(android.R.id.content);
                if (findViewById == null) {
                    return false;
                }
                // Both the content view and its first child are cast to ViewGroup.
                ViewGroup rootView = (ViewGroup) findViewById;
                if (rootView.getChildCount() <= 0) {
                    return false;
                }
                View child = rootView.getChildAt(0);
                if (child == null) {
                    return false;
                }
                ViewGroup childContainer = (ViewGroup) child;
                container = new FrameLayout(childContainer.getContext());
                container.setVisibility(View.VISIBLE);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                childContainer.addView(container, new ViewGroup.LayoutParams(-1, -2));
                // The show itself is posted to the main thread through AdTaskRunnable with code 7,
                // so true is returned before the ad appears.
                MainThread.getInstance().runOnMainThread(new AdTaskRunnable(7, this, activity));
            } else {
                // Resolves the named id in the app's own package; 0 means no such id, and false is
                // returned.
                int identifier = activity.getResources().getIdentifier(string, "id", activity.getPackageName());
                if (identifier <= 0) {
                    return false;
                }
                container = (ViewGroup) activity.findViewById(identifier);
                if (container == null) {
                    return false;
                }
                container.setVisibility(View.VISIBLE);
                // With an existing container, the show is posted through DispatchRunnable with
                // code 11 instead.
                MainThread.getInstance().runOnMainThread(new DispatchRunnable(11, this, activity));
            }
            // true only means a container was set up and a show was posted.
            return true;
        }
        return false;
    }

    /**
     * Frees adId on platform 26 so a later load of the same placement is not refused; this does
     * nothing when platform 26 is not a ToponPlatform.
     */
    public void clearLoadedAdId() {
        AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(26);
        if (adPlatform instanceof ToponPlatform) {
            ((ToponPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }
}
