/*
 * Counterpart of LoadPaidListener for ads whose paid listener is attached by a load task: banners
 * from BannerLoadTask and native ads from NativeLoadTask. It reads the host's stored source ids,
 * records a paid value in the price store only when its rounded value differs from the host's
 * rounded floor, flags dynamic floor when a positive floor was set, and sends both paid reports in
 * every case.
 */
package app.admob;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.jalvator.ads.ad.model.AdPaid;

import app.ads.AdUtils;
import pricing.AdmobPriceStore;

/**
 * Type 0 expects a BannerLoadTask as target and any other value a NativeLoadTask; a target of the
 * wrong class throws ClassCastException.
 */
public final class RunnablePaidListener implements OnPaidEventListener {
    public final int type;
    public final Runnable target;
    public final double cpm;

    public RunnablePaidListener(Runnable target, double cpm, int type) {
        this.type = type;
        this.target = target;
        this.cpm = cpm;
    }

    @Override
    public final void onPaidEvent(final AdValue adValue) {
        switch (type) {
            case 0: {
                // The banner's fields are read when the event fires, so source ids set by
                // onAdLoaded are the ones used.
                final BannerAdapter host = ((BannerLoadTask) target).banner;
                AdPaid paid = AdHelper.buildPaid(1,adValue, host.adSourceId,host.adSourceInstanceId);
                // A floor of -1 from a missing or unparsable extra skips the price store and
                // leaves the record unflagged.
                if (cpm > 0){
                    if (AdUtils.roundEcpm(paid.getPaid_value()) != host.floorEcpm){
                        AdmobPriceStore.getInstance().recordPaidValue(paid.getPaid_value(), host.adUnitId);
                    }
                    paid.setDynamicFloor(true);
                }
                host.reportPaid(paid);
                host.reportPaidInfo(paid);
                return;
            }
            default: {
                final NativeLoadTask task = ((NativeLoadTask) target);
                final NativeAdController host = task.controller;

                AdPaid paid = AdHelper.buildPaid(3,adValue, host.adSourceId,host.adSourceInstanceId);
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
