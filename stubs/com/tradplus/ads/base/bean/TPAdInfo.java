// Stand-in for TradPlus's TPAdInfo: the filled ad's unit, network and price.
package com.tradplus.ads.base.bean;

import java.util.HashMap;
import java.util.Map;

public class TPAdInfo {
    public String tpAdUnitId;
    public String adNetworkId;
    public String ecpm;
    public String ecpmPrecision;
    public String currencyName;
    public Map<String, Object> impPaidData;

    public TPAdInfo(String tpAdUnitId, String adNetworkId, double ecpm) {
        this.tpAdUnitId = tpAdUnitId;
        this.adNetworkId = adNetworkId;
        this.ecpm = String.valueOf(ecpm);
        ecpmPrecision = "estimated";
        currencyName = "USD";
        impPaidData = new HashMap<>();
        // The network's paid event for one impression: micros of the currency, precision 1 (estimated).
        impPaidData.put("paid_valueMicros", (long) Math.round(ecpm * 1000));
        impPaidData.put("paid_precision", 1);
    }
}
