package com.jalvator.ads.optBean.net;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.GroupData;

import java.util.List;

import app.model.RecordInfo;

/** The placement rules the SDK loads, one per placement id. */
public class AdPlacementData {
    private List<AdPlacementRule> rules;

    public List<AdPlacementRule> getRules() {
        return rules;
    }

    /** How one placement loads: its settings, its waterfall groups and where the rule came from. */
    public static class AdPlacementRule {
        private String placementId;
        private String ruleId;
        private String abtId;
        private String instanceIds;
        private ControllerData setting;
        private List<GroupData> groups;
        private RecordInfo adExtraInfo;

        public String getPlacementId() {
            return placementId;
        }

        public String getRuleId() {
            return ruleId;
        }

        public String getAbtId() {
            return abtId;
        }

        public String getInstanceIds() {
            return instanceIds;
        }

        public ControllerData getSetting() {
            return setting;
        }

        public List<GroupData> getGroups() {
            return groups;
        }

        public RecordInfo getAdExtraInfo() {
            return adExtraInfo;
        }
    }
}
