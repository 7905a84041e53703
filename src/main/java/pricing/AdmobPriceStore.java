package pricing;

import com.jalvator.ads.admob.AdmobFillRateInstance;

import java.util.HashMap;

/**
 * The price each AdMob unit last filled or was paid at, which the loaders use as the next floor.
 * A load that fails at a floor at or below the stored price clears it.
 */
public final class AdmobPriceStore {

    private static final AdmobPriceStore INSTANCE = new AdmobPriceStore();

    public final HashMap<String, AdmobFillRateInstance> prices = new HashMap<>();

    public static AdmobPriceStore getInstance() {
        return INSTANCE;
    }

    public synchronized double getLastPrice(String adId) {
        AdmobFillRateInstance record = prices.get(adId);
        return record == null ? 0.0 : record.price;
    }

    /** The stored price times a factor (the callers take 60 to 75 % of it as a floor). */
    public double getScaledPrice(double factor, String adId) {
        return getLastPrice(adId) * factor;
    }

    public void recordLoaded(double cpm, String adId) {
        store(cpm, adId);
    }

    public void recordPaidValue(double value, String adId) {
        store(value, adId);
    }

    public synchronized void recordFailed(double cpm, String adId) {
        AdmobFillRateInstance record = prices.get(adId);
        if (record != null && record.price >= cpm) record.onResetPrice(0.0);
    }

    private synchronized void store(double price, String adId) {
        if (adId == null || price <= 0) return;
        AdmobFillRateInstance record = prices.get(adId);
        if (record == null) {
            record = new AdmobFillRateInstance(adId);
            prices.put(adId, record);
        }
        record.onResetPrice(price);
    }
}
