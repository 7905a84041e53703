package com.jalvator.ads.ad.data;

import java.util.List;

import app.bidding.BidResult;
import app.model.RecordInfo;
import app.model.RetryConfig;

/**
 * One ad instance of a placement rule: the network (platform id), its unit id, the configured
 * eCPM and weights, and, once a bid came back, the bid. The real eCPM is the bid's price when
 * there is one and the configured eCPM otherwise; the weighted eCPM is what the loaders sort and
 * compare by.
 */
public class OptAdInfoInner {

    /** How an AdMob instance takes part in dynamic floors. */
    public enum AdmobDynamicFlag {
        NONE, DYNAMIC, DYNAMIC_TEST
    }

    /** A network served through this instance (a mediation adapter's sub network). */
    public static class WrappedInstance {
        private int adnId;
        private int instanceId;
        private double ecpm;

        public int getAdnId() {
            return adnId;
        }

        public int getInstanceId() {
            return instanceId;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }
    }

    private int platformId;
    private long instanceId;
    private String adId;
    private int adType;
    private int adStyle;
    private String placementId;
    private int placementAdType;
    private int placementStrategyMode;
    private int bidType;
    private double ecpm;
    private double pureEcpm;
    private double cpmValueWeights;
    private double cpmValueForFloor;
    private int precision;
    private int index;
    private AdmobDynamicFlag admobDynamicFlag = AdmobDynamicFlag.NONE;
    private double admobDynamicWeight;
    private boolean admobDynamicFloor;
    private List<WrappedInstance> wrappedInstances;
    private RecordInfo adExtraInfo;
    private transient RetryConfig adExtraPlatformInfo;
    private transient BidResult bidInfo;

    public int getPlatformId() {
        return platformId;
    }

    public long getInstanceId() {
        return instanceId;
    }

    public String getAdId() {
        return adId;
    }

    public int getAdType() {
        return adType;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getPlacementAdType() {
        return placementAdType;
    }

    public int getPlacementStrategyMode() {
        return placementStrategyMode;
    }

    public int getBidType() {
        return bidType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getPureEcpm() {
        return pureEcpm;
    }

    public void setPureEcpm(double pureEcpm) {
        this.pureEcpm = pureEcpm;
    }

    public double getCpmValueWeights() {
        return cpmValueWeights;
    }

    public double getCpmValueForFloor() {
        return cpmValueForFloor;
    }

    public void setCpmValueForFloor(double cpmValueForFloor) {
        this.cpmValueForFloor = cpmValueForFloor;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public AdmobDynamicFlag getAdmobDynamicFlag() {
        return admobDynamicFlag;
    }

    public double getAdmobDynamicWeight() {
        return admobDynamicWeight;
    }

    public void setAdmobDynamicFloor(boolean admobDynamicFloor) {
        this.admobDynamicFloor = admobDynamicFloor;
    }

    public List<WrappedInstance> getWrappedInstances() {
        return wrappedInstances;
    }

    public RecordInfo getAdExtraInfo() {
        return adExtraInfo;
    }

    public RetryConfig getAdExtraPlatformInfo() {
        return adExtraPlatformInfo;
    }

    public void setAdExtraPlatformInfo(RetryConfig adExtraPlatformInfo) {
        this.adExtraPlatformInfo = adExtraPlatformInfo;
    }

    public BidResult getBidInfo() {
        return bidInfo;
    }

    public void setBidInfo(BidResult bidInfo) {
        this.bidInfo = bidInfo;
    }

    /** The bid's price when this instance bid, else the configured eCPM. */
    public double getRealEcpm() {
        return bidInfo != null ? bidInfo.price : ecpm;
    }

    public String getRealCurrency() {
        return bidInfo != null && bidInfo.currency != null ? bidInfo.currency : "USD";
    }

    /** A bid is an exact price (1); a configured eCPM keeps its own precision code. */
    public int getRealPrecision() {
        return bidInfo != null ? 1 : precision;
    }

    public double getReportEcpm() {
        return getRealEcpm();
    }

    /** The real eCPM times the configured weights; weights of 0 or less mean unweighted. */
    public double getWeightEcpm() {
        return cpmValueWeights > 0 ? getRealEcpm() * cpmValueWeights : getRealEcpm();
    }

    /** The bid's price, weighted as getWeightEcpm; 0 when this instance has no bid. */
    public double getWeightBidEcpm() {
        return bidInfo != null ? getWeightEcpm() : 0;
    }

    @Override
    public String toString() {
        return "OptAdInfoInner{platformId=" + platformId + ", instanceId=" + instanceId + ", adId=" + adId
                + ", adType=" + adType + ", bidType=" + bidType + ", ecpm=" + getRealEcpm() + "}";
    }
}
