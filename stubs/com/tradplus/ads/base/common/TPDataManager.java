// Stand-in for TradPlus's TPDataManager: keeps the network type the data center reports (a = its lookup callback).
package com.tradplus.ads.base.common;

public class TPDataManager {
    private int networkType;

    public static void a(TPDataManager manager, int code) {
        manager.networkType = code;
    }

    public int getNetworkType() {
        return networkType;
    }
}
