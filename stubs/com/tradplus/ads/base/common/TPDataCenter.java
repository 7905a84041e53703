// Stand-in for TradPlus's TPDataCenter: the listener of the network-type lookup.
package com.tradplus.ads.base.common;

public class TPDataCenter {
    public interface OnTPNetworkTypeListener {
        void onResult(int code);
    }
}
