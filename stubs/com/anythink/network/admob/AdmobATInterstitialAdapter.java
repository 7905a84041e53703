// Stand-in for TopOn's AdMob Interstitial adapter, of which the code reads the unit-group info.
package com.anythink.network.admob;

import com.anythink.core.common.g.bq;

public class AdmobATInterstitialAdapter {
    private final bq unitGroupInfo;

    public AdmobATInterstitialAdapter(bq unitGroupInfo) {
        this.unitGroupInfo = unitGroupInfo;
    }

    public bq getUnitGroupInfo() {
        return unitGroupInfo;
    }
}
