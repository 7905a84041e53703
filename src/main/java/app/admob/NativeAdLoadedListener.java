/*
 * Handles each native ad that an AdMob load delivers for a NativeLoadTask. It stores the ad on the
 * task's controller, attaches a paid-event listener, and records a positive price as the floor. It
 * then reports eCPM and the platform code when the winning adapter's source id maps to a platform.
 * Every other outcome, including missing adapter info or an exception while reading it, falls back
 * to NativeAdController.onLoadedWithoutPlatform with the same price and threshold.
 */
package app.admob;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;
import pricing.AdmobPriceStore;
import app.ads.AdUtils;

import java.util.UUID;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeLoadTask owner;

    public final double price;

    public final double threshold;

    public NativeAdLoadedListener(NativeLoadTask owner, double price, double threshold) {
        this.owner = owner;
        this.price = price;
        this.threshold = threshold;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeLoadTask loader = this.owner;
        NativeAdController nativeAdController = loader.controller;
        // The first loaded ad is kept as the main one, later ones are queued.
        if (nativeAdController.nativeAd == null) {
            nativeAdController.nativeAd = nativeAd;
        } else {
            // cachedAds and cachedAdIds grow together, so each queued ad has a random UUID at the
            // same index.
            nativeAdController.cachedAds.add(nativeAd);
            nativeAdController.cachedAdIds.add(UUID.randomUUID());
        }
        nativeAd.setOnPaidEventListener(new RunnablePaidListener(loader, price, 1));
        AdLog.d("third", "[Admob] [原生] 加载成功，adId：" + nativeAdController.adId + ", message：" + nativeAd.getResponseInfo());
        // A price of zero or less skips both the price store and the floorPrice update.
        if (price > 0.0d) {
            AdmobPriceStore.getInstance().recordLoaded(price, nativeAdController.adId);
            nativeAdController.floorPrice = AdUtils.roundEcpm(price);
        }
        try {
            // This reads the response of the controller's main nativeAd, so when the delivered ad
            // was queued, the source ids come from the first ad instead.
            AdapterResponseInfo loadedAdapterResponseInfo = nativeAdController.nativeAd.getResponseInfo().getLoadedAdapterResponseInfo();
            if (loadedAdapterResponseInfo != null) {
                nativeAdController.adSourceId = loadedAdapterResponseInfo.getAdSourceId();
                nativeAdController.adSourceInstanceId = loadedAdapterResponseInfo.getAdSourceInstanceId();
                int platformCode = AdHelper.getPlatformCode(nativeAdController.adSourceId);
                if (platformCode > -1) {
                    // eCPM is reported only for a price above a tiny epsilon. It must beat the
                    // eCPM stored under the key adId_4, or, when none is stored, exceed threshold.
                    // For example, price 2.0 against a stored 1.5 is reported; against a stored
                    // 2.5 it is not.
                    if (price > 1.0E-12d) {
                        String ecpmKey = nativeAdController.adId + "_" + String.valueOf(4);
                        double ecpm = AdmobEcpmUtil.getInstance().getEcpm(ecpmKey);
                        if (ecpm > 1.0E-12d) {
                            if (price > ecpm) {
                                nativeAdController.reportEcpm(price);
                            }
                        } else if (price > threshold) {
                            nativeAdController.reportEcpm(price);
                        }
                    }
                    // reportCode runs for every mapped platform, whether or not eCPM was reported.
                    nativeAdController.reportCode(platformCode);
                    return;
                }
                NativeAdController.onLoadedWithoutPlatform(nativeAdController, price, threshold);
                return;
            }
            NativeAdController.onLoadedWithoutPlatform(nativeAdController, price, threshold);
        } catch (Exception e) {
            e.printStackTrace();
            NativeAdController.onLoadedWithoutPlatform(nativeAdController, price, threshold);
        }
    }
}
