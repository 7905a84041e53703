/*
 * Builds one analytics report object per ad event (award, click, show, refresh, price enquiry,
 * instance request, ping back, session, should-show, show result, waterfall) and passes it to
 * ReportDispatcher.sendReport. Most methods return silently when the OptAdInfoInner is null.
 * Otherwise they copy its extra info, instance, platform, ad type and bid type, and add the sub
 * network and sub instance ids when a WrappedInstance is given. Revenue fields are the ad's eCPM
 * divided by 1000. reportAdClick also records the last click in the shared AppForeground
 * singleton, and reportShouldShow counts the live cached ads for the placement.
 */
package ads.report;

import android.content.Context;

import app.model.RecordInfo;
import ads.load.AdLoadManager;
import ads.loader.AdLoaderManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.ad.data.OptAdInfoInner.WrappedInstance;
import com.jalvator.ads.ad.statistics.model.report.AdReportAdAward;
import com.jalvator.ads.ad.statistics.model.report.AdReportAdBannerFillRefresh;
import com.jalvator.ads.ad.statistics.model.report.AdReportAdBannerShowRefresh;
import com.jalvator.ads.ad.statistics.model.report.AdReportAdClick;
import com.jalvator.ads.ad.statistics.model.report.AdReportAdShowClick;
import com.jalvator.ads.ad.statistics.model.report.AdReportEnquiryPriceResult;
import com.jalvator.ads.ad.statistics.model.report.AdReportEnquiryPriceWin;
import com.jalvator.ads.ad.statistics.model.report.AdReportInstanceRequestStatus;
import com.jalvator.ads.ad.statistics.model.report.AdReportPingBack;
import com.jalvator.ads.ad.statistics.model.report.AdReportSession;
import com.jalvator.ads.ad.statistics.model.report.AdReportShouldShow;
import com.jalvator.ads.ad.statistics.model.report.AdReportShowRequest;
import com.jalvator.ads.ad.statistics.model.report.AdReportShowResult;
import com.jalvator.ads.ad.statistics.model.report.AdReportWaterfallResult;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.math.BigDecimal;
import java.util.List;

import com.health.luna.CustomApp;
import appopen.AppOpenAdCache;
import cache.CachedAd;
import app.ads.loader.AdManagerHub;
import app.interstitial.manager.AdHolderPool;
import banner.BannerAdCache;
import mixbanner.AdCacheHub;
import rewardinterstitial.AdCacheManager;
import lifecycle.AppForeground;
import placement.AdPlacement;
import config.AdConfigManager;
import sdkcore.ReportSwitch;

public final class AdReporter {

    /**
     * awardNum is passed through with no range check, so a zero or negative count is reported as
     * given.
     */
    public static void reportAward(OptAdInfoInner adInfo, String adPositionId, WrappedInstance wrappedInstance, int awardNum, String placementId) {
        if (adInfo == null) return;
        AdReportAdAward report = new AdReportAdAward();
        report.setExtraInfo(adInfo.getAdExtraInfo());
        report.setPlacementId(placementId);
        report.setInstanceId(adInfo.getInstanceId());
        report.setAdPlatform(adInfo.getPlatformId());
        report.setAdType(adInfo.getAdType());
        report.setBidType(adInfo.getBidType());
        report.setAdPositionId(adPositionId);
        report.setAwardNum(awardNum);
        // The sub ids are set only when a wrapped instance is given; otherwise those fields keep
        // the report type's default.
        if (wrappedInstance != null) {
            report.setSubAdnId(wrappedInstance.getAdnId());
            report.setSubInstanceId(wrappedInstance.getInstanceId());
        }

        ReportDispatcher.sendReport(report);
    }

    public static void reportAdClick(OptAdInfoInner adInfo, String adPositionId, WrappedInstance wrappedInstance, long adClickTime, long adLoadTime, String placementId) {
        if (adInfo == null) return;
        // remember the last clicked ad
        AppForeground tracker = AppForeground.Holder.INSTANCE;
        // These AppForeground fields are written even when reporting is switched off, because
        // ReportDispatcher.sendReport checks the switch only later. lastClickTime is the current
        // wall-clock time, not the adClickTime argument.
        tracker.lastClickTime = System.currentTimeMillis();
        tracker.lastAdPositionId = adPositionId;
        tracker.lastAdInfo = adInfo;
        tracker.lastWrappedInstance = wrappedInstance;
        tracker.lastPlacementId = placementId;

        AdReportAdClick report = new AdReportAdClick();
        report.setExtraInfo(adInfo.getAdExtraInfo());
        report.setPlacementId(placementId);
        report.setInstanceId(adInfo.getInstanceId());
        report.setAdPositionId(adPositionId);
        report.setAdPlatform(adInfo.getPlatformId());
        report.setAdType(adInfo.getAdType());
        report.setAdClickTime(adClickTime);
        report.setAdLoadTime(adLoadTime);
        report.setBidType(adInfo.getBidType());
        if (wrappedInstance != null) {
            report.setSubAdnId(wrappedInstance.getAdnId());
            report.setSubInstanceId(wrappedInstance.getInstanceId());
        }

        ReportDispatcher.sendReport(report);
    }

    public static void reportAdShowClick(OptAdInfoInner adInfo, String adPositionId, WrappedInstance wrappedInstance, long adShowTime, String placementId) {
        if (adInfo == null) return;
        AdReportAdShowClick report = new AdReportAdShowClick();
        report.setExtraInfo(adInfo.getAdExtraInfo());
        report.setPlacementId(placementId);
        report.setInstanceId(adInfo.getInstanceId());
        report.setAdPositionId(adPositionId);
        report.setAdPlatform(adInfo.getPlatformId());
        report.setAdType(adInfo.getAdType());
        // The show time argument is stored in the report's break-time field.
        report.setBreakTime(adShowTime);
        report.setBidType(adInfo.getBidType());
        if (wrappedInstance != null) {
            report.setSubAdnId(wrappedInstance.getAdnId());
            report.setSubInstanceId(wrappedInstance.getInstanceId());
        }

        ReportDispatcher.sendReport(report);
    }

    /**
     * Takes no position or placement id, so this report carries neither.
     */
    public static void reportBannerFillRefresh(OptAdInfoInner adInfo, WrappedInstance wrappedInstance) {
        if (adInfo == null) return;
        AdReportAdBannerFillRefresh report = new AdReportAdBannerFillRefresh();
        report.setExtraInfo(adInfo.getAdExtraInfo());
        report.setInstanceId(adInfo.getInstanceId());
        report.setAdPlatform(adInfo.getPlatformId());
        report.setAdType(adInfo.getAdType());
        report.setBidType(adInfo.getBidType());

        if (wrappedInstance != null) {
            report.setSubAdnId(wrappedInstance.getAdnId());
            report.setSubInstanceId(wrappedInstance.getInstanceId());
        }

        ReportDispatcher.sendReport(report);
    }

    public static void reportBannerShowRefresh(WrappedInstance wrappedInstance, OptAdInfoInner adInfo, String adPositionId, String placementId) {
        if (adInfo == null) return;
        AdReportAdBannerShowRefresh report = new AdReportAdBannerShowRefresh();
        report.setExtraInfo(adInfo.getAdExtraInfo());
        report.setPlacementId(placementId);
        report.setInstanceId(adInfo.getInstanceId());
        report.setAdPlatform(adInfo.getPlatformId());
        // Ad type comes from getPlacementAdType here rather than getAdType, and no bid type is set
        // on this report.
        report.setAdType(adInfo.getPlacementAdType());
        report.setAdPositionId(adPositionId);
        if (wrappedInstance != null) {
            report.setSubAdnId(wrappedInstance.getAdnId());
            report.setSubInstanceId(wrappedInstance.getInstanceId());
        }
        // Revenue is the eCPM for a single impression: divide by 1000, keep 9 decimal places and
        // round half up. An eCPM of 2.5 gives 0.0025, and 1.23456789 gives 0.001234568.
        double revenue = adInfo.getReportEcpm();
        String currency = adInfo.getRealCurrency();
        int precision = adInfo.getRealPrecision();
        revenue = new BigDecimal(revenue).divide(new BigDecimal(1000), 9, BigDecimal.ROUND_HALF_UP).doubleValue();
        report.setRevenue(revenue);
        report.setCurrency(currency);
        report.setPrecision(precision);

        ReportDispatcher.sendReport(report);
    }

    public static void reportEnquiryPriceResult(OptAdInfoInner adInfo, long requestTime, boolean isSuccess) {
        if (adInfo == null) return;
        AdReportEnquiryPriceResult report = new AdReportEnquiryPriceResult();
        report.setExtraInfo(adInfo.getAdExtraInfo());
        report.setInstanceId(adInfo.getInstanceId());
        report.setAdPlatform(adInfo.getPlatformId());
        report.setAdType(adInfo.getAdType());
        report.setBidType(adInfo.getBidType());
        // A failed enquiry reports an eCPM of 0.0 whatever the ad holds, and status encodes
        // success as 1 and failure as 0.
        if (isSuccess) {
            report.setEcpm(adInfo.getReportEcpm());
        } else {
            report.setEcpm(0.0);
        }
        report.setRequestTime(requestTime);
        report.setStatus(isSuccess ? 1 : 0);

        ReportDispatcher.sendReport(report);
    }

    /**
     * Carries only the ad identity fields, with no price, status or timing.
     */
    public static void reportEnquiryPriceWin(OptAdInfoInner adInfo) {
        if (adInfo == null) return;
        AdReportEnquiryPriceWin report = new AdReportEnquiryPriceWin();
        report.setExtraInfo(adInfo.getAdExtraInfo());
        report.setInstanceId(adInfo.getInstanceId());
        report.setAdPlatform(adInfo.getPlatformId());
        report.setAdType(adInfo.getAdType());
        report.setBidType(adInfo.getBidType());

        ReportDispatcher.sendReport(report);
    }

    public static void reportInstanceRequestStatus(OptAdInfoInner adInfo, long requestTime, WrappedInstance wrappedInstance, boolean isSuccess) {
        if (adInfo == null) return;
        AdReportInstanceRequestStatus report = new AdReportInstanceRequestStatus();
        report.setExtraInfo(adInfo.getAdExtraInfo());
        report.setInstanceId(adInfo.getInstanceId());
        report.setAdPlatform(adInfo.getPlatformId());
        report.setAdType(adInfo.getAdType());
        report.setBidType(adInfo.getBidType());
        // requestTime is passed through unchanged, and requestStatus uses the same 1/0 success
        // encoding as the other reports.
        report.setAdRequestTime(requestTime);
        report.setRequestStatus(isSuccess ? 1 : 0);
        if (wrappedInstance != null) {
            report.setSubAdnId(wrappedInstance.getAdnId());
            report.setSubInstanceId(wrappedInstance.getInstanceId());
        }

        ReportDispatcher.sendReport(report);
    }

    public static void reportPingBack(OptAdInfoInner adInfo, String adPositionId, OptAdSceneType sceneType, String requestId,
                                      double backupEcpm, boolean isPriceFloor, WrappedInstance wrappedInstance, String placementId) {
        if (adInfo == null) return;
        // Any backup eCPM at or below 1e-10, including zero and negatives, is replaced by 0.01, so
        // the revenue below becomes 0.00001 instead of zero.
        if (backupEcpm <= 1e-10) {
            backupEcpm = 0.01d;
        }
        if (backupEcpm <= 1e-10) return;
        AdReportPingBack report = new AdReportPingBack();
        report.setExtraInfo(adInfo.getAdExtraInfo());
        report.setPlacementId(placementId);
        report.setInstanceId(adInfo.getInstanceId());
        report.setAdPlatform(adInfo.getPlatformId());
        report.setAdType(adInfo.getAdType());
        report.setAdPositionId(adPositionId);
        report.setSceneType(sceneType);
        report.setRequestId(requestId);
        if (wrappedInstance != null) {
            report.setSubAdnId(wrappedInstance.getAdnId());
            report.setSubInstanceId(wrappedInstance.getInstanceId());
        }
        // The dynamic floor flag is set to 1 only when isPriceFloor is true; otherwise it keeps
        // the report's default.
        if (isPriceFloor) {
            report.setDynamicFloorPrice(1);
        }
        // Revenue here comes from backupEcpm rather than the ad's own eCPM, and no currency or
        // precision is set. For example, a backup eCPM of 3 gives 0.003.
        double revenue = new BigDecimal(backupEcpm).divide(new BigDecimal(1000), 9, BigDecimal.ROUND_HALF_UP).doubleValue();
        report.setRevenue(revenue);

        ReportDispatcher.sendReport(report);
    }

    /**
     * Needs no ad info, so it has no null guard and always reaches sendReport; the status argument
     * goes into the report's type field.
     */
    public static void reportSession(int status, long sessionDuration, String sessionId) {
        AdReportSession report = new AdReportSession();
        report.setType(status);
        report.setSessionId(sessionId);
        report.setSessionDuration(sessionDuration);

        ReportDispatcher.sendReport(report);
    }

    public static void reportShouldShow(int result, String placementId, String adPositionId) {
        // The log line is written before the switch check, so it appears even when reporting is
        // off. Any Throwable from the config or cache lookups below is printed, and no report is
        // sent.
        AdLog.d("interface", "[" + placementId + "] 调用ShouldShow，场景Id：" + adPositionId + " 类型：" + result);
        try {
            // Returning here when reporting is off also skips the cache purges below.
            if (!ReportSwitch.getInstance().enabled) {
                return;
            }

            AdPlacement placement = AdConfigManager.getInstance().adPlacement;
            Context context = CustomApp.getContextWrapper();
            // Unlike sendReport, this path does not request config when the placement is missing,
            // so the should-show event is simply dropped.
            if (null == placement || null == context) return;

            // The rule lookup uses the placement id and the ordinal of the current NetworkUtils
            // network type. With no matching rule, ruleId and abtId stay unset.
            int networkType = NetworkUtils.getNetworkType().ordinal();
            AdPlacementData.AdPlacementRule placementRule = placement.findRule(placementId, networkType);

            RecordInfo extraInfo = new RecordInfo();
            if (null != placementRule) {
                extraInfo.ruleId = placementRule.getRuleId();
                extraInfo.abtId = placementRule.getAbtId();
            }

            extraInfo.showType = result;
            extraInfo.placementId = placementId;
            extraInfo.isLocal = placement.localFlag;

            AdReportShouldShow report = new AdReportShouldShow();
            report.setExtraInfo(extraInfo);
            report.setAdPositionId(adPositionId);

            int cacheSize = 0;
            List list = null;
            // The result code picks which cache to count, and codes 1 and 8 share the banner
            // cache. Each branch purges expired entries first, so cacheSize counts only live ads.
            // Any other code leaves list null and cacheSize at 0.
            switch (result) {
                case 1:
                case 8:
                    BannerAdCache cacheAdWrapper = BannerAdCache.getInstance();
                    cacheAdWrapper.clearExpired();
                    list = cacheAdWrapper.get(placementId);
                    cacheSize = list.size();
                    break;
                case 2:
                    AdHolderPool adHolderPool = AdHolderPool.getInstance();
                    adHolderPool.clearExpired();
                    list = adHolderPool.get(placementId);
                    cacheSize = list.size();
                    break;
                case 3:
                    AdManagerHub adManagerHub = AdManagerHub.getInstance();
                    adManagerHub.clearExpired();
                    list = adManagerHub.get(placementId);
                    cacheSize = list.size();
                    break;
                case 4:
                    AdLoaderManager adLoaderManager = AdLoaderManager.getInstance();
                    adLoaderManager.clearExpired();
                    list = adLoaderManager.get(placementId);
                    cacheSize = list.size();
                    break;
                case 5:
                    AppOpenAdCache appOpenAdCache = AppOpenAdCache.getInstance();
                    appOpenAdCache.clearExpired();
                    list = appOpenAdCache.get(placementId);
                    cacheSize = list.size();
                    break;
                case 6:
                    AdCacheManager adCacheManager = AdCacheManager.getCache();
                    adCacheManager.clearExpired();
                    list = adCacheManager.get(placementId);
                    cacheSize = list.size();
                    break;
                case 7:
                    AdCacheHub adCacheHub = AdCacheHub.getInstance();
                    adCacheHub.clearExpired();
                    list = adCacheHub.get(placementId);
                    cacheSize = list.size();
                    break;
                case 10:
                    AdLoadManager adLoadManager = AdLoadManager.getInstance();
                    adLoadManager.clearExpired();
                    list = adLoadManager.get(placementId);
                    cacheSize = list.size();
                    break;
            }

            // If the first cached entry is a CachedAd with ad info, setExtraInfo is called again
            // with that ad's extra info. This takes the place of the RecordInfo built above, which
            // carries the rule ids, showType and isLocal.
            if (null != list && !list.isEmpty() && list.get(0) instanceof CachedAd) {
                CachedAd cachedAd = (CachedAd) list.get(0);
                if (null != cachedAd) {
                    OptAdInfoInner adInfo = cachedAd.adInfo;
                    if (null != adInfo) {
                        report.setExtraInfo(adInfo.getAdExtraInfo());
                    }
                }
            }

            report.setCacheSize(cacheSize);
            // The placement id is set on the report itself as well as inside the RecordInfo built
            // earlier.
            report.setPlacementId(placementId);

            ReportDispatcher.sendReport(report);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries only identity fields plus the position and placement ids, with no revenue, status or
     * timing.
     */
    public static void reportShowRequest(OptAdInfoInner adInfo, String adPositionId, String placementId) {
        if (adInfo == null) return;
        AdReportShowRequest report = new AdReportShowRequest();
        report.setExtraInfo(adInfo.getAdExtraInfo());
        report.setPlacementId(placementId);
        report.setInstanceId(adInfo.getInstanceId());
        report.setAdPlatform(adInfo.getPlatformId());
        report.setAdType(adInfo.getAdType());
        report.setBidType(adInfo.getBidType());
        report.setAdPositionId(adPositionId);

        ReportDispatcher.sendReport(report);
    }

    public static void reportShowResult(OptAdInfoInner adInfo, String adPositionId, OptAdSceneType sceneType, long adShowTime,
                                        String requestId, WrappedInstance wrappedInstance, boolean isSuccess, String placementId) {
        if (adInfo == null) return;
        AdReportShowResult report = new AdReportShowResult();
        report.setExtraInfo(adInfo.getAdExtraInfo());
        report.setPlacementId(placementId);
        report.setInstanceId(adInfo.getInstanceId());
        report.setAdPlatform(adInfo.getPlatformId());
        report.setAdType(adInfo.getAdType());
        report.setBidType(adInfo.getBidType());
        report.setAdPositionId(adPositionId);
        report.setSceneType(sceneType);
        report.setAdShowTime(adShowTime);
        // Status is 1 or 0 from isSuccess. Revenue below is derived as in reportBannerShowRefresh
        // and is filled in for failed shows too.
        report.setStatus(isSuccess ? 1 : 0);
        report.setRequestId(requestId);
        if (wrappedInstance != null) {
            report.setSubAdnId(wrappedInstance.getAdnId());
            report.setSubInstanceId(wrappedInstance.getInstanceId());
        }
        double revenue = adInfo.getReportEcpm();
        String currency = adInfo.getRealCurrency();
        int precision = adInfo.getRealPrecision();
        revenue = new BigDecimal(revenue).divide(new BigDecimal(1000), 9, BigDecimal.ROUND_HALF_UP).doubleValue();
        report.setRevenue(revenue);
        report.setCurrency(currency);
        report.setPrecision(precision);

        ReportDispatcher.sendReport(report);
    }

    /**
     * recordInfo becomes the extra info directly and is not null-checked before being passed on.
     */
    public static void reportWaterfallResult(long adRequestTime, boolean isSuccess, RecordInfo recordInfo) {
        AdReportWaterfallResult report = new AdReportWaterfallResult();
        report.setExtraInfo(recordInfo);
        report.setAdRequestTime(adRequestTime);
        report.setRequestStatus(isSuccess ? 1 : 0);

        ReportDispatcher.sendReport(report);
    }
}
