// Stand-in for TradPlus's TPBaseAd: the network ad handed with a splash or native load.
package com.tradplus.ads.base.bean;

public class TPBaseAd {
}
