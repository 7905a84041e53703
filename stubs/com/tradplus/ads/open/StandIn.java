// Stand-in switches for the TradPlus stand-ins (not an SDK class): no-fill, the price, the network the fill names, and the loaded state.
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import standin.AdScreens;

public final class StandIn {
    public static boolean noFill;
    /** The eCPM of every stand-in ad, in USD. */
    public static double price = 1.0;
    /** The TradPlus network id a fill names (2: AdMob through TradPlus). */
    public static String networkId = "2";
    /** The eCPM of each ad unit that filled last, read by TPResult.handleMix. */
    public static final Map<String, Double> unitEcpm = new HashMap<>();

    private StandIn() {}

    /** The loaded state of one stand-in ad unit and the layer (bidding) callbacks of its one source. */
    public static final class Loader {
        public final String adUnitId;
        private LoadAdEveryLayerListener layerListener;
        private TPAdInfo info;

        public Loader(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public void setLayerListener(LoadAdEveryLayerListener listener) {
            layerListener = listener;
        }

        /** Posts the load: onFill runs with the ad's info after bidding ends, onNoFill with the error otherwise. */
        public void load(String unitId, Consumer<TPAdInfo> onFill, Consumer<TPAdError> onNoFill) {
            String unit = unitId != null ? unitId : adUnitId;
            AdScreens.post(() -> {
                LoadAdEveryLayerListener layer = layerListener;
                if (layer != null) layer.onAdStartLoad(unit);
                TPAdInfo attempt = new TPAdInfo(unit, networkId, price);
                if (layer != null) layer.onBiddingStart(attempt);
                if (noFill) {
                    TPAdError error = new TPAdError(3001, "no fill");
                    if (layer != null) layer.onBiddingEnd(attempt, error);
                    onNoFill.accept(error);
                    return;
                }
                if (layer != null) layer.onBiddingEnd(attempt, null);
                info = attempt;
                unitEcpm.put(unit, price);
                onFill.accept(info);
            });
        }

        public boolean isReady() {
            return info != null;
        }

        /** Takes the loaded ad for showing; null when none is loaded. */
        public TPAdInfo take() {
            TPAdInfo shown = info;
            info = null;
            return shown;
        }
    }
}
