// Stand-in for TopOn's AdMob Splash adapter, of which the code reads the unit-group info.
package com.anythink.network.admob;

import com.anythink.core.common.g.bq;

public class AdmobATSplashAdapter {
    private final bq unitGroupInfo;

    public AdmobATSplashAdapter(bq unitGroupInfo) {
        this.unitGroupInfo = unitGroupInfo;
    }

    public bq getUnitGroupInfo() {
        return unitGroupInfo;
    }
}
