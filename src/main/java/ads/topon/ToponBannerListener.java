/*
 * Receives banner callbacks from the AnyThink SDK for one TopOnBannerAdapter and turns them into
 * the owner's report calls. On load it first works out a bid price and reports it. For mapped firm
 * id 4 that price comes from a reflected adapter field, then owner.ecpm, then an estimate. It then
 * checks platform 26's loaded-id set, the top ad info and the custom-ext marker before registering
 * the id and reporting eCPM and success. Failure, click, show, close and auto-refresh callbacks
 * forward to the owner. The listener shares firmId and loadTimeoutTask with the owner and with
 * ToponBannerSourceListener, which schedules that task.
 */
package ads.topon;

import android.content.Context;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.g.bq;
import com.anythink.network.admob.AdmobATBannerAdapter;
import com.jalvator.ads.adapter.topon.ToponPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;

import java.lang.reflect.Field;

import executor.TaskExecutor;
import manager.AdActualManager;

/**
 * Banner监听
 */
public final class ToponBannerListener implements ATBannerExListener {

    /**
     * Placement id this listener reports for; used in log lines and in platform 26's loaded-id
     * checks.
     */
    public final String adId;
    /**
     * Adapter whose bannerView, firmId, ecpm and loadTimeoutTask are read and written here, and
     * whose report methods receive every outcome.
     */
    public final TopOnBannerAdapter owner;

    public ToponBannerListener(TopOnBannerAdapter owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override // com.anythink.banner.api.ATBannerExListener
    public void onDeeplinkCallback(boolean b, ATAdInfo atAdInfo, boolean b2) {
    }

    @Override // com.anythink.banner.api.ATBannerExListener
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
    }

    /**
     * Runs in two phases. The bid price is always reported first, even when the load is then
     * rejected. After that, platform 26 decides whether the load counts. Each rejection reports an
     * error and returns before the id is registered: -2006 when platform 26 is not a
     * ToponPlatform, -2009 when the id is already loaded, -9999 when there is no top ad info, and
     * 3 when the ext map carries the custom marker.
     */
    @Override // com.anythink.banner.api.ATBannerExListener
    public void onBannerLoaded() {
        ATAdInfo atTopAdInfo = null;
        // bidPrice stays 0.0 unless the top ad maps to firm id 4, so every other network reports a
        // zero bid here.
        double bidPrice = 0.0;
        if (owner.bannerView != null && owner.bannerView.checkAdStatus() != null && owner.bannerView.checkAdStatus().getATTopAdInfo() != null) {
            atTopAdInfo = owner.bannerView.checkAdStatus().getATTopAdInfo();
            if (atTopAdInfo != null) {
                // firmId is set before any rejection check, so even a rejected load leaves it in
                // place for the later click and show callbacks.
                owner.firmId = ToponEcpm.mapNetworkFirmId(atTopAdInfo.getNetworkFirmId());
                if (owner.firmId == 4) {
                    if (owner.loadTimeoutTask != null) {
                        // Cancels the delayed task that ToponBannerSourceListener scheduled when
                        // this source's bid filled.
                        TaskExecutor.cancel(owner.loadTimeoutTask);
                    }
                    // 通过反射读取 AdMob 适配器的 ecpm
                    double adapterEcpm = 0.0;
                    try {
                        // Reads the private field "a" of ATAdInfo, then the field "K" of the
                        // adapter's unit group info. A missing field or an access error lands in
                        // the catch and leaves adapterEcpm at 0.0.
                        Field declaredField = atTopAdInfo.getClass().getDeclaredField("a");
                        declaredField.setAccessible(true);
                        Object adapter = declaredField.get(atTopAdInfo);
                        if (adapter instanceof AdmobATBannerAdapter) {
                            bq unitGroupInfo = ((AdmobATBannerAdapter) adapter).getUnitGroupInfo();
                            if (unitGroupInfo != null) {
                                Field ecpmField = unitGroupInfo.getClass().getDeclaredField("K");
                                ecpmField.setAccessible(true);
                                adapterEcpm = ecpmField.getDouble(unitGroupInfo);
                            }
                        }
                    } catch (Throwable t) {
                        AdLog.d("third", "[Topon] [***] 计算ecpm2异常：" + t.getMessage() + " ***");
                        t.printStackTrace();
                    }
                    bidPrice = adapterEcpm;
                    // Fallback chain: a reflected value that is not positive (NaN included, since
                    // the test is negated) gives way to owner.ecpm, and if that is not positive
                    // either, to an estimate bounded by 2.5 and 20.5. For example, reflected 0.0
                    // with owner.ecpm 1.2 yields 1.2.
                    if (!(bidPrice > 0.0)) {
                        bidPrice = owner.ecpm;
                        if (!(bidPrice > 0.0)) {
                            bidPrice = ToponEcpm.estimateEcpm(atTopAdInfo.getPlacementId(), 2.5, 20.5);
                        }
                    }
                }
            }
        }
        owner.reportBidPrice(bidPrice);
        AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(26);
        if (!(adPlatform instanceof ToponPlatform)) {
            owner.reportErrorDetail(-2006, 0, "load interstitial exception, platformId = 26error : adPlatform error adId : " + adId);
        } else {
            ToponPlatform platform = (ToponPlatform) adPlatform;
            // A placement id already in the platform's loaded set is refused, so two loads of the
            // same id never both report success.
            if (platform.hasLoadedAdId(adId)) {
                owner.reportErrorDetail(-2009, 0, "load interstitial exception, platformId = 26error : ad has loaded adId : " + adId);
                return;
            }
            boolean isAdmob = true;
            // The first phase skips silently when top ad info is absent; here that same case
            // becomes error -9999.
            if (owner.bannerView == null || owner.bannerView.checkAdStatus() == null || owner.bannerView.checkAdStatus().getATTopAdInfo() == null) {
                AdLog.d("third", "[Topon] [Banner] 加载失败，adId：" + adId + " code：-9999 message：failedToReceiveAd");
                owner.reportErrorDetail(-9999, 0, "failedToReceiveAd");
                return;
            }
            ATAdInfo atAdInfo = owner.bannerView.checkAdStatus().getATTopAdInfo();
            // When ToponEcpm.hasAdmobCustomExt finds its marker in the ext map, reportLoad is
            // called and the load is then reported as failed with code 3, without the id being
            // registered.
            if (atAdInfo != null && ToponEcpm.hasAdmobCustomExt(atAdInfo.getExtInfoMap())) {
                owner.reportLoad();
                AdLog.d("third", "[Topon] [Banner] 加载到自定义Adapter，强制失败，adId：" + adId);
                owner.reportErrorDetail(3, 0, "load failed custom");
                return;
            }
            // The id is registered only after every rejection check has passed; from then on
            // hasAdmobCustomExt-free loads of this id are refused with -2009 until the id is
            // removed from the set.
            AdPlatform originPlatform = AdActualManager.getInstance().getPlatform(26);
            if (originPlatform instanceof ToponPlatform) {
                ((ToponPlatform) originPlatform).addLoadedAdId(owner.adId);
            }
            if (atAdInfo != null) {
                owner.firmId = ToponEcpm.mapNetworkFirmId(atAdInfo.getNetworkFirmId());
            }
            if (atAdInfo != null) {
                // The raw network firm id (before mapping) of 2 reports the computed bidPrice; any
                // other network reports the SDK's own getEcpm value.
                if (atAdInfo.getNetworkFirmId() != 2) {
                    isAdmob = false;
                }
                if (isAdmob) {
                    AdLog.d("third", "[Topon] [Banner] 计算ecpm2：" + bidPrice);
                    owner.reportEcpm(bidPrice);
                } else {
                    owner.reportEcpm(atAdInfo.getEcpm());
                }
            }
            AdLog.d("third", "[Topon] [Banner] 加载成功，adId：" + adId);
            // Success goes through reportCode with the mapped id when the mapping gave 0 or more,
            // otherwise through reportReward.
            if (owner.firmId > -1) {
                owner.reportCode(owner.firmId);
            } else {
                owner.reportReward();
            }
        }
    }

    @Override // com.anythink.banner.api.ATBannerExListener
    public void onBannerFailed(AdError adError) {
        // The bid is cleared first, so a failed load publishes a price of zero.
        owner.reportBidPrice(0);
        String detail = "failedToReceiveAd";
        int code = -100;
        if (adError != null) {
            String errorCode = adError.getCode();
            String desc = adError.getDesc();
            try {
                // A non-numeric SDK code leaves code at -100. Whenever adError is non-null, desc
                // replaces the default message.
                code = Integer.parseInt(errorCode);
            } catch (Exception ignored) {
            }
            detail = desc;
        }
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("[Topon] [Banner] 加载失败，adId：");
        stringBuilder2.append(adId);
        stringBuilder2.append(" code：");
        stringBuilder2.append(code);
        stringBuilder2.append(" message：");
        stringBuilder2.append(detail);
        AdLog.d("third", stringBuilder2.toString());
        // -1001 is the primary code; the parsed SDK code goes in the second argument.
        owner.reportErrorDetail(-1001, code, detail);
    }

    @Override // com.anythink.banner.api.ATBannerExListener
    public void onBannerClicked(ATAdInfo atAdInfo) {
        AdLog.d("third", "[Topon] [Banner] 点击，adId：" + adId);
        // Uses the same branching as load success: the firm-coded report when firmId was mapped,
        // the plain report otherwise.
        if (owner.firmId > -1) {
            owner.reportFail(owner.firmId);
        } else {
            owner.reportClick();
        }
    }

    @Override // com.anythink.banner.api.ATBannerExListener
    public void onBannerShow(ATAdInfo atAdInfo) {
        AdLog.d("third", "[Topon] [Banner] show成功，adId：" + adId);
        if (owner.firmId > -1) {
            owner.reportPlayCode(owner.firmId);
            // Firm id 4 additionally reports a paid event built by ToponEcpm.toAdPaid with
            // argument 1.
            if (owner.firmId == 4) {
                owner.reportPaid(ToponEcpm.toAdPaid(atAdInfo, 1));
            }
        } else {
            owner.reportPlay();
        }
    }

    @Override // com.anythink.banner.api.ATBannerExListener
    public void onBannerClose(ATAdInfo atAdInfo) {
        AdLog.d("third", "[Topon] [Banner] 关闭，adId：" + adId);
        owner.reportClose();
    }

    @Override // com.anythink.banner.api.ATBannerExListener
    public void onBannerAutoRefreshFail(AdError adError) {
    }

    /**
     * An auto-refresh is treated as a fresh show and reports exactly as onBannerShow does.
     */
    @Override // com.anythink.banner.api.ATBannerExListener
    public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
        AdLog.d("third", "[Topon] [Banner] show成功，adId：" + adId);
        if (owner.firmId > -1) {
            owner.reportPlayCode(owner.firmId);
            if (owner.firmId == 4) {
                owner.reportPaid(ToponEcpm.toAdPaid(atAdInfo, 1));
            }
        } else {
            owner.reportPlay();
        }
    }
}
