// Stand-in for TradPlus's TPResult: ranks entries by eCPM, highest first; an ad unit ranks at the eCPM its last fill had.
package com.tradplus.ads.mgr;

import com.tradplus.ads.base.bean.MixAdInfo;
import com.tradplus.ads.open.StandIn;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TPResult {
    public List<MixAdInfo> handleMix(List<MixAdInfo> infos) {
        List<MixAdInfo> sorted = new ArrayList<>(infos);
        sorted.sort(Comparator.comparingDouble(TPResult::rankEcpm).reversed());
        return sorted;
    }

    private static double rankEcpm(MixAdInfo info) {
        if (info.getAdUnitId() == null) return info.getEcpm();
        Double ecpm = StandIn.unitEcpm.get(info.getAdUnitId());
        return ecpm != null ? ecpm : 0;
    }
}
