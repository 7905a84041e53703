package ads.topon;

import com.anythink.core.api.ATAdInfo;
import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/** The TopOn adapters' price helpers: network ids, the AdMob custom adapter mark, eCPMs and paid records. */
public final class ToponEcpm {
    private ToponEcpm() {
    }

    /** The SDK's platform id of a TopOn network firm id (-1 for a network the SDK does not know). */
    public static int mapNetworkFirmId(int networkFirmId) {
        switch (networkFirmId) {
            case 1:
                return 11;
            case 2:
                return 4;
            case 3:
                return 13;
            case 5:
                return 9;
            case 6:
                return 14;
            case 13:
                return 12;
            case 50:
                return 6;
            default:
                return -1;
        }
    }

    /** Whether the ad came from the app's own AdMob adapter for TopOn (its network info says so). */
    public static boolean hasAdmobCustomExt(Map<String, Object> extInfoMap) {
        return extInfoMap != null && "admob".equals(extInfoMap.get("custom"));
    }

    /**
     * The eCPM an AdMob adapter inside the ad holds: the ad info's adapter field (named by the
     * caller), then its unit group's "K". 0 when any of it is missing.
     */
    public static double readEcpmFromAdapter(Object ad, ATAdInfo info, String adapterField) {
        try {
            Field field = info.getClass().getDeclaredField(adapterField);
            field.setAccessible(true);
            Object adapter = field.get(info);
            if (adapter == null) return 0;
            Method unitGroup = adapter.getClass().getMethod("getUnitGroupInfo");
            Object group = unitGroup.invoke(adapter);
            if (group == null) return 0;
            Field ecpm = group.getClass().getDeclaredField("K");
            ecpm.setAccessible(true);
            return ecpm.getDouble(group);
        } catch (Throwable e) {
            return 0;
        }
    }

    /** An eCPM for the placement when none was read: the mean paid of the placement within the bounds, else the low bound. */
    public static double estimateEcpm(String placementId, double low, double high) {
        double mean = AdmobEcpmUtil.getInstance().getEcpm(placementId);
        if (!(mean > 0)) return low;
        return Math.max(low, Math.min(high, mean));
    }

    /** The paid record of an AdMob-served TopOn ad: its eCPM as an estimate in US dollars. */
    public static AdPaid toAdPaid(ATAdInfo info, int adType) {
        return new AdPaid(info.getEcpm(), "USD", 2, OptAdPlatform.getPlatFormName(4), adType,
                mapNetworkFirmId(info.getNetworkFirmId()), info.getAdsourceId());
    }
}
