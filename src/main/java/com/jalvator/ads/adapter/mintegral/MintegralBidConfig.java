/*
 * Runs client-side bids against the Mintegral SDK and exposes its buyer uid as the bidding token.
 * executeC2SBid picks the placement id, builds request parameters that depend on the ad type,
 * attaches a BidResponseListener and starts the bid. The outcome therefore arrives later through
 * that listener, not as a return value. Failures while building or starting the request are
 * reported through the same callback with a short message.
 */
package com.jalvator.ads.adapter.mintegral;

import app.debug.AdPlatformSettings;
import ui.pager.DensityUtils;

import android.content.Context;

import androidx.annotation.NonNull;

import app.thread.MainThread;

import com.mbridge.msdk.mbbid.out.BannerBidRequestParams;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.SplashBidRequestParams;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;

import java.util.concurrent.atomic.AtomicReference;

import bidding.AdapterBidCallback;

public class MintegralBidConfig extends BaseBidConfig {
    private final String TAG = "MintegralBidConfig";
    /**
     * Starts as null and is written only by refreshBidderToken, and only with a non-null buyer
     * uid.
     */
    private final AtomicReference<String> tokenReference = new AtomicReference<>(null);


    @Override
    public void initBid(Context context) {

    }

    private void refreshBidderToken(Context activity) {
        try {
            // The uid is read on the main thread. The post returns at once, so the reference is
            // updated later, and exceptions thrown while posting are ignored.
            MainThread.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String buyerUid = BidManager.getBuyerUid(activity);
                    if (buyerUid != null) {
                        tokenReference.set(buyerUid);
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    @Override
    public void executeC2SBid(final Context context, String adPlatformBidInfo, OptAdInfoInner adDataInfo, final AdapterBidCallback callback) {
        try {
            if (adDataInfo == null) {
                if (null != callback) {
                    callback.onBidLoaded("adDataInfo == null");
                }
                return;
            }

            String placementId = adDataInfo.getAdId();
            /** 测试专用 start **/
            if (AdPlatformSettings.isTestMode(14)) {
                if (adDataInfo.getAdType() == 2) {
                    placementId = "1542103";
                } else if (adDataInfo.getAdType() == 3) {
                    placementId = "1542107";
                } else if (adDataInfo.getAdType() == 1) {// banner
                    placementId = "1542105";
                } else if (adDataInfo.getAdType() == 4) {
                    placementId = "1542101";
                } else if (adDataInfo.getAdType() == 5) {//open
                    placementId = "1566319";
                }
            }
            /** 测试专用 end **/

            BidManager bidmanager = null;
            // Type 1 requests a 320x50 dp size and type 8 a 300x250 dp size, both converted to
            // pixels. Type 5 uses splash parameters, and every other type uses the plain placement
            // constructor.
            if (adDataInfo.getAdType() == 1) {
                int px = DensityUtils.dpToPx(320.0F);
                int px1 = DensityUtils.dpToPx(50.0F);
                BannerBidRequestParams constructorParams = new BannerBidRequestParams("", placementId, px, px1);
                bidmanager = new BidManager(constructorParams);
            } else if (adDataInfo.getAdType() == 8) {
                BannerBidRequestParams constructorParams = new BannerBidRequestParams("", placementId, DensityUtils.dpToPx(300.0F), DensityUtils.dpToPx(250.0F));
                bidmanager = new BidManager(constructorParams);
            } else if (adDataInfo.getAdType() == 5) {
                SplashBidRequestParams splashBidRequestParams = new SplashBidRequestParams("", placementId, true, 2, 30, 30);
                bidmanager = new BidManager(splashBidRequestParams);
            } else {
                bidmanager = new BidManager("", placementId);
            }
            // The listener is attached before bid() so that the answer to this request reaches it.
            bidmanager.setBidListener(new BidResponseListener(callback, context));
            bidmanager.bid();

        } catch (Throwable e) {
            if (null != callback) {
                callback.onBidLoaded("Mintegral bid failed");
            }
        }
    }

    @Override
    public String getBiddingToken(@NonNull Context context) {
        try {
            // Read straight from the SDK on each call rather than from tokenReference; an
            // exception yields an empty string.
            return BidManager.getBuyerUid(context);
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }

}
