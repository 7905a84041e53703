/*
 * Turns an AdMob paid event into an AdPaid record and reports it to the controller behind the load
 * callback. adType 0 treats the callback as an InterstitialAdHolder and builds the record with
 * format code 2; any other value treats it as a RewardedInterstitialAdHolder with code 6. When the
 * load used a positive floor, the record is flagged as dynamic-floor. Its value is also stored in
 * AdmobPriceStore when its rounded value differs from the controller's floorPrice.
 */
package app.admob;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.jalvator.ads.ad.model.AdPaid;
import app.ads.AdUtils;
import app.debug.AdPlatformSettings;
import pricing.AdmobPriceStore;

import java.util.Random;

public final class PaidEventHandler implements OnPaidEventListener {
    public final int adType;

    public final AdLoadCallback callback;

    public final double floor;

    public PaidEventHandler(AdLoadCallback callback, double floor, int adType) {
        this.adType = adType;
        this.callback = callback;
        this.floor = floor;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdLoadCallback adLoadCallback = this.callback;
        // The holder cast must match adType; passing the other holder type throws
        // ClassCastException.
        switch (adType) {
            case 0:
                InterstitialAdController interstitialAdController = ((InterstitialAdHolder) adLoadCallback).parent.controller;
                AdPaid buildPaid = AdHelper.buildPaid(2, adValue, interstitialAdController.adSourceId, interstitialAdController.adSourceInstanceId);
                // In test mode the real value is replaced by a random integer from 0 to 99 before
                // the floor comparison.
                if (AdPlatformSettings.isTestMode(interstitialAdController.priority)) {
                    buildPaid.setPaid_value(new Random().nextInt(100));
                }
                if (floor > 0.0d) {
                    // Both sides are in roundEcpm form, since floorPrice was stored that way at
                    // load time, so a paid value that rounds to the loaded floor is not recorded
                    // again.
                    if (AdUtils.roundEcpm(buildPaid.getPaid_value()) != interstitialAdController.floorPrice) {
                        AdmobPriceStore.getInstance().recordPaidValue(buildPaid.getPaid_value(), interstitialAdController.adId);
                    }
                    buildPaid.setDynamicFloor(true);
                }
                interstitialAdController.reportPaid(buildPaid);
                interstitialAdController.reportPaidInfo(buildPaid);
                return;
            default:
                // This path has no test-mode override, so the real value is always reported.
                RewardedInterstitialAdController rewardedInterstitialAdController = ((RewardedInterstitialAdHolder) adLoadCallback).parent.controller;
                AdPaid buildPaid2 = AdHelper.buildPaid(6, adValue, rewardedInterstitialAdController.adSourceId, rewardedInterstitialAdController.adSourceInstanceId);
                if (floor > 0.0d) {
                    if (AdUtils.roundEcpm(buildPaid2.getPaid_value()) != rewardedInterstitialAdController.floorPrice) {
                        AdmobPriceStore.getInstance().recordPaidValue(buildPaid2.getPaid_value(), rewardedInterstitialAdController.adId);
                    }
                    buildPaid2.setDynamicFloor(true);
                }
                rewardedInterstitialAdController.reportPaid(buildPaid2);
                rewardedInterstitialAdController.reportPaidInfo(buildPaid2);
                return;
        }
    }
}
