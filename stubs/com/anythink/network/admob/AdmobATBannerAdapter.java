// Stand-in for TopOn's AdMob Banner adapter, of which the code reads the unit-group info.
package com.anythink.network.admob;

import com.anythink.core.common.g.bq;

public class AdmobATBannerAdapter {
    private final bq unitGroupInfo;

    public AdmobATBannerAdapter(bq unitGroupInfo) {
        this.unitGroupInfo = unitGroupInfo;
    }

    public bq getUnitGroupInfo() {
        return unitGroupInfo;
    }
}
