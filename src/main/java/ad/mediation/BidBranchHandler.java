/*
 * Serves two unrelated callbacks through one pair of untyped fields, whose meaning depends on
 * which callback fires. As a bid callback, holder is a WaterfallAdLoader and context an Android
 * Context. As a paid-event listener, holder is a NativeAdImpl and context a Google NativeAd. A
 * handler built for one role throws ClassCastException if the other callback reaches it.
 */
package ad.mediation;

import com.jalvator.ads.admanager.log.AdLog;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.jalvator.ads.ad.model.AdPaid;

import ads.admob.wrap.AdPaidUtils;
import ads.admob.wrap.NativeAdImpl;
import adload.LoadRequester;

import java.util.ArrayList;
import java.util.List;

public final class BidBranchHandler implements LoadRequester.BidCallback, OnPaidEventListener {
    public final Object holder;
    public final Object context;

    public BidBranchHandler(Object object, Object context) {
        this.holder = object;
        this.context = context;
    }

    @Override
    public final void onBidResult(List list) {
        WaterfallAdLoader loader = (WaterfallAdLoader) holder;
        Context context = (Context) this.context;
        StringBuilder sb = new StringBuilder("[");
        String pid = loader.placementId;
        AdLog.d("algorithm", sb.append(pid).append("] bid分支，bid完成").toString());

        ArrayList bidList = loader.bidAds;
        // An empty bid list ends the wait by releasing the loader's latch, and no load starts.
        if (bidList.isEmpty()) {
            AdLog.d("algorithm", "[" + pid + "] bid分支，bid完成，加载列表为空");
            loader.releaseLatch(false, false);
        } else {
            loader.loadAd(context, bidList, true, false, false);
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        com.jalvator.ads.optActualAd.impl.AdAdapterBase nativeAdImpl = (NativeAdImpl) holder;
        NativeAd admNativeAd = (NativeAd) context;

        admNativeAd.getResponseInfo();
        // Converts the paid value with the fixed type argument 3, then sends the same AdPaid to
        // both reporting methods.
        AdPaid adPaid = AdPaidUtils.convertPaid(3, adValue);

        nativeAdImpl.reportPaid(adPaid);
        nativeAdImpl.reportPaidInfo(adPaid);
    }
}
