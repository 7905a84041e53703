package adload;

import com.jalvator.ads.ad.data.GroupData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.health.luna.CustomApp;

/** Builds and orders the load lists of the loaders. */
public final class AdListUtil {

    /** Per placement: whether a full load was asked for from outside. */
    public static final class ListState {
        public boolean pending;
    }

    public static HashMap<String, ListState> stateMap;

    /** A full load was asked for from outside (taken by the next check). */
    public static boolean reloadRequested;

    private AdListUtil() {
    }

    /**
     * The rule's instances in group order, each with its index, less those the mix limits hold back
     * (network unavailable, failing loads, too many requests, shown too often).
     */
    public static List<OptAdInfoInner> buildList(AdPlacementData.AdPlacementRule rule) {
        List<OptAdInfoInner> list = new ArrayList<>();
        if (rule == null || rule.getGroups() == null) return list;
        int index = 0;
        for (GroupData group : rule.getGroups()) {
            if (group.getAdList() == null) continue;
            for (OptAdInfoInner info : group.getAdList()) {
                info.setIndex(index++);
                if (CloudSmithPlatformLimit.isPlatformLimited(CustomApp.getContextWrapper(), info)
                        || CloudSmithLoadFailLimit.isLimited(CustomApp.getContextWrapper(), info)
                        || !CloudSmithShowLimit.isAllowed(CustomApp.getContextWrapper(), info)
                        || CloudSmithFrequencyLimit.getInstance().isOverFrequency(info)) {
                    continue;
                }
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Best weighted eCPM first. With AdMob loaded in parallel, the AdMob instances go last in their
     * configured order: the parallel branch loads them, not the chain.
     */
    public static void sortList(List<OptAdInfoInner> list, boolean admobParallel) {
        Collections.sort(list, (a, b) -> {
            if (admobParallel) {
                boolean aAdmob = a.getPlatformId() == 4;
                boolean bAdmob = b.getPlatformId() == 4;
                if (aAdmob != bAdmob) return aAdmob ? 1 : -1;
                if (aAdmob) return 0;
            }
            return Double.compare(b.getWeightEcpm(), a.getWeightEcpm());
        });
    }

    /** Records a load result of the instance (lite mix strategy, this process only). */
    public static void updateLoadResult(OptAdInfoInner info, boolean success) {
        MixStats stats = MixStats.get(info.getInstanceId());
        synchronized (stats) {
            if (success) {
                stats.loadFailsInRow = 0;
            } else {
                stats.loadFailsInRow++;
                stats.lastFailTime = System.currentTimeMillis();
            }
        }
    }
}
