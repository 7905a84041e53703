package skudetails;

/** Told which product (sku) a pay task is for, or null when none was found. */
public interface SkuDetailsListener {
    void onSkuDetailsResult(String sku);
}
