package placement;

import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The ad config: the rule of each placement, the global settings, and which report events are sent. */
public class AdPlacement {
    public List<AdPlacementData.AdPlacementRule> rules = new ArrayList<>();
    public GlobalConfig globalConfig;
    public Set<Integer> eventIds = new HashSet<>();
    public int localFlag;

    /** The rule of a placement; the rules carry no network type, so every network takes the same one. */
    public AdPlacementData.AdPlacementRule findRule(String placementId, int networkType) {
        for (AdPlacementData.AdPlacementRule rule : rules) {
            if (rule.getPlacementId() != null && rule.getPlacementId().equals(placementId)) return rule;
        }
        return null;
    }
}
