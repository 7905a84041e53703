package com.jalvator.ads.ad.data;

import java.util.List;

/** One priority group of a placement's waterfall. */
public class GroupData {
    private List<OptAdInfoInner> adList;

    public List<OptAdInfoInner> getAdList() {
        return adList;
    }
}
