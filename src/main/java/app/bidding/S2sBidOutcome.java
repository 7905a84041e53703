/*
 * Sends the nUrl and bUrl of one server bid as GET requests on a win, and its lUrl on a loss. When
 * the entry and its platform adapter are known, the adapter rewrites each URL before sending, and
 * an empty rewrite is skipped. Otherwise the raw URLs are sent unchanged.
 */
package app.bidding;

import android.text.TextUtils;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.bid.bean.BidS2SBidResponse;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;

import mediation.AdapterFactory;
import ads.report.NetworkHelper;

public final class S2sBidOutcome implements BidOutcomeListener {
    public final BidS2SBidResponse response;

    public S2sBidOutcome(BidS2SBidResponse response) {
        this.response = response;
    }

    @Override
    public void onWin(OptAdInfoInner info, OptAdInfoInner sourceInner) {
        String nUrl = response.getnUrl();
        String bUrl = response.getbUrl();
        // With no entry, or no adapter in the branch below, the URLs go out unmodified, and each
        // empty one is skipped.
        if (info == null) {
            if (!TextUtils.isEmpty(nUrl)) {
                NetworkHelper.INSTANCE.sendGet(nUrl);
            }
            if (!TextUtils.isEmpty(bUrl)) {
                NetworkHelper.INSTANCE.sendGet(bUrl);
            }
            return;
        }
        BaseActualAdAdapter adapter = AdapterFactory.getAdapter(info.getPlatformId());
        if (adapter == null) {
            if (!TextUtils.isEmpty(nUrl)) {
                NetworkHelper.INSTANCE.sendGet(nUrl);
            }
            if (!TextUtils.isEmpty(bUrl)) {
                NetworkHelper.INSTANCE.sendGet(bUrl);
            }
            return;
        }
        if (!TextUtils.isEmpty(nUrl)) {
            // The adapter gets the entry's real eCPM for both URLs.
            String url = adapter.getBidNUrl(nUrl, info, info.getRealEcpm());
            if (!TextUtils.isEmpty(url)) {
                NetworkHelper.INSTANCE.sendGet(url);
            }
        }
        if (!TextUtils.isEmpty(bUrl)) {
            String url = adapter.getBidBUrl(bUrl, info, info.getRealEcpm());
            if (!TextUtils.isEmpty(url)) {
                NetworkHelper.INSTANCE.sendGet(url);
            }
        }
    }

    @Override
    public void onLose(OptAdInfoInner info, OptAdInfoInner realInner, BidLoseReason reason) {
        // With no lUrl there is nothing to send, whatever the entry.
        if (TextUtils.isEmpty(response.getlUrl())) {
            return;
        }
        if (info == null) {
            NetworkHelper.INSTANCE.sendGet(response.getlUrl());
            return;
        }
        BaseActualAdAdapter adapter = AdapterFactory.getAdapter(info.getPlatformId());
        if (adapter == null) {
            NetworkHelper.INSTANCE.sendGet(response.getlUrl());
            return;
        }
        // The price given to the adapter is the entry's real eCPM plus 0.2, unless realInner is
        // given, in which case realInner's real eCPM is used. For example, 1.5 with no realInner
        // gives 1.7.
        double winCpm = info.getRealEcpm() + 0.2;
        if (realInner != null) {
            winCpm = realInner.getRealEcpm();
        }
        String url = adapter.getBidLUrl(response.getlUrl(), info, winCpm, reason);
        if (!TextUtils.isEmpty(url)) {
            NetworkHelper.INSTANCE.sendGet(url);
        }
    }
}
