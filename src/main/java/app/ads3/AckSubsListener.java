/*
 * One object serving two unrelated callbacks, with its four untyped fields cast differently for
 * each. As a bid callback, it merges bid results into the ad loader's pending list under that
 * list's lock and reports the top bid. It then either starts loading the bid ads or releases the
 * loader's latch. As an acknowledgement listener, it reports a subscription acknowledgement to an
 * optional callback and logs it.
 */
package app.ads3;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import adload.AdListUtil;
import adload.LoadRequester;
import billing.AckResponseListener;
import cache.CachedAd;
import app.debug.AdPlatformSettings;
import ad.mediation.CacheAdLoader;
import payment.AckCallback;

import java.util.Iterator;
import java.util.List;

public final class AckSubsListener implements AckResponseListener, LoadRequester.BidCallback {
    public final Object bidTask;
    public final Object bidResults;
    public final Object bidCallback;
    public final Object context;

    public AckSubsListener(Object first, Object second, Object third, Object fourth) {
        this.bidTask = first;
        this.bidResults = second;
        this.bidCallback = third;
        this.context = fourth;
    }

    @Override
    public final void onBidResult(List bidResults) {
        // In the bid role, the fields hold the loader, the bid list, an optional result callback
        // and a Context.
        CacheAdLoader bidRequest = (CacheAdLoader) this.bidTask;
        List<OptAdInfoInner> bidTasks = (List<OptAdInfoInner>) this.bidResults;
        CacheAdLoader.ResultCallback bidListCallback = (CacheAdLoader.ResultCallback) this.bidCallback;
        Context context = (Context) this.context;
        int i = CacheAdLoader.MODE_MIX;
        AdLog.d("algorithm", "[" + bidRequest.adUnitId + "] bid\u5206\u652f\uff0cbid\u5b8c\u6210");
        // An empty bid list leaves no bidding ad: entries with a non-zero bid type are removed,
        // the callback gets -1.0 and -1, and releaseLatch is called.
        if (bidTasks.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder("[");
            stringBuilder.append(bidRequest.adUnitId);
            stringBuilder.append("] bid\u5206\u652f\uff0cbid\u5b8c\u6210\uff0c\u52a0\u8f7d\u5217\u8868\u4e3a\u7a7a");
            AdLog.d("algorithm", stringBuilder.toString());
            // Drop every bidding ad from the pending list
            synchronized (bidRequest.pendingAds) {
                Iterator iterator = bidRequest.pendingAds.iterator();
                while (iterator.hasNext()) {
                    if (((OptAdInfoInner) iterator.next()).getBidType() != 0) {
                        iterator.remove();
                    }
                }
            }
            if (bidListCallback != null) {
                bidListCallback.onResult(-1.0, -1);
            }
            bidRequest.releaseLatch();
            return;
        }
        synchronized (bidRequest.pendingAds) {
            Iterator iterator2 = bidRequest.pendingAds.iterator();
            while (iterator2.hasNext()) {
                OptAdInfoInner next = (OptAdInfoInner) iterator2.next();
                // Bidding entries missing from the new results are dropped, and non-bidding
                // entries (bid type 0) are kept. New results are appended without duplicates, then
                // the list is re-sorted for the current mode.
                if (next.getBidType() != 0 && !bidTasks.contains(next)) {
                    iterator2.remove();
                }
            }
            for (OptAdInfoInner optAdInfoInner : bidTasks) {
                if (!bidRequest.pendingAds.contains(optAdInfoInner)) {
                    bidRequest.pendingAds.add(optAdInfoInner);
                }
            }
            AdListUtil.sortList(bidRequest.pendingAds, bidRequest.isParallelMode());
        }
        AdLog.d("algorithm", "[" + bidRequest.adUnitId + "] Bid \u540e\u603b\u5217\u8868\uff1a" + LoadRequester.describe(bidRequest.pendingAds));
        AdLog.d("algorithm", "[" + bidRequest.adUnitId + "] Bid \u540eBid\u5217\u8868\uff1a" + LoadRequester.describe(bidTasks));
        if (bidListCallback != null) {
            // bidTasks is non-empty on this path, so its first entry supplies the reported eCPM
            // and platform id.
            bidListCallback.onResult(((OptAdInfoInner) bidTasks.get(0)).getWeightEcpm(), ((OptAdInfoInner) bidTasks.get(0)).getPlatformId());
        }
        double weightEcpm = ((OptAdInfoInner) bidTasks.get(0)).getWeightEcpm();
        // After sorting, the head of the pending list is read outside the lock and compared with
        // the first bid result.
        double weightEcpm2 = ((OptAdInfoInner) bidRequest.pendingAds.get(0)).getWeightEcpm();
        boolean z = false;
        List cacheAdsByAdUnit = bidRequest.getCacheManager().get(bidRequest.adUnitId);
        // Load the bid ads unless enough cached ads already match the top bid
        synchronized (cacheAdsByAdUnit) {
            int i2 = 0;
            for (CachedAd cachedAd : (List<CachedAd>) cacheAdsByAdUnit) {
                if (cachedAd.isReady() && cachedAd.getEcpm() >= weightEcpm) {
                    i2++;
                }
            }
            // Loading is needed when fewer than two ready cached ads reach the top bid's eCPM, or
            // when the top bid beats the pending head. Example: a top bid of 5.0 with ready cached
            // ads at 6.0 and 4.0 counts 1, so loading goes ahead. With two ready ads at 6.0 and a
            // head of 7.0, loading is skipped.
            if (i2 < 2.0 || weightEcpm > weightEcpm2) {
                z = true;
            }
        }
        if (z) {
            StringBuilder stringBuilder2 = new StringBuilder("[");
            stringBuilder2.append(bidRequest.adUnitId);
            stringBuilder2.append("] Bid \u9700\u8981\u6267\u884cBid\u7c7b\u578b\u52a0\u8f7d\u5e76\u7f13\u5b58");
            AdLog.d("algorithm", stringBuilder2.toString());
            // loadAdList gets only the bid ads and -1.0; the latch is not released on this path.
            bidRequest.loadAdList(context, bidTasks, -1.0, false, true);
            return;
        }
        AdLog.d("algorithm", "[" + bidRequest.adUnitId + "] Bid \u4e0d \u9700\u8981\u6267\u884cBid\u7c7b\u578b\u52a0\u8f7d\u5e76\u7f13\u5b58 \u7ebf\u7a0b\u7ed3\u675f");
        // No load is needed, so the latch is released here instead.
        bidRequest.releaseLatch();
    }

    @Override
    public final void onAckResponse(BillingResult billingResult) {
        GooglePayManager paymentChannelImpl = (GooglePayManager) this.bidTask;
        AckCallback ackToken = (AckCallback) this.bidCallback;
        String pushMsg = (String) this.context;
        paymentChannelImpl.getClass();
        // Same handling as the in-app acknowledgement: 0 is success, anything else calls onFail
        // and logs the code. In this role the fourth field holds the product text.
        if (billingResult.a == 0) {
            if (ackToken != null) {
                ackToken.onSuccess();
            }
            AdPlatformSettings.log("Google Play SUBS ack success: " + pushMsg);
            return;
        }
        if (ackToken != null) {
            ackToken.onFail();
        }
        AdPlatformSettings.log("Google Play SUBS ack fail: " + pushMsg + ", code = " + billingResult.a);
    }
}
