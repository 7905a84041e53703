/*
 * Shapes the JSON body of a bid request: a list of BidData, one entry per bidding instance, plus
 * one Metadata that describes the app and the device. Gson serialises the private fields directly.
 * A field marked @SerializedName uses that name as its JSON key, and every other field uses its
 * field name. The setters only fill fields, and toString renders the whole object as JSON.
 */
package com.jalvator.ads.optBean.net;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A server-side bid request: one entry per bidding instance and the device it is for. */
public class AdBidReq {
    public static class BidData {
        /**
         * The JSON keys here differ from the field names: buyer_uid, instance_id, placement_key, w
         * and h.
         */
        @SerializedName("buyer_uid")
        private String buyerUid;
        @SerializedName("instance_id")
        private long instanceId;
        @SerializedName("placement_key")
        private String placementKey;
        /**
         * Primitive fields are always written. A width that was never set goes out as "w":0.
         */
        @SerializedName("w")
        private int width;
        @SerializedName("h")
        private int height;

        public void setBuyerUid(String buyerUid) {
            this.buyerUid = buyerUid;
        }

        public void setInstanceId(long instanceId) {
            this.instanceId = instanceId;
        }

        public void setPlacementKey(String placementKey) {
            this.placementKey = placementKey;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Keys are the field names, except api_level, placement_id, rule_id and abt_id.
     */
    public static class Metadata {
        private int test;
        private String ifa;
        private String make;
        private String model;
        private int w;
        private int h;
        private String appv;
        private String osv;
        @SerializedName("api_level")
        private int apiLevel;
        private String bundle;
        private String carrier;
        private String mccmnc;
        private String connectiontype;
        private int coppa;
        @SerializedName("placement_id")
        private String placementId;
        @SerializedName("rule_id")
        private String ruleId;
        @SerializedName("abt_id")
        private String abtId;

        public void setTest(int test) {
            this.test = test;
        }

        public void setIfa(String ifa) {
            this.ifa = ifa;
        }

        public void setMake(String make) {
            this.make = make;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setW(int w) {
            this.w = w;
        }

        public void setH(int h) {
            this.h = h;
        }

        public void setAppv(String appv) {
            this.appv = appv;
        }

        public void setOsv(String osv) {
            this.osv = osv;
        }

        public void setApiLevel(int apiLevel) {
            this.apiLevel = apiLevel;
        }

        public void setBundle(String bundle) {
            this.bundle = bundle;
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }

        public void setMccmnc(String mccmnc) {
            this.mccmnc = mccmnc;
        }

        public void setConnectiontype(String connectiontype) {
            this.connectiontype = connectiontype;
        }

        public void setCoppa(int coppa) {
            this.coppa = coppa;
        }

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }

        public void setAbtId(String abtId) {
            this.abtId = abtId;
        }
    }

    /**
     * Null until setBids. Gson's default instance leaves null fields out, so an unset list or
     * metadata is omitted from the JSON rather than written as null.
     */
    private List<BidData> bids;
    private Metadata metadata;

    /**
     * Returns the list itself, not a copy.
     */
    public List<BidData> getBids() {
        return bids;
    }

    public void setBids(List<BidData> bids) {
        this.bids = bids;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public String toString() {
        // A default Gson: compact output, and null fields skipped.
        return new Gson().toJson(this);
    }
}
