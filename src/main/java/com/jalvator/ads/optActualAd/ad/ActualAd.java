/*
 * Wraps one ad-network ad request and turns the network's callbacks into status changes, timing,
 * reports, strategy bookkeeping and notifications for the render callback and the caller's show
 * listener. Subclasses load the ad, fill network arguments and destroy it, and may override
 * showAd; they report results through the final on* methods here. The load callbacks treat
 * LOAD_PENDING as an in-flight request and move status to LOAD_SUCCESS or LOAD_FAILED, cancelling
 * the load timeout future, while show results cancel the show timeout scheduled by show(). Timing
 * fields form a chain: request start, load success, show, then click and close durations measured
 * from the show. The placement strategy mode decides whether MIX helpers (LoadResultRecorder,
 * AdEventCounter, LoadStatusStore) or MIX_LITE helpers (AdLogUtil, AdListUtil) receive each
 * outcome.
 */
package com.jalvator.ads.optActualAd.ad;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.ad.statistics.model.report.AdReportAdClose;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import executor.TaskExecutor;

import adload.AdEventCounter;
import adload.AdListUtil;
import adload.CloudSmithFrequencyLimit;
import adload.LoadRequester;
import adload.AdLogUtil;
import adload.LoadResultRecorder;
import adload.LoadStatusStore;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.bidding.BidResult;

import render.AdRenderBase;

import ads.report.AdReporter;
import ads.report.ReportDispatcher;

import app.debug.AdPlatformSettings;

import app.callback3.DeferredActionRunnable;

import com.health.luna.CustomApp;

/**
 * Every listener and render-callback notification goes through the final methods below, so
 * subclasses only decide when to call them.
 */
public abstract  class ActualAd implements IRenderView {

    public final int adType;
    /**
     * Fixed at construction; onLoadFailed branches on this field, while fillExtraArgs and the ecpm
     * logic read the platform id from adInfoInner instead, so the two can be checked separately.
     */
    public final int platformId;
    public final String adId;
    /**
     * Used only as the bracketed prefix of the "callback" log lines.
     */
    public String logTag;
    /**
     * May be null; every notification to it is guarded by a null check.
     */
    public final AdRenderBase adCallback;
    public String positionId; //广告位id
    /**
     * Nullable throughout: when null, load, show, reward and close reports and all strategy
     * bookkeeping are skipped, but listener and render callbacks still fire.
     */
    public OptAdInfoInner adInfoInner;
    public OptAdShowListener showListener;
    /**
     * Only LOAD_PENDING lets onLoadFailed mark the ad failed, and it decides whether onLoadSuccess
     * reports a first load or a reload.
     */
    public AdStatus status = AdStatus.NOT_LOAD;
    /**
     * Wall-clock time of the latest load success; while it is 0 isExpired always answers false,
     * and onClick reports the time since this value as the ad's age.
     */
    public long loadTimeMillis = 0L; //加载成功时间
    /**
     * Nanosecond base for the load durations reported on success and on error -1001; for example a
     * start 1,500,000,000 ns before the callback gives 1500 ms.
     */
    public long requestStartNanos = 0L; //请求开始时间
    public long loadSuccessNanos = 0L; //加载成功时间
    /**
     * Set in the show-success paths; onShowFailed reports whatever value it holds at that moment.
     */
    public long showDurationMillis = 0L; //加载成功到展示的耗时
    /**
     * Base for click and close durations; set on show success and again by beforeRefresh.
     */
    public long showTimeNanos = 0L;
    public long clickDurationMillis = 0L;
    /** The loader that made this ad, when it keeps one. */
    public ad.mediation.AdLoader adLoader;
    /**
     * Random per instance and sent as a string with show results and ping-backs, so every report
     * of one ad shares it.
     */
    public final UUID requestId;
    public String placementId; //策略id
    public OptAdSceneType sceneType; //展示场景
    /**
     * 20 * 60 * 1000 = 1,200,000 ms, compared against loadTimeMillis in isExpired.
     */
    public long cacheExpireMillis = 20 * 60 * 1000; //广告有效时间

    /**
     * Cancelled and cleared by both load-success paths and by a failure that arrives while the
     * load is pending.
     */
    public RunnableScheduledFuture<?> loadTimeoutFuture;
    public RunnableScheduledFuture<?> showTimeoutFuture;
    /**
     * With the SECONDS unit below, the show timeout fires 5 seconds after scheduleShowTimeout.
     */
    public long showTimeoutDelay = 5; //超时时间
    public final TimeUnit timeUnit = TimeUnit.SECONDS;

    /**
     * The object handed to the show listener; its position id, sub-platform id, ecpm and precision
     * are filled in here as callbacks arrive.
     */
    public final OptAdInfo adShowInfo = new OptAdInfo();

    /**
     * Set by updateEcpm for platform 4; once true, the load-success paths no longer overwrite the
     * shown ecpm with their own estimate.
     */
    public boolean admobEcpmReported = false;
    public final AtomicBoolean attached = new AtomicBoolean(false);

    /**
     * Each instance draws a new requestId here, so two ads for the same adId still report
     * separately.
     */
    public ActualAd(int adType, int platformId, AdRenderBase adCallback, String adId) {
        this.adType = adType;
        this.platformId = platformId;
        this.adId = adId;
        this.adCallback = adCallback;
        this.requestId = UUID.randomUUID();
    }

    /**
     * 设置sdk展示广告id
     *
     * @param positionId positionId
     */
    public final void setPositionId(String positionId) {
        this.positionId = positionId;
        // Mirrored into adShowInfo so every listener callback carries the position.
        adShowInfo.setPositionId(positionId);
    }

    /**
     * 执行混合策略相关操作
     */
    public final void runMixStrategy() {
        // Without placement info there is no strategy mode to act on; modes other than MIX and
        // MIX_LITE do nothing.
        if (adInfoInner == null) {
            return;
        }
        if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
            LoadRequester.request(adInfoInner);
        } else if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
            AdLogUtil.start(adInfoInner);
        }
    }


    /**
     * 设置外部传入的参数
     *
     * @param localExtra localExtra
     */
    public abstract void putAdArgs(@NonNull Map<String, Object> localExtra);

    /**
     * 根据平台填充透传参数
     */
    public final void fillExtraArgs(@NonNull Map<String, Object> localExtra) {
        // Switches on adInfoInner's platform id, not the platformId field; with no info the map is
        // left unchanged.
        if (adInfoInner != null) {
            int platformId = adInfoInner.getPlatformId();
            switch (platformId) {
                case 20:
                    // Passes the floor as a plain string, e.g. 0.5 becomes "0.5".
                    localExtra.put("arg_cpm_for_floor", String.valueOf(adInfoInner.getCpmValueForFloor()));
                    break;
                case 4:
                    // 乘以100后向上取整
                    if (adInfoInner.getCpmValueForFloor() > 0d) {
                        localExtra.put("arg_cpm_for_floor", String.valueOf((int) Math.ceil(adInfoInner.getCpmValueForFloor() * 100)));
                    } else {
                        // A floor of zero or below is sent as an empty string rather than "0".
                        localExtra.put("arg_cpm_for_floor", "");
                    }
                    localExtra.put("arg_cpm_for_server", adInfoInner.getEcpm());
                    break;
                case 6:
                case 19:
                    // These platforms receive the whole info object instead of single values.
                    localExtra.put("arg_ad_data_info", adInfoInner);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows a loaded full-screen ad over the activity: the show is reported, the listener kept,
     * and the show timeout runs until the network reports the impression.
     */
    public final void show(Activity activity, OptAdShowListener listener) {
        // The show request is reported before anything else, so it is counted even when showAd
        // fails at once.
        AdReporter.reportShowRequest(adInfoInner, positionId, placementId);
        // The listener is stored before the timeout is scheduled, so a timeout or an immediate
        // failure can reach it.
        showListener = listener;
        scheduleShowTimeout();
        // A false result fails the show right away; onShowFailed also cancels the timeout
        // scheduled one line earlier.
        if (!showAd(activity)) {
            onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR.getMsg());
        }
    }

    /**
     * Hands the activity to the network's full-screen ad; false when there is none to show.
     */
    protected boolean showAd(Activity activity) {
        // The default answer makes show() fail immediately on subclasses that do not override it.
        return false;
    }

    public final void cancelShowTimeout() {
        // Safe to call repeatedly: the field is cleared afterwards and a null future is skipped.
        if (showTimeoutFuture != null) {
            TaskExecutor.cancel(showTimeoutFuture);
        }
        showTimeoutFuture = null;
    }

    @Override
    @Keep
    public abstract void destroy();

    /**
     * 广告是否过期
     */
    public boolean isExpired() {
        // An ad that never loaded is not counted as expired.
        if (loadTimeMillis <= 0) {
            return false;
        }
        // Example: loaded at T, it is still valid at T + 1,199,999 ms and expired from T +
        // 1,200,000 ms because of the >= test.
        return System.currentTimeMillis() - loadTimeMillis >= cacheExpireMillis;
    }

    /**
     * 广告是否加载成功
     */
    public final boolean isLoadSuccess() {
        return AdStatus.LOAD_SUCCESS == status;
    }

    /**
     * 广告加载失败
     */
    public final synchronized void onLoadFailed(int errorCode, int thirdCode, String errorMsg) {
        // Synchronized on the same monitor as both load-success methods, so a late failure and a
        // success cannot interleave their status changes.
        if (adInfoInner == null) {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调loadAdFail，类型：" + adType + " 平台：" + platformId + " adId：" + adId + " errorCode：" + errorCode + " thirdCode：" + thirdCode + "errorMsg：" + errorMsg);
        } else {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调loadAdFail | instanceId : " + adInfoInner.getInstanceId() + " | adId : " + adInfoInner.getAdId() + " | 平台 : " + adInfoInner.getPlatformId() + " | 类型 : " + adInfoInner.getAdType() + " | errorCode : " + errorCode + " | thirdCode : " + thirdCode + " | errorMsg : " + errorMsg);
        }

        // Only error -1001 with placement info is reported as a failed instance request and fed to
        // strategy bookkeeping; other errors go straight to the status change below.
        if (errorCode == -1001 && adInfoInner != null) {
            AdReporter.reportInstanceRequestStatus(adInfoInner, (System.nanoTime() - requestStartNanos) / 1000000, null, false);

            // For platform 7 the bookkeeping runs only for ad type 2 with third-party code 1037;
            // every other platform always takes it for this error.
            if (platformId != 7) {
                if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                    OptAdInfoInner info = adInfoInner;
                    long instanceId = info.getInstanceId();
                    try {
                        // Without an application context the bookkeeping is skipped, and any
                        // Throwable is swallowed so it can never stop the failure callback.
                        if (CustomApp.getContextWrapper() != null) {
                            Context context = CustomApp.getContextWrapper();
                            LoadResultRecorder.record(context, info, instanceId, false);
                            // Failures write 1 to LoadStatusStore, where both success paths write
                            // 0.
                            LoadStatusStore.update(context, 1, instanceId);
                        }
                    } catch (Throwable ignored) {
                    }
                } else if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                    OptAdInfoInner info = adInfoInner;
                    // 读取静态字段，确保 AdLogUtil 已初始化
                    int liteState = AdLogUtil.state;
                    try {
                        long instanceId = info.getInstanceId();
                        if (CustomApp.getContextWrapper() != null) {
                            Context context = CustomApp.getContextWrapper();
                            // MIX_LITE records the result through AdListUtil instead of
                            // LoadResultRecorder.
                            AdListUtil.updateLoadResult(info, false);
                            LoadStatusStore.update(context, 1, instanceId);
                        }
                    } catch (Throwable ignored) {
                    }
                }
            } else {
                if (adType == 2 && thirdCode == 1037) {
                    if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                        OptAdInfoInner info = adInfoInner;
                        long instanceId = info.getInstanceId();
                        try {
                            if (CustomApp.getContextWrapper() != null) {
                                Context context = CustomApp.getContextWrapper();
                                LoadResultRecorder.record(context, info, instanceId, false);
                                LoadStatusStore.update(context, 1, instanceId);
                            }
                        } catch (Throwable ignored) {
                        }
                    } else if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                        OptAdInfoInner info = adInfoInner;
                        // 读取静态字段，确保 AdLogUtil 已初始化
                        int liteState = AdLogUtil.state;
                        try {
                            long instanceId = info.getInstanceId();
                            if (CustomApp.getContextWrapper() != null) {
                                Context context = CustomApp.getContextWrapper();
                                AdListUtil.updateLoadResult(info, false);
                                LoadStatusStore.update(context, 1, instanceId);
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        }

        // Only a pending load is turned into LOAD_FAILED; a failure after a success, or a second
        // failure, is logged and reported above but changes no status and notifies nobody.
        if (AdStatus.LOAD_PENDING == status) {
            if (loadTimeoutFuture != null) {
                // The load timeout is cancelled before the status changes so it cannot report a
                // second failure.
                TaskExecutor.cancel(loadTimeoutFuture);
            }
            loadTimeoutFuture = null;

            status = AdStatus.LOAD_FAILED;
            if (adCallback != null) {
                adCallback.onLoadFailed(adType, errorCode, thirdCode, errorMsg);
            }
        }
    }

    /**
     * 通知广告加载开始回调
     */
    public final void notifyLoadStart() {
        // Forwarded only when a render callback exists.
        if (adCallback != null) {
            adCallback.onLoadStart();
        }
    }

    /**
     * 上报广告收益
     */
    public final void reportPaid(@Nullable AdPaid paid) {
        // A positive network value is dispatched as is; zero, negative or null falls through to a
        // value built from the placement info.
        if (paid != null && paid.getPaid_value() > 0) {
            if (adInfoInner != null) {
                // Tags the revenue with the placement's ad type so it is attributed to the
                // configured slot.
                paid.setControllerDataAdType(adInfoInner.getPlacementAdType());
            }

            // Without an application context the revenue is dropped; otherwise it is handed to
            // TaskExecutor to run off the calling thread.
            Context context = CustomApp.getContextWrapper();
            if (context != null) {
                final DeferredActionRunnable runnable = new DeferredActionRunnable(14, context, paid);
                TaskExecutor.execute(runnable);
            }

        } else {
            // With neither a positive paid value nor placement info nothing is reported.
            if (adInfoInner != null) {

                // Fallback revenue defaults to the real ecpm and precision in USD.
                double paidValue = adInfoInner.getRealEcpm();
                int precision = adInfoInner.getPrecision();
                String currencyCode = "USD";

                // Bid info overrides price and currency and forces precision 1; for example a bid
                // of 2.5 in EUR is dispatched as 2.5 EUR with precision 1.
                if (adInfoInner.getBidInfo() != null) {
                    paidValue = adInfoInner.getBidInfo().price;
                    currencyCode = adInfoInner.getBidInfo().currency;
                    precision = 1;
                }
                //无收益值时，按当前定价上报
                AdPaid repaid = new AdPaid(paidValue, currencyCode, precision, "", adInfoInner.getAdType(), -1, "");
                repaid.setControllerDataAdType(adInfoInner.getPlacementAdType());

                Context context = CustomApp.getContextWrapper();
                if (context != null) {
                    final DeferredActionRunnable runnable = new DeferredActionRunnable(14, context, repaid);
                    TaskExecutor.execute(runnable);
                }
            }
        }
    }


    /**
     * 广告展示成功
     */
    public final void onShowSuccess() {
        AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdShowSuccess，类型：" + adType + " 平台：" + platformId + " adId：" + adId);
        // Cancelled first so the timer cannot report a timeout after the ad has shown.
        cancelShowTimeout();
        // Example: loaded 10,000,000,000 ns before this call gives 10,000 ms from load to show.
        showDurationMillis = (System.nanoTime() - loadSuccessNanos) / 1000000;
        // Restarts the base that click and close durations are measured from.
        showTimeNanos = System.nanoTime();

        if (showListener != null) {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdShowSuccess，对外回调成功-----------------");
            showListener.onAdShowSuccess(adShowInfo);
        } else {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdShowSuccess，对外回调失败-----------------");
        }

        if (adInfoInner != null) {
            // No wrapped instance is attached here; onShowSuccessWithWrapped reports the
            // sub-platform.
            AdReporter.reportShowResult(adInfoInner, positionId, sceneType, showDurationMillis, requestId.toString(),
                    null, true, placementId);
            // MIX counts the show and feeds the frequency limit; exceptions from either are
            // swallowed.
            if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                int infoPlatformId = adInfoInner.getPlatformId();
                int infoAdType = adInfoInner.getAdType();
                long instanceId = adInfoInner.getInstanceId();
                OptAdInfoInner info = adInfoInner;
                try {
                    AdEventCounter.onShowSuccess(infoPlatformId, infoAdType, instanceId, CustomApp.getContextWrapper());
                    CloudSmithFrequencyLimit.getInstance().onAdShow(info);
                } catch (Throwable ignored) {
                }
            } else if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                AdLogUtil.onShowSuccess(adInfoInner);
            }
        }

        if (adCallback != null) {
            adCallback.onShowSuccess(adType, this);
        }

        //非admob平台在展示时更新ecpm
        if (adInfoInner != null && adInfoInner.getPlatformId() != 4) {
            AdPlatformSettings.updateEcpm(adInfoInner.getInstanceId(), adInfoInner.getRealEcpm());
        }

        if (adInfoInner != null) {
            AdLog.d("admob_ecpm", "Adid:" + adId + " show时ECPM:" + adInfoInner.getRealEcpm() + " show时ECPM(外):" + adShowInfo.getEcpm());
        }
    }

    /**
     * Same steps and order as onShowSuccess; the only difference is that the show report carries
     * the wrapped instance matching subPlatformId, or null when none matches.
     */
    public final void onShowSuccessWithWrapped(int subPlatformId) {
        AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdShowSuccess，类型：" + adType + " 平台：" + platformId + " adId：" + adId);
        cancelShowTimeout();
        showDurationMillis = (System.nanoTime() - loadSuccessNanos) / 1000000;
        showTimeNanos = System.nanoTime();

        if (showListener != null) {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdShowSuccess，对外回调成功-----------------");
            showListener.onAdShowSuccess(adShowInfo);
        } else {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdShowSuccess，对外回调失败-----------------");
        }

        if (adInfoInner != null) {
            // A negative or unknown subPlatformId yields null, so the report then looks like the
            // plain show-success one.
            OptAdInfoInner.WrappedInstance wrappedInstance = findWrappedInstance(subPlatformId);
            AdReporter.reportShowResult(adInfoInner, positionId, sceneType, showDurationMillis, requestId.toString(),
                    wrappedInstance, true, placementId);

            if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                int infoPlatformId = adInfoInner.getPlatformId();
                int infoAdType = adInfoInner.getAdType();
                long instanceId = adInfoInner.getInstanceId();
                OptAdInfoInner info = adInfoInner;
                try {
                    AdEventCounter.onShowSuccess(infoPlatformId, infoAdType, instanceId, CustomApp.getContextWrapper());
                    CloudSmithFrequencyLimit.getInstance().onAdShow(info);
                } catch (Throwable ignored) {
                }
            } else if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                AdLogUtil.onShowSuccess(adInfoInner);
            }
        }

        if (adCallback != null) {
            adCallback.onShowSuccess(adType, this);
        }

        //非admob平台在展示时更新ecpm
        if (adInfoInner != null && adInfoInner.getPlatformId() != 4) {
            AdPlatformSettings.updateEcpm(adInfoInner.getInstanceId(), adInfoInner.getRealEcpm());
        }

        if (adInfoInner != null) {
            AdLog.d("admob_ecpm", "Adid:" + adId + " show时ECPM:" + adInfoInner.getRealEcpm() + " show时ECPM(外):" + adShowInfo.getEcpm());
        }
    }

    /**
     * 通知ecpm更新
     *
     * @param realEcpm realEcpm
     */
    public final void notifyEcpm(double realEcpm) {
        if (adCallback != null) {
            adCallback.onRealEcpm(realEcpm);
        }
    }

    /**
     * 广告展示曝光
     */
    /** A refreshed banner is a new impression: its show time starts now. */
    public final void beforeRefresh() {
        // Click and close durations after a refresh are counted from here rather than from the
        // first show.
        showTimeNanos = System.nanoTime();
    }

    public final void notifyDisplay() {
        if (adCallback != null) {
            adCallback.onDisplay();
        }
    }

    /**
     * 广告bid回调
     */
    public final void notifyBid(double ecpm) {
        if (adCallback != null) {
            adCallback.onBid(ecpm);
        }
    }

    public final void onClick() {
        AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdClicked，类型：" + adType + " 平台：" + platformId + " adId：" + adId);
        // Example: shown at 1.0 s and clicked at 3.2 s gives 2200 ms.
        clickDurationMillis = (System.nanoTime() - showTimeNanos) / 1000000L;


        if (showListener != null) {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdClicked，对外回调成功-----------------");
            showListener.onAdClicked(adShowInfo);
        } else {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdClicked，对外回调失败-----------------");
        }

        if (adCallback != null) {
            adCallback.onClicked(adType, this);
        }

        // The last argument is the ad's age in milliseconds since its latest load success.
        AdReporter.reportAdClick(adInfoInner, positionId, null, clickDurationMillis, System.currentTimeMillis() - loadTimeMillis, placementId);
        // Only clicks within 2500 ms of the show are also sent as a show-click report; 2200 ms
        // qualifies, 2500 ms does not.
        if (clickDurationMillis < 2500) {
            AdReporter.reportAdShowClick(adInfoInner, positionId, null, clickDurationMillis, placementId);
        }
    }

    /**
     * Same as onClick, but both click reports carry the wrapped instance for subPlatformId.
     */
    public final void onClickWithWrapped(int subPlatformId) {
        AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdClicked，类型：" + adType + " 平台：" + platformId + " adId：" + adId);
        clickDurationMillis = (System.nanoTime() - showTimeNanos) / 1000000L;

        if (showListener != null) {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdClicked，对外回调成功-----------------");
            showListener.onAdClicked(adShowInfo);
        } else {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdClicked，对外回调失败-----------------");
        }

        if (adCallback != null) {
            adCallback.onClicked(adType, this);
        }

        // Resolved after the listeners are notified, so a null or unmatched wrapped instance only
        // changes the report.
        OptAdInfoInner.WrappedInstance wrappedInstance = findWrappedInstance(subPlatformId);
        AdReporter.reportAdClick(adInfoInner, positionId, wrappedInstance, clickDurationMillis, System.currentTimeMillis() - loadTimeMillis, placementId);
        if (clickDurationMillis < 2500) {
            AdReporter.reportAdShowClick(adInfoInner, positionId, wrappedInstance, clickDurationMillis, placementId);
        }
    }

    public final void onAdClose() {
        // Time from show (or last refresh) to close, in milliseconds.
        long duration = (System.nanoTime() - showTimeNanos) / 1000000L;

        // Fields are copied to locals so the close report is built from one consistent set of
        // values.
        OptAdInfoInner adInfoInner = this.adInfoInner;
        String positionId = this.positionId;
        String placementId = this.placementId;
        if (adInfoInner != null) {
            AdReportAdClose adClose = new AdReportAdClose();
            adClose.setExtraInfo(adInfoInner.getAdExtraInfo());
            adClose.setPlacementId(placementId);
            adClose.setInstanceId(adInfoInner.getInstanceId());
            adClose.setAdPositionId(positionId);
            adClose.setAdPlatform(adInfoInner.getPlatformId());
            adClose.setAdType(adInfoInner.getAdType());
            adClose.setCloseTime(duration);
            adClose.setBidType(adInfoInner.getBidType());
            // The close report is sent only with placement info; the listener and render callback
            // below are notified either way.
            ReportDispatcher.sendReport(adClose);
        }

        AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdClose，类型：" + adType + " 平台：" + platformId + " adId：" + adId);

        if (showListener != null) {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdClose，对外回调成功-----------------");
            showListener.onAdClose(adShowInfo);
        } else {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdClose，对外回调失败-----------------");
        }

        if (adCallback != null) {
            adCallback.onClosed(adType, this);
        }
    }

    /**
     * 广告加载成功
     */
    public synchronized final void onLoadSuccess() {
        // Synchronized with onLoadFailed and onLoadSuccessWithSub so status changes stay ordered.
        AdLog.d("callback", "[" + logTag + "] [中间层] 回调loadAdSuccess，类型：" + adType + " 平台：" + platformId + " adId：" + adId);

        // Cancelling first stops the timer from failing a load that has already succeeded.
        if (loadTimeoutFuture != null) {
            TaskExecutor.cancel(loadTimeoutFuture);
        }
        loadTimeoutFuture = null;

        if (adInfoInner != null) {
            // Load duration in milliseconds, reported as a successful instance request with no
            // wrapped instance.
            AdReporter.reportInstanceRequestStatus(adInfoInner, (System.nanoTime() - requestStartNanos) / 1000000, null, true);

            if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                OptAdInfoInner info = adInfoInner;
                long instanceId = info.getInstanceId();
                int infoPlatformId = adInfoInner.getPlatformId();
                int infoAdType = adInfoInner.getAdType();
                try {
                    Context context = CustomApp.getContextWrapper();
                    // MIX records the success, counts it and writes 0 to LoadStatusStore; a
                    // Throwable from any of them is swallowed.
                    LoadResultRecorder.record(context, info, instanceId, true);
                    AdEventCounter.onLoadSuccess(infoPlatformId, infoAdType, instanceId, context);
                    LoadStatusStore.update(context, 0, instanceId);
                } catch (Throwable ignored) {
                }
            } else if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                AdLogUtil.onLoadSuccess(adInfoInner);
            }

            //admob 使用自己预估的ecpm
            if (adInfoInner.getPlatformId() == 4 && !admobEcpmReported) {
                double adInfoWeights = adInfoInner.getCpmValueWeights();
                // Same key that onPaid updates when a paid event has no sub-platform, so earlier
                // revenue feeds this estimate.
                String ecpmKey = adId + "_" + String.valueOf(4);
                double dbEcpm = AdmobEcpmUtil.getInstance().getEcpm(ecpmKey);
                double ecpm;
                double pureEcpm = adInfoInner.getPureEcpm();
                // Precedence: stored value, then pure ecpm, then the configured ecpm; values under
                // 1e-12 count as missing. Example: stored 0, pure 0, configured 1.8 gives 1.8.
                if (dbEcpm > 1e-12) {
                    ecpm = dbEcpm;
                } else if (pureEcpm < 1e-12) {
                    ecpm = adInfoInner.getEcpm();
                } else {
                    ecpm = pureEcpm;
                }

                AdLog.d("admob_ecpm", "Adid:" + adId + " 加载成功，设置Admob自己预估ECPM:" + ecpm);
                // Weights of zero or below mean unweighted; with weights 0.9 the 1.8 above is
                // shown and reported as 1.62.
                if (adInfoWeights <= 00) {
                    adShowInfo.setEcpm(ecpm);
                    if (adCallback != null) {
                        adCallback.onAdmobEcpm(ecpm);
                    }
                } else {
                    adShowInfo.setEcpm(ecpm * adInfoWeights);
                    if (adCallback != null) {
                        adCallback.onAdmobEcpm(ecpm * adInfoWeights);
                    }
                }
            }
        }

        // Set after the reports, so the expiry window of isExpired starts from this success,
        // including reloads.
        loadTimeMillis = System.currentTimeMillis();
        loadSuccessNanos = System.nanoTime();

        // A first load reports onLoadSuccess; any other status, for example a success after the ad
        // was marked failed, is reported as a reload.
        if (AdStatus.LOAD_PENDING == status) {
            status = AdStatus.LOAD_SUCCESS;
            if (adCallback != null) {
                adCallback.onLoadSuccess(adType, platformId, this);
            }
        } else {
            status = AdStatus.LOAD_SUCCESS;
            if (adCallback != null) {
                adCallback.onReloadSuccess();
            }
        }
    }

    /**
     * Same steps as onLoadSuccess, plus the sub-platform id on adShowInfo and the matching wrapped
     * instance in the request report.
     */
    public synchronized final void onLoadSuccessWithSub(int subPlatformId) {
        AdLog.d("callback", "[" + logTag + "] [中间层] 回调loadAdSuccess，类型：" + adType + " 平台：" + platformId + " adId：" + adId);

        if (loadTimeoutFuture != null) {
            TaskExecutor.cancel(loadTimeoutFuture);
        }
        loadTimeoutFuture = null;

        if (adShowInfo != null) {
            adShowInfo.setSubPlatformId(subPlatformId);
        }

        if (adInfoInner != null) {
            // A negative or unknown subPlatformId gives null and the report then matches the plain
            // success path.
            OptAdInfoInner.WrappedInstance wrappedInstance = findWrappedInstance(subPlatformId);
            AdReporter.reportInstanceRequestStatus(adInfoInner, (System.nanoTime() - requestStartNanos) / 1000000, wrappedInstance, true);

            if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                OptAdInfoInner info = adInfoInner;
                long instanceId = info.getInstanceId();
                int infoPlatformId = adInfoInner.getPlatformId();
                int infoAdType = adInfoInner.getAdType();
                try {
                    Context context = CustomApp.getContextWrapper();
                    LoadResultRecorder.record(context, info, instanceId, true);
                    AdEventCounter.onLoadSuccess(infoPlatformId, infoAdType, instanceId, context);
                    LoadStatusStore.update(context, 0, instanceId);
                } catch (Throwable ignored) {
                }
            } else if (adInfoInner.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                AdLogUtil.onLoadSuccess(adInfoInner);
            }

            //admob 使用自己预估的ecpm
            if (adInfoInner.getPlatformId() == 4 && !admobEcpmReported) {
                double adInfoWeights = adInfoInner.getCpmValueWeights();
                String ecpmKey = adId + "_" + String.valueOf(4);
                double dbEcpm = AdmobEcpmUtil.getInstance().getEcpm(ecpmKey);
                double ecpm;
                double pureEcpm = adInfoInner.getPureEcpm();
                if (dbEcpm > 1e-12) {
                    ecpm = dbEcpm;
                } else if (pureEcpm < 1e-12) {
                    ecpm = adInfoInner.getEcpm();
                } else {
                    ecpm = pureEcpm;
                }

                AdLog.d("admob_ecpm", "Adid:" + adId + " 加载成功，设置Admob自己预估ECPM:" + ecpm);
                if (adInfoWeights <= 00) {
                    adShowInfo.setEcpm(ecpm);
                    if (adCallback != null) {
                        adCallback.onAdmobEcpm(ecpm);
                    }
                } else {
                    adShowInfo.setEcpm(ecpm * adInfoWeights);
                    if (adCallback != null) {
                        adCallback.onAdmobEcpm(ecpm * adInfoWeights);
                    }
                }
            }
        }

        loadTimeMillis = System.currentTimeMillis();
        loadSuccessNanos = System.nanoTime();

        if (AdStatus.LOAD_PENDING == status) {
            status = AdStatus.LOAD_SUCCESS;
            if (adCallback != null) {
                adCallback.onLoadSuccess(adType, platformId, this);
            }
        } else {
            status = AdStatus.LOAD_SUCCESS;
            if (adCallback != null) {
                adCallback.onReloadSuccess();
            }
        }
    }

    /**
     * Reached from the network, from show() when showAd fails, and from the show timeout runnable.
     */
    public final void onShowFailed(int errorCode, int thirdCode, String errorMsg) {
        AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdShowFailed，类型：" + adType + " 平台：" + platformId + " adId：" + adId + " errorCode：" + errorCode + " thirdCode：" + thirdCode + " errorMsg：" + errorMsg);
        // Cancelling keeps a network failure from being followed by a second, timeout failure.
        cancelShowTimeout();

        if (adInfoInner != null) {
            // Reports the stored showDurationMillis, which holds the last computed value or its
            // initial 0.
            AdReporter.reportShowResult(adInfoInner, positionId, sceneType, showDurationMillis, requestId.toString(),
                    null, false, placementId);
        }

        if (showListener != null) {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdShowFailed，对外回调成功-----------------");
            showListener.onAdShowFailed(adShowInfo, new OptAdError(errorCode, thirdCode, errorMsg));
        } else {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdShowFailed，对外回调失败-----------------");
        }

        if (adCallback != null) {
            adCallback.onShowFailed(adType, errorCode, thirdCode, errorMsg, this);
        }
    }


    /**
     * 更新ecpm
     *
     * @param ecpm ecpm
     */
    public final void updateEcpm(double ecpm) {
        // Without placement info nothing is updated or notified.
        if (adInfoInner == null) {
            return;
        }

        double ecpmWeights = adInfoInner.getCpmValueWeights();
        // Platform 4 updates only the shown value and its own callback, leaving the placement
        // info's ecpm unchanged.
        if (adInfoInner.getPlatformId() == 4) {
            admobEcpmReported = true;
            // Example: ecpm 2.0 with weights 1.5 is shown as 3.0; with weights 0 it stays 2.0.
            if (ecpmWeights <= 0) {
                adShowInfo.setEcpm(ecpm);
            } else {
                adShowInfo.setEcpm(ecpm * ecpmWeights);
            }
            adShowInfo.setPrecision(1);
            if (adCallback != null) {
                if (ecpmWeights <= 0) {
                    adCallback.onAdmobEcpm(ecpm);
                } else {
                    adCallback.onAdmobEcpm(ecpm * ecpmWeights);
                }
            }
        } else {
            // Other platforms also overwrite the placement info's ecpm with the raw value,
            // unweighted, before notifying onEcpmUpdated.
            adInfoInner.setEcpm(ecpm);
            adInfoInner.setPrecision(1);
            if (ecpmWeights <= 0) {
                adShowInfo.setEcpm(ecpm);
            } else {
                adShowInfo.setEcpm(ecpm * ecpmWeights);
            }
            adShowInfo.setPrecision(1);
            if (adCallback != null) {
                adCallback.onEcpmUpdated();
            }
        }
    }

    /**
     * 广告奖励
     */
    public final void onReward(int amount) {
        // The listener receives the network's amount unchanged, and the reward is reported only
        // when placement info exists.
        AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdReward，类型：" + adType + " 平台：" + platformId + " adId：" + adId);

        if (showListener != null) {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdReward，对外回调成功-----------------");
            showListener.onAdReward(adShowInfo, amount);
        } else {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdReward，对外回调失败-----------------");
        }

        if (adInfoInner != null) {
            AdReporter.reportAward(adInfoInner, positionId, null, amount, placementId);
        }
    }

    /**
     * Same as onReward, but the reward report carries the wrapped instance for subPlatformId.
     */
    public final void onRewardWithWrapped(int amount, int subPlatformId) {
        AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdReward，类型：" + adType + " 平台：" + platformId + " adId：" + adId);

        if (showListener != null) {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdReward，对外回调成功-----------------");
            showListener.onAdReward(adShowInfo, amount);
        } else {
            AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdReward，对外回调失败-----------------");
        }

        if (adInfoInner != null) {
            OptAdInfoInner.WrappedInstance wrappedInstance = findWrappedInstance(subPlatformId);
            AdReporter.reportAward(adInfoInner, positionId, wrappedInstance, amount, placementId);
        }
    }

    /**
     * 广告展示超时
     * 如果超时时间内未执行完展示事件，则认为展示超时
     */
    public final void scheduleShowTimeout() {
        // Any earlier timer is cancelled first, so at most one show timeout is pending per ad.
        cancelShowTimeout();

        showTimeoutFuture = TaskExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                // Fails the show with the timeout code; show success or failure cancels this
                // before it runs.
                onShowFailed(OptAdErrorEnum.ERROR_SHOW_ERROR_TIME_OUT.getCode(), 0, OptAdErrorEnum.ERROR_SHOW_ERROR_TIME_OUT.getMsg());
            }
        }, showTimeoutDelay, timeUnit);
    }

    /**
     * 广告收益回调
     */
    public final void onPaid(AdPaid paid) {
        // A null paid event is ignored entirely, including the render-callback dispatch.
        if (paid == null) {
            return;
        }
        OptAdInfoInner adInfoInner = this.adInfoInner;
        UUID requestId = this.requestId;
        OptAdInfo adShowInfo = this.adShowInfo;
        // On platforms 26 and 22 a paid event from a wrapped instance whose adn id is 4 becomes a
        // ping-back only and returns, skipping the render-callback dispatch and the ecpm updates
        // below.
        if (adInfoInner != null && adInfoInner.getPlatformId() == 26) {
            OptAdInfoInner.WrappedInstance wrappedInstance = findWrappedInstance(paid.getSubAdPlatformId());
            if (wrappedInstance != null && wrappedInstance.getAdnId() == 4) {
                AdReporter.reportPingBack(adInfoInner, positionId, sceneType, requestId.toString(), paid.getPaid_value(), paid.isDynamicFloor(), wrappedInstance, placementId);

                adShowInfo.setEcpm(paid.getPaid_value());
                if (showListener != null) {
                    AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdmobPingBack，对外回调成功-----------------");
                    showListener.onAdmobPingBack(adShowInfo);
                } else {
                    AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdmobPingBack，对外回调失败-----------------");
                }
                return;
            }
        }

        if (adInfoInner != null && adInfoInner.getPlatformId() == 22) {
            OptAdInfoInner.WrappedInstance wrappedInstance = findWrappedInstance(paid.getSubAdPlatformId());
            if (wrappedInstance != null && wrappedInstance.getAdnId() == 4) {
                AdReporter.reportPingBack(adInfoInner, positionId, sceneType, requestId.toString(), paid.getPaid_value(), paid.isDynamicFloor(), wrappedInstance, placementId);

                adShowInfo.setEcpm(paid.getPaid_value());
                if (showListener != null) {
                    AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdmobPingBack(TRADPLUS)，对外回调成功-----------------");
                    showListener.onAdmobPingBack(adShowInfo);
                } else {
                    AdLog.d("callback", "[" + logTag + "] [中间层] TRADPLUS 回调onAdmobPingBack(TRADPLUS)，对外回调失败-----------------");
                }
                return;
            }
        }

        // Platform 4 sends a ping-back and updates the shown ecpm, then continues on to dispatch
        // and the ecpm updates; the wrapped instance may be null here.
        if (adInfoInner != null && adInfoInner.getPlatformId() == 4) {
            OptAdInfoInner.WrappedInstance wrappedInstance = findWrappedInstance(paid.getSubAdPlatformId());
            AdReporter.reportPingBack(adInfoInner, positionId, sceneType, requestId.toString(), paid.getPaid_value(), paid.isDynamicFloor(), wrappedInstance, placementId);

            adShowInfo.setEcpm(paid.getPaid_value());
            if (showListener != null) {
                AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdmobPingBack，对外回调成功-----------------");
                showListener.onAdmobPingBack(adShowInfo);
            } else {
                AdLog.d("callback", "[" + logTag + "] [中间层] 回调onAdmobPingBack，对外回调失败-----------------");
            }
        }

        //分发收益
        if (adCallback != null) {
            adCallback.onPaid(paid, this);
        }

        //计算影响Ecpm的系数
        if (adInfoInner != null && paid.getAd_network().equals(OptAdPlatform.getPlatFormName(4))) {

            AdPlatformSettings.updateEcpm(adInfoInner.getInstanceId(), paid.getPaid_value());

            //subAdPlatformId < 0 时按admob自身更新，否则按子平台更新
            if (paid.getSubAdPlatformId() < 0) {
                AdLog.d("admob_ecpm", "Adid:" + adInfoInner.getAdId() + " 准备更新ECPM:" + paid.getPaid_value());
                double ecpm = AdmobEcpmUtil.getInstance().calculateEcpm(adInfoInner.getAdId(), paid.getPaid_value());
                adInfoInner.setEcpm(ecpm);

                //更新admob自身的ecpm
                String ecpmKey = adInfoInner.getAdId() + "_" + String.valueOf(4);
                AdLog.d("admob_ecpm", "Adid:" + ecpmKey + " 准备更新自身的ECPM:" + paid.getPaid_value());
                double pureEcpm = AdmobEcpmUtil.getInstance().calculateEcpm(ecpmKey, paid.getPaid_value());
                adInfoInner.setPureEcpm(pureEcpm);
            } else {
                // With a sub-platform the key is adId and that id, e.g. adId_5, and the result is
                // stored only on the matching wrapped instance, if any.
                String ecpmKey = adInfoInner.getAdId() + "_" + paid.getSubAdPlatformId();
                AdLog.d("admob_ecpm", "Adid:" + ecpmKey + " 准备更新套的ECPM:" + paid.getPaid_value());
                double ecpm = AdmobEcpmUtil.getInstance().calculateEcpm(ecpmKey, paid.getPaid_value());

                OptAdInfoInner.WrappedInstance wrappedInstance = findWrappedInstance(paid.getSubAdPlatformId());
                if (wrappedInstance != null) {
                    wrappedInstance.setEcpm(ecpm);
                }
            }
        }
    }

    /**
     * 获取Bid信息，无则返回null
     */
    @Nullable
    public final BidResult getBidInfo() {
        // Null when there is no placement info or no bid result.
        if (adInfoInner != null) {
            return adInfoInner.getBidInfo();
        }
        return null;
    }

    public final @Nullable
    OptAdInfoInner.WrappedInstance findWrappedInstance(int wrappedAdId) {
        // A negative id, or a missing or empty list, gives null; otherwise the first instance with
        // a matching adn id is returned and later duplicates are never reached.
        if (adInfoInner.getWrappedInstances() == null || adInfoInner.getWrappedInstances().isEmpty() || wrappedAdId < 0) {
            return null;
        }

        for (OptAdInfoInner.WrappedInstance wrappedChild : adInfoInner.getWrappedInstances()) {
            if (wrappedChild.getAdnId() == wrappedAdId) {
                return wrappedChild;
            }
        }
        return null;
    }
}
