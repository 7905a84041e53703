/*
 * Converts the server bid response into a result map keyed by instance id and passes it to
 * S2sResultHandler, which marks the s2s side done. Each result that has bid data gets an
 * S2sBidOutcome wrapping that bid, so its notice URLs can be sent later on a win or loss. A failed
 * request reports an empty map rather than null, and either way the s2s side completes.
 */
package app.bidding;

import android.util.LongSparseArray;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.bid.bean.BidResponse;
import com.jalvator.ads.bid.bean.BidS2SBidResponse;
import com.jalvator.ads.bid.bean.BidS2SResultDataResponse;
import com.jalvator.ads.bid.bean.BidS2SResultResponse;
import com.jalvator.ads.optBean.net.AdBidReq;
import com.jalvator.ads.optBean.net.AdPlacementData;
import com.jalvator.ads.optLib.net.ApiException;

import app.model.RecordInfo;
import net.ResponseCallback;

public final class S2sBidCallback implements ResponseCallback {

    /**
     * Typed as the shared ResultCallback interface; each use casts it back to S2sResultHandler.
     */
    public final DeviceInfoCache.ResultCallback callback;
    public final AdPlacementData.AdPlacementRule rule;
    public final AdBidReq request;

    public S2sBidCallback(S2sResultHandler callback,
                   AdPlacementData.AdPlacementRule rule,
                   RecordInfo adExtraInfo,
                   AdBidReq req,
                   long startTimeStamp) {
        this.callback = callback;
        this.rule = rule;
        this.request = req;
    }

    @Override
    public void onSuccess(Object o) {
        // The network layer must pass a BidResponse here, or the cast throws ClassCastException.
        BidResponse bidResponse = (BidResponse) o;
        AdLog.d("bid", "[s2s] bid请求成功");
        if (callback == null) {
            return;
        }
        LongSparseArray<BidResult> results = new LongSparseArray<>();
        // Results without data or bid are skipped. An instance id that appears twice keeps the
        // later bid, since put replaces the earlier entry.
        if (bidResponse != null && bidResponse.getData() != null
                && bidResponse.getData().getResults() != null) {
            for (BidS2SResultResponse resultData : bidResponse.getData().getResults()) {
                if (resultData.getData() != null) {
                    BidS2SResultDataResponse bidData = resultData.getData();
                    if (bidData != null) {
                        String currency = bidData.getCur();
                        if (bidData.getBid() != null) {
                            BidS2SBidResponse bid = bidData.getBid();
                            BidResult result = new BidResult(
                                    bid.getPrice(),
                                    currency,
                                    bid.getPayload(),
                                    new S2sBidOutcome(bid)
                            );
                            results.put(resultData.getInstanceId(), result);
                        }
                    }
                }
            }
        }
        String placementKey = rule.getAdExtraInfo().placementKey;
        String traceInfo = request.toString();
        long costMs = System.currentTimeMillis();
        ((S2sResultHandler) callback).onResults(results);
    }

    @Override
    public void onFailure(ApiException e) {
        AdLog.d("bid", "[s2s] bid请求异常：" + e.getMessage());
        // A failure still completes the s2s side, with no results added.
        if (callback != null) {
            ((S2sResultHandler) callback).onResults(new LongSparseArray<BidResult>());
        }
    }
}
