/*
 * Turns AdMob paid events for app open and rewarded ads into AdPaid reports on the ad's
 * controller. Both branches build the AdPaid from the event and the host's stored ad source ids,
 * feed the price store when the rounded paid value differs from the load's rounded floor, and flag
 * the record as dynamic-floor whenever the load had a positive floor.
 */
package app.admob;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.jalvator.ads.ad.model.AdPaid;

import app.ads.AdUtils;
import pricing.AdmobPriceStore;

/**
 * Type 0 expects an AppOpenLoadCallback as target and any other value a RewardedAdHolder; a
 * target of the wrong class throws ClassCastException.
 */
public final class LoadPaidListener implements OnPaidEventListener {
    public final int type;
    public final AdLoadCallback target;
    public final double cpm;

    public LoadPaidListener(AdLoadCallback target, double cpm, int type) {
        this.type = type;
        this.target = target;
        this.cpm = cpm;
    }

    @Override
    public final void onPaidEvent(final AdValue adValue) {
        switch (type) {
            case 0: {
                final AppOpenAdapter host = ((AppOpenLoadCallback) target).adapter;
                AdPaid paid = AdHelper.buildPaid(5,adValue, host.adSourceId, host.adSourceInstanceId);
                // Example: with floor 1.5, a paid value that rounds to 1.5 is not recorded and one
                // that rounds to 1.8 is; both are flagged dynamic floor. With no floor, nothing is
                // recorded or flagged.
                if (cpm > 0){
                    if (AdUtils.roundEcpm(paid.getPaid_value()) != host.floorEcpm){
                        AdmobPriceStore.getInstance().recordPaidValue(paid.getPaid_value(), host.adUnitId);
                    }
                    paid.setDynamicFloor(true);
                }
                // Both report calls run for every event, with or without a floor.
                host.reportPaid(paid);
                host.reportPaidInfo(paid);
                return;
            }
            default: {
                final RewardedLoadTask task = ((RewardedAdHolder) target).parent;
                final RewardedAdController host = task.controller;
                AdPaid paid = AdHelper.buildPaid(4,adValue, host.adSourceId, host.adSourceInstanceId);
                if (cpm > 0){
                    if (AdUtils.roundEcpm(paid.getPaid_value()) != host.floorPrice){
                        AdmobPriceStore.getInstance().recordPaidValue(paid.getPaid_value(), host.adId);
                    }
                    paid.setDynamicFloor(true);
                }
                host.reportPaid(paid);
                host.reportPaidInfo(paid);
                return;
            }
        }
    }
}
