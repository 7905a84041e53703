/*
 * Dual-role handler whose two untyped fields are read by whichever callback fires. For bid
 * results, holder is a WaterfallAdLoader and context a Context. For paid events, holder is a
 * BannerAdImpl and context an AdManagerAdView. Using it in the wrong role throws
 * ClassCastException.
 */
package ad.mediation;

import com.jalvator.ads.admanager.log.AdLog;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.jalvator.ads.ad.model.AdPaid;

import ads.admob.wrap.AdPaidUtils;
import ads.admob.wrap.BannerAdImpl;
import adload.LoadRequester;
import executor.TaskExecutor;

import java.util.List;

public final class LocalBidHandler implements LoadRequester.BidCallback, OnPaidEventListener {
    public final Object holder;
    public final Object context;

    public LocalBidHandler(Object object, Object context) {
        this.holder = object;
        this.context = context;
    }

    @Override
    public final void onBidResult(List list) {
        WaterfallAdLoader loader = (WaterfallAdLoader) holder;
        Context context = (Context) this.context;
        StringBuilder sb = new StringBuilder("[");
        String pid = loader.placementId;
        AdLog.d("algorithm", sb.append(pid).append("] 局部加载，bid完成").toString());

        // Checks the loader's loadedAds, not the list passed in; when that is empty the flow is
        // finished at once and no serial load starts.
        if (loader.loadedAds.isEmpty()) {
            AdLog.d("algorithm", "[" + pid + "] 局部加载，bid完成，加载列表为空");

            loader.finishFlow(true, false);
            return;
        }

        // startTime is reset just before the serial load begins, whichever thread it then runs on.
        loader.startTime = System.currentTimeMillis();

        // Off the main thread the serial load runs inline; on the main thread it is wrapped in
        // BidContextTask and handed to TaskExecutor.
        boolean isMainThread = (Looper.getMainLooper().getThread() == Thread.currentThread());
        if (!isMainThread) {
            loader.loadSerial(context);
        } else {
            TaskExecutor.execute(new BidContextTask(loader, context));
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        com.jalvator.ads.optActualAd.impl.AdAdapterBase adImpl = (BannerAdImpl) holder;
        BaseAdView admAdView = (AdManagerAdView) context;

        admAdView.getResponseInfo();
        // Type argument 1 is passed here, where the native-ad handler passes 3.
        AdPaid adPaid = AdPaidUtils.convertPaid(1, adValue);

        adImpl.reportPaid(adPaid);
        adImpl.reportPaidInfo(adPaid);
    }
}
