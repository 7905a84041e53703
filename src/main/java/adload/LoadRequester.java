package adload;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.ArrayList;
import java.util.List;

import app.bidding.BidDispatcher;
import app.bidding.BidSession;

/**
 * The steps of a placement's load round that the loaders start: the load list of a rule, the bids
 * of its bidding instances, and the request count of the mix strategy.
 */
public final class LoadRequester {

    /** Hears the load list of a rule. */
    public interface Callback {
        void onAdsLoaded(List<OptAdInfoInner> loadedAds);
    }

    /** Hears the instances whose bids came back, best first. */
    public interface BidCallback {
        void onBidResult(List<OptAdInfoInner> list);
    }

    private LoadRequester() {
    }

    /** The list for the log: instance id, network and weighted eCPM of each entry. */
    public static String describe(List<OptAdInfoInner> list) {
        StringBuilder sb = new StringBuilder("[");
        if (list != null) {
            synchronized (list) {
                for (OptAdInfoInner info : list) {
                    if (sb.length() > 1) sb.append(", ");
                    sb.append(info.getInstanceId()).append('/').append(info.getPlatformId()).append('/').append(info.getWeightEcpm());
                }
            }
        }
        return sb.append(']').toString();
    }

    /** Builds the rule's load list and hands it to the callback (an empty list when building fails). */
    public static void requestLoadList(Context context, AdPlacementData.AdPlacementRule rule, Callback callback) {
        List<OptAdInfoInner> list;
        try {
            list = AdListUtil.buildList(rule);
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        callback.onAdsLoaded(list);
    }

    /** Starts the bids of the given instances; the callback hears the ones that bid. */
    public static void requestBids(Context context, AdPlacementData.AdPlacementRule rule, List<OptAdInfoInner> list, BidCallback callback) {
        ArrayList<OptAdInfoInner> bidList = new ArrayList<>(list);
        BidDispatcher.dispatch(rule, bidList, new BidSession(bidList, callback));
    }

    /** Counts a load request of the instance (mix strategy). */
    public static void request(OptAdInfoInner info) {
        MixStats.get(info.getInstanceId()).requests.add(System.currentTimeMillis());
    }
}
