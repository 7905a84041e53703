package com.jalvator.ads.admob;

/** What the dynamic floor probe learnt of an AdMob unit: the price it last filled at. */
public class AdmobFillRateInstance {
    public final String adId;
    public double price;
    public long updateTime;

    public AdmobFillRateInstance(String adId) {
        this.adId = adId;
    }

    /** A probe filled at this price: it becomes the unit's price. */
    public void onResetPrice(double price) {
        this.price = price;
        this.updateTime = System.currentTimeMillis();
    }
}
