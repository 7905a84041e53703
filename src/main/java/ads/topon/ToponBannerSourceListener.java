/*
 * Watches per-source bidding events for one banner placement and reacts only to sources whose
 * network firm id maps to 4. When a bid fills, it schedules a DispatchRunnable carrying this
 * listener and the ad info, to run 30 ms later. The future goes into owner.loadTimeoutTask, which
 * ToponBannerListener.onBannerLoaded cancels when the load arrives. A failed bid calls
 * owner.listener.onAdClicked; the other events are only logged or ignored.
 */
package ads.topon;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.concurrent.TimeUnit;

import com.health.luna.db.table.DispatchRunnable;
import executor.TaskExecutor;

/**
 * Banner竞价监听
 */
public final class ToponBannerSourceListener implements ATAdSourceStatusListener {

    /**
     * Placement id, used only in log lines here.
     */
    public final String adId;
    /**
     * Owner whose loadTimeoutTask field this listener writes and whose listener it calls.
     */
    public final TopOnBannerAdapter owner;

    public ToponBannerSourceListener(TopOnBannerAdapter owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override // com.anythink.core.api.ATAdSourceStatusListener
    public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
        if (atAdInfo != null) {
            AdLog.d("third", "[Topon] [Banner] Source竞价成功，adId：" + adId + " atAdInfo:" + atAdInfo.getAdsourceId() + " ecpm:" + atAdInfo.getEcpm());
            if (ToponEcpm.mapNetworkFirmId(atAdInfo.getNetworkFirmId()) == 4) {
                // Replaces whatever future loadTimeoutTask held. If onBannerLoaded reaches firm id
                // 4 before 30 ms have passed, this task is cancelled.
                owner.loadTimeoutTask = TaskExecutor.schedule(
                        new DispatchRunnable(12, this, atAdInfo),
                        30L, TimeUnit.MILLISECONDS);
            }
        }
    }

    @Override // com.anythink.core.api.ATAdSourceStatusListener
    public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
        if (atAdInfo != null) {
            AdLog.d("third", "[Topon] [Banner] Source竞价失败，adId：" + adId + " atAdInfo:" + atAdInfo.getAdsourceId() + " ecpm:" + atAdInfo.getEcpm());
            if (ToponEcpm.mapNetworkFirmId(atAdInfo.getNetworkFirmId()) == 4) {
                // With no owner listener set, a failed firm id 4 bid is only logged.
                if (owner.listener != null) {
                    owner.listener.onAdClicked();
                }
            }
        }
    }

    @Override // com.anythink.core.api.ATAdSourceStatusListener
    public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
        // Bidding attempts are only logged; no state changes.
        if (atAdInfo != null) {
            AdLog.d("third", "[Topon] [Banner] Source开始竞价，adId：" + adId + " atAdInfo:" + atAdInfo.getAdsourceId());
        }
    }

    @Override // com.anythink.core.api.ATAdSourceStatusListener
    public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
    }

    @Override // com.anythink.core.api.ATAdSourceStatusListener
    public void onAdSourceAttempt(ATAdInfo atAdInfo) {
    }

    @Override // com.anythink.core.api.ATAdSourceStatusListener
    public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
    }
}
