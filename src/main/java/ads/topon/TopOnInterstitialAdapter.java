/*
 * Adapts a TopOn ATInterstitial to the RewardedAdapter contract. loadAd creates and wires the SDK
 * object once, and each later call just reloads it. SDK callbacks become report calls on this
 * adapter, and a load success is gated by the platform-26 loaded-id record so the same adId is not
 * announced as loaded twice. For network id 4, a filled bid schedules a 30 ms deferred task that a
 * successful load cancels, and the load price is read from SDK internals with fallbacks. showAd
 * resets the click count, and click limits from config can close foreground ad activities.
 */
package ads.topon;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.health.luna.CustomApp;
import app.bidding.BidResult;
import app.callback3.DeferredActionRunnable;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.core.common.g.bq;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.network.admob.AdmobATInterstitialAdapter;
import com.jalvator.ads.adapter.topon.ToponPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.RewardedAdapter;
import manager.AdActualManager;
import config.AdConfigManager;
import lifecycle.AppForeground;
import executor.TaskExecutor;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TopOnInterstitialAdapter extends RewardedAdapter<ATInterstitial> {
    public ATInterstitial interstitialAd;
    public String adId = "";
    public int networkId = -1;
    /**
     * Clicks since the last showAd, compared against the AdMob and Meta click limits from config.
     */
    public int clickCount = 0;
    /**
     * Fallback ecpm for network 4 when the reflected price is not positive; this file only reads
     * it.
     */
    public double ecpm = 0;
    /**
     * Holds the task scheduled on a network-4 bidding fill, so onInterstitialAdLoaded can cancel
     * it.
     */
    public RunnableScheduledFuture<?> loadTimeoutTask;

    public TopOnInterstitialAdapter(AdStatusListener listener) {
        super(listener);
    }

    @Override
    public final void release() {
        // Only drops the reference; there is no destroy call, and the next loadAd builds a new
        // ATInterstitial.
        interstitialAd = null;
    }

    @Override
    public final boolean forceClose() {
        // Returns true only when the foreground activity's class name contains one of the four
        // listed fragments and the activity was not already finishing; any other activity, or
        // none, gives false.
        Activity activity = AppForeground.Holder.INSTANCE.getCurrentActivity();
        if (activity != null && (
            activity.getClass().getName().contains("com.google.android.gms.ads.AdActivity")
                || activity.getClass().getName().contains("com.facebook.ads")
                || activity.getClass().getName().contains("com.mbridge.msdk")
                || activity.getClass().getName().contains("sg.bigo.ads."))) {
            if (!activity.isFinishing()) {
                activity.finish();
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isAdExpired() {
        // A null ad counts as expired, so callers see expired before the first load.
        return interstitialAd != null ? !interstitialAd.isAdReady() : true;
    }

    @Override
    public final void loadAd(String adId, Map<String, Object> extras) {
        this.adId = adId;
        AdLog.d("third", "[Topon] [插页] 开始加载，adId：" + adId);
        Context context = CustomApp.getContextWrapper();
        // Listeners are attached only when the SDK object is first built, and later calls reuse
        // it. Inside those listeners, adId means the loadAd parameter from that first call, not
        // the field. The placement id given to the constructor also stays as it was then.
        if (interstitialAd == null) {
            interstitialAd = new ATInterstitial(context, adId);
            if (!interstitialAd.isAdReady()) {
                removeLoadedAdId();
            }
            interstitialAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
                @Override
                public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
                    if (atAdInfo != null) {
                        AdLog.d("third", "[Topon] [插页] Source开始竞价，adId：" + adId + " atAdInfo:" + atAdInfo.getAdsourceId());
                    }
                }

                @Override
                public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                    if (atAdInfo != null) {
                        AdLog.d("third", "[Topon] [插页] Source竞价成功，adId：" + adId + " atAdInfo:" + atAdInfo.getAdsourceId() + " ecpm:" + atAdInfo.getEcpm());
                        int id = ToponEcpm.mapNetworkFirmId(atAdInfo.getNetworkFirmId());
                        if (id == 4) {
                            // Runs DeferredActionRunnable 19 after 30 ms unless
                            // onInterstitialAdLoaded cancels it first through loadTimeoutTask.
                            loadTimeoutTask = TaskExecutor.schedule(new DeferredActionRunnable(19, TopOnInterstitialAdapter.this, atAdInfo), 30, TimeUnit.MILLISECONDS);
                        }
                    }
                }

                @Override
                public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                    if (atAdInfo != null) {
                        AdLog.d("third", "[Topon] [插页] Source竞价失败，adId：" + adId + " atAdInfo:" + atAdInfo.getAdsourceId() + " ecpm:" + atAdInfo.getEcpm());
                        int id = ToponEcpm.mapNetworkFirmId(atAdInfo.getNetworkFirmId());
                        if (id == 4) {
                            if (listener != null) {
                                listener.onAdClicked();
                            }
                        }
                    }
                }

                @Override
                public void onAdSourceAttempt(ATAdInfo atAdInfo) {

                }

                @Override
                public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {

                }

                @Override
                public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {

                }
            });
            interstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    // Starts at 0, so for any network other than 4 the bid price is 0, and so is
                    // the ecpm reported for raw firm id 2.
                    double ecpm = 0;
                    ATInterstitial interstitial = interstitialAd;
                    if (interstitial != null && interstitial.checkAdStatus() != null && interstitialAd.checkAdStatus().getATTopAdInfo() != null) {
                        ATAdInfo info = interstitialAd.checkAdStatus().getATTopAdInfo();
                        if (info != null) {
                            networkId = ToponEcpm.mapNetworkFirmId(info.getNetworkFirmId());
                            switch(networkId) {
                                case 4:
                                    if (loadTimeoutTask != null) {
                                        TaskExecutor.cancel(loadTimeoutTask);
                                    }
                                    // read the AdMob bid price from the SDK's internal fields
                                    try {
                                        // Reads the object held in the ATAdInfo field named a. If
                                        // that object is an AdmobATInterstitialAdapter, it reads
                                        // the double in field K of its unit group info. A missing
                                        // field or an access failure is caught and leaves ecpm at
                                        // 0.
                                        Field field = info.getClass().getDeclaredField("a");
                                        field.setAccessible(true);
                                        Object obj = field.get(info);
                                        if (obj instanceof AdmobATInterstitialAdapter) {
                                            bq adapter = ((AdmobATInterstitialAdapter)obj).getUnitGroupInfo();
                                            if (adapter != null) {
                                                field = adapter.getClass().getDeclaredField("K");
                                                field.setAccessible(true);
                                                ecpm = field.getDouble(adapter);
                                            }
                                        }
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                    // The negated test also catches NaN. The fallbacks run in
                                    // order: the reflected price, then this adapter's ecpm field,
                                    // then ToponEcpm.estimateEcpm on the placement id with the
                                    // arguments 10.5 and 100.5.
                                    if (!(ecpm > 0)) {
                                        ecpm = TopOnInterstitialAdapter.this.ecpm;
                                        if (!(ecpm > 0)) {
                                            ecpm = ToponEcpm.estimateEcpm(info.getPlacementId(), 10.5, 100.5);
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // The bid price is reported before the checks below, so it is sent even when
                    // the load is then rejected.
                    reportBidPrice(ecpm);
                    AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(26);
                    if (!(adPlatform instanceof ToponPlatform)) {
                        reportErrorDetail(-2006, 0, "load interstitial exception, platformId = 26error : adPlatform error adId : " + adId);
                        return;
                    }
                    // Rejects a load whose id is already recorded as loaded. The id leaves the
                    // record only through removeLoadedAdId, which runs on show, on expiry, and
                    // when a load starts without a ready ad.
                    if (((ToponPlatform) adPlatform).hasLoadedAdId(adId)) {
                        reportErrorDetail(-2009, 0, "load interstitial exception, platformId = 26error : ad has loaded adId : " + adId);
                        return;
                    }
                    ATInterstitial current = interstitialAd;
                    if (current != null && current.checkAdStatus() != null && interstitialAd.checkAdStatus().getATTopAdInfo() != null) {
                        ATAdInfo atTopAdInfo = interstitialAd.checkAdStatus().getATTopAdInfo();
                        // A top ad carrying the AdMob custom extension becomes a load failure with
                        // code 3, sent after a load report, and its id is not added to the loaded
                        // record.
                        if (atTopAdInfo != null && ToponEcpm.hasAdmobCustomExt(atTopAdInfo.getExtInfoMap())) {
                            reportLoad();
                            AdLog.d("third", "[Topon] [插页] 加载到自定义Adapter，强制失败，adId：" + adId);
                            reportErrorDetail(3, 0, "load failed custom");
                            return;
                        }
                        // The platform is fetched again here; the earlier check has already
                        // returned if it was not a ToponPlatform.
                        adPlatform = AdActualManager.getInstance().getPlatform(26);
                        if (adPlatform instanceof ToponPlatform) {
                            ((ToponPlatform) adPlatform).addLoadedAdId(TopOnInterstitialAdapter.this.adId);
                        }
                        if (atTopAdInfo != null) {
                            networkId = ToponEcpm.mapNetworkFirmId(atTopAdInfo.getNetworkFirmId());
                        }
                        if (atTopAdInfo != null) {
                            // Raw firm id 2 reports the price worked out above instead of the
                            // SDK's ecpm; every other firm uses atTopAdInfo.getEcpm().
                            if (atTopAdInfo.getNetworkFirmId() == 2) {
                                reportEcpm(ecpm);
                            } else {
                                reportEcpm(atTopAdInfo.getEcpm());
                            }
                        }
                        AdLog.d("third", "[Topon] [插页] 加载成功，adId：" + adId);
                        // A non-negative network id goes to reportCode; a negative one, including
                        // the initial -1, falls back to reportReward.
                        if (networkId > -1) {
                            reportCode(networkId);
                        } else {
                            reportReward();
                        }
                    } else {
                        // Reached when no status object or top ad info is available at this point,
                        // and reported as -9999.
                        AdLog.d("third", "[Topon] [插页] 加载失败，adId：" + adId + " code：-9999 message：failedToReceiveAd");
                        reportErrorDetail(-9999, 0, "failedToReceiveAd");
                    }
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    reportBidPrice(0);
                    // A null or non-numeric code falls back to -100: code "3" reports 3, while
                    // "abc" reports -100. When an error object is present, the description is
                    // whatever the SDK returns.
                    int code = -100;
                    String desc = "failedToReceiveAd";
                    if (adError != null) {
                        desc = adError.getDesc();
                        try {
                            code = Integer.parseInt(adError.getCode());
                        }catch (Exception e) {
                            code = -100;
                        }
                    }
                    StringBuilder builder = new StringBuilder("[Topon] [插页] 加载失败，adId：");
                    builder.append(adId).append(" code：").append(code).append(" message：");
                    AdLog.d("third", builder.append(desc).toString());
                    reportErrorDetail(-1001, code, desc);
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    AdLog.d("third", new StringBuilder("[Topon] [插页] 点击，adId：").append(adId).toString());
                    if (networkId > -1) {
                        reportFail(networkId);
                    } else {
                        reportClick();
                    }
                    clickCount ++;
                    // A limit of 0 or less turns the check off. With a limit of 2, the second
                    // click since showAd finishes a foreground AdMob activity that is not already
                    // finishing.
                    int admobClickLimitCount = AdConfigManager.getInstance().config.getAdmobClickLimitCount();
                    if (admobClickLimitCount > 0 && clickCount >= admobClickLimitCount) {
                        Activity activity = AppForeground.Holder.INSTANCE.getCurrentActivity();
                        if (activity != null && activity.getClass().getName().contains("com.google.android.gms.ads.AdActivity")) {
                            if (!activity.isFinishing()) {
                                activity.finish();
                            }
                        }
                    }
                    // The same rule applies to Meta activities, matched by class name; both checks
                    // run on every click and share clickCount.
                    int metaClickLimitCount = AdConfigManager.getInstance().config.getMetaClickLimitCount();
                    if (metaClickLimitCount > 0 && clickCount >= metaClickLimitCount) {
                        Activity activity = AppForeground.Holder.INSTANCE.getCurrentActivity();
                        if (activity != null && activity.getClass().getName().contains("com.facebook.ads")) {
                            if (!activity.isFinishing()) {
                                activity.finish();
                            }
                        }
                    }
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    AdLog.d("third", new StringBuilder("[Topon] [插页] show成功，adId：").append(adId).toString());
                    // Network 4 also reports a paid event, built by ToponEcpm.toAdPaid from the
                    // shown ad's info.
                    if (networkId > -1) {
                        reportPlayCode(networkId);
                        if (networkId == 4) {
                            reportPaid(ToponEcpm.toAdPaid(atAdInfo, 2));
                        }
                    } else {
                        reportPlay();
                    }
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    AdLog.d("third", new StringBuilder("[Topon] [插页] 关闭，adId：").append(adId).toString());
                    reportClose();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    // Parses the code the same way as a load failure, but the default description
                    // is empty and the failure is reported as -4002.
                    int code = -100;
                    String desc = "";
                    if (adError != null) {
                        desc = adError.getDesc();
                        try {
                            code = Integer.parseInt(adError.getCode());
                        }catch (Exception e) {
                            code = -100;
                        }
                    }
                    StringBuilder builder = new StringBuilder("[Topon] [插页] show失败，adId：");
                    builder.append(adId).append(" code：").append(code).append(" message：");
                    AdLog.d("third", builder.append(desc).toString());
                    reportFailDetail(-4002, code, desc);
                }
            });
        }else {
            if (!interstitialAd.isAdReady()) {
                removeLoadedAdId();
            }
        }
        // The reload runs for both a newly built and a reused SDK object.
        interstitialAd.load();
    }

    @Override
    public final void loadBidAd(String s, BidResult bidResult) {

    }

    @Override
    public final void onExpired() {
        reportLoad();
        removeLoadedAdId();
    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {
        // Clears the loaded id before showing, so the next onInterstitialAdLoaded for this id is
        // not rejected as already loaded.
        reportLoad();
        removeLoadedAdId();
        AdLog.d("third", new StringBuilder("[Topon] [插页] 开始调用show，adId：").append(adId).toString());
        // Click limits count from zero again for each show.
        clickCount = 0;
        // Returns false without showing when the ad is missing or not ready; the load report and
        // id removal above still happen.
        if (interstitialAd != null && interstitialAd.isAdReady()) {
            AdLog.d("third", new StringBuilder("[Topon] [插页] 开始show，adId：").append(adId).toString());
            interstitialAd.show(activity);
            return true;
        }
        return false;
    }

    public final void removeLoadedAdId() {
        // Only a ToponPlatform registered under 26 has its record changed; otherwise the call does
        // nothing.
        AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(26);
        if (adPlatform instanceof ToponPlatform) {
            ((ToponPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }
}
