package com.jalvator.ads.optUtils;

import java.util.HashMap;

/**
 * The eCPM AdMob units earn, learnt from their paid events (each paid value is a per-mille price):
 * per key (an ad unit id, or the unit id and a mediated network as "id_network") the mean of the
 * values paid so far.
 */
public final class AdmobEcpmUtil {

    private static final AdmobEcpmUtil INSTANCE = new AdmobEcpmUtil();

    private final HashMap<String, double[]> sums = new HashMap<>();

    public static AdmobEcpmUtil getInstance() {
        return INSTANCE;
    }

    /** Adds a paid value under the key and answers the key's eCPM with it. */
    public synchronized double calculateEcpm(String key, double paidValue) {
        double[] sum = sums.get(key);
        if (sum == null) {
            sum = new double[2];
            sums.put(key, sum);
        }
        sum[0] += paidValue;
        sum[1] += 1;
        return sum[0] / sum[1];
    }

    /** The key's eCPM, 0 before any paid value. */
    public synchronized double getEcpm(String key) {
        double[] sum = sums.get(key);
        return sum == null ? 0.0 : sum[0] / sum[1];
    }
}
