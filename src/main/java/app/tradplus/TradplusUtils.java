/*
 * Shared helpers for the Tradplus adapters: they map a network id to an internal platform id,
 * build revenue records, read preset strategies from app assets and estimate a unit's eCPM. The
 * eCPM estimate reads no price from the SDK. Instead it feeds TPResult.handleMix mixes of the unit
 * and priced probe bids, then reads where the unit lands in the sorted result. readStrategy
 * records an ad id in loadedAdIds whenever a strategy dir is set, and isLoadedAdId answers from
 * that set.
 */
package app.tradplus;

import android.content.Context;
import android.text.TextUtils;

import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform;
import com.tradplus.ads.base.bean.MixAdInfo;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.mgr.TPResult;

import config.AdConfigManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class TradplusUtils {

    /**
     * Filled by readStrategy before the asset is opened, so an id is marked even if its file is
     * missing. Nothing in this class removes entries.
     */
    public static final HashSet<String> loadedAdIds = new HashSet<>();

    /**
     * Maps a TradPlus network id string to an internal platform id, and any id not listed keeps
     * the default 22. For example, "2" gives 4 and "5" gives 22. The string must be non-null,
     * since a switch on null throws NullPointerException.
     */
    public static int getPlatformId(String adNetworkId) {
        int platformId = 22;
        switch (adNetworkId) {
            case "1":
                platformId = 11;
                break;
            case "2":
                platformId = 4;
                break;
            case "7":
                platformId = 12;
                break;
            case "18":
                platformId = 14;
                break;
            case "19":
                platformId = 6;
                break;
            case "23":
                platformId = 13;
                break;
            case "48":
                platformId = 29;
                break;
            case "57":
                platformId = 19;
                break;
        }
        return platformId;
    }

    /**
     * Builds the revenue record for an impression. The value comes from the info's ecpm string and
     * is 0 if that is absent or unparsable. The precision code comes from ecpmPrecision: exact 1,
     * estimated 2, publisher_defined 3, anything else 0. Currency falls back to USD only when the
     * info itself is null.
     */
    public static AdPaid buildAdPaid(TPAdInfo tpAdInfo, int adType) {
        String adNetworkId = tpAdInfo != null ? tpAdInfo.adNetworkId : "";
        int platformId = getPlatformId(adNetworkId);
        double valueMicros = 0;
        try {
            valueMicros = tpAdInfo != null && tpAdInfo.ecpm != null ? Double.parseDouble(tpAdInfo.ecpm) : 0;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        int precision = 0;
        if (tpAdInfo != null) {
            switch (tpAdInfo.ecpmPrecision) {
                case "exact":
                    precision = 1;
                    break;
                case "estimated":
                    precision = 2;
                    break;
                case "publisher_defined":
                    precision = 3;
                    break;
            }
        }
        // For platform 4 the impression's paid data overrides both values: paid_precision 1, 2, 3
        // becomes 2, 3, 1, and paid_valueMicros is divided by 1000 to six places, so 1234567 gives
        // 1234.567. The value is parsed before either is applied, so a missing or non-numeric
        // value keeps the ecpm-based pair.
        if (platformId == 4 && tpAdInfo != null) {
            Map<String, Object> impPaidDataMap = tpAdInfo.impPaidData;
            if (impPaidDataMap != null) {
                try {
                    Integer paidPrecision = (Integer) impPaidDataMap.get("paid_precision");
                    Double paidValueMicros = Double.parseDouble(String.valueOf(tpAdInfo.impPaidData.get("paid_valueMicros")));
                    if (paidPrecision != null) {
                        switch (paidPrecision) {
                            case 1:
                                precision = 2;
                                break;
                            case 2:
                                precision = 3;
                                break;
                            case 3:
                                precision = 1;
                                break;
                        }
                    }
                    if (paidValueMicros != null) {
                        valueMicros = BigDecimal.valueOf((double) paidValueMicros).divide(new BigDecimal(1000), 6, RoundingMode.HALF_UP).doubleValue();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        AdPaid adPaid = new AdPaid(valueMicros, tpAdInfo != null ? tpAdInfo.currencyName : "USD", precision,
                OptAdPlatform.getPlatFormName(22), adType, platformId, "");
        return adPaid;
    }

    public static boolean isLoadedAdId(String adId) {
        return loadedAdIds.contains(adId);
    }

    /**
     * Returns the asset named after the ad id inside the strategy dir as one string. Lines are
     * joined by newline, the trailing newline is dropped and every double quote is stripped.
     * Returns null when no dir is set, when the read fails before any text or when nothing is
     * left. An error after some lines keeps the part already read.
     */
    public static String readStrategy(Context context, String adId) {
        String tradplusLocalStrategyDir = AdConfigManager.getInstance().config.getTradplusLocalStrategyDir();
        if (tradplusLocalStrategyDir == null) {
            return null;
        }
        loadedAdIds.add(adId);
        String fileName = tradplusLocalStrategyDir + File.separator + adId;
        StringBuilder result = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            String line = "";
            while ((line = reader.readLine()) != null) {
                result.append(line).append('\n');
            }
            if (result.length() > 0) {
                // 去掉最后面的\n
                result = new StringBuilder(result.substring(0, result.length() - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String strategy = result.toString();
        strategy = strategy.replaceAll("\"", "");
        if (TextUtils.isEmpty(strategy)) {
            strategy = null;
        }
        return strategy;
    }

    /**
     * Estimates the unit's eCPM by ranking it against probe bids of known price, treating earlier
     * positions in handleMix's result as higher eCPM. Any throw yields 0.0.
     */
    public static double getEcpm(String adUnitId) {
        try {
            TPResult bidder = new TPResult();
            ArrayList<MixAdInfo> eraBidInfoList = new ArrayList<>();
            MixAdInfo eraBidInfo = new MixAdInfo();
            eraBidInfo.setAdUnitId(adUnitId);
            eraBidInfoList.add(eraBidInfo);
            double minRange = 0;
            double maxRange = 1000;
            MixAdInfo tempBidInfo;
            // 以高ecpm投排序的结果
            List<MixAdInfo> sortResultList;
            // First the window is widened: while the unit still sorts above a probe at maxRange,
            // the window shifts up by 1000, e.g. from [0,1000] to [1000,2000]. Probes added here
            // stay in the list for later rounds of this loop.
            while (true) {
                tempBidInfo = new MixAdInfo();
                tempBidInfo.setEcpm(maxRange);
                eraBidInfoList.add(tempBidInfo);
                sortResultList = bidder.handleMix(eraBidInfoList);
                // 此时自己的队列是第一个
                if (adUnitId.equals(sortResultList.get(0).getAdUnitId())) {
                    // ecpm范围扩大
                    maxRange += 1000;
                    minRange += 1000;
                } else {
                    break;
                }
            }
            double ecpm = 0;
            double precision = 0.001d;
            // Then the window is narrowed until it is at most 0.001 wide. Each round ranks the
            // unit against 11 probes a tenth of the window apart, from minRange to maxRange
            // inclusive, e.g. 0, 100 … 1000 for [0,1000].
            while (maxRange - minRange > precision) {
                eraBidInfoList = new ArrayList<>();
                eraBidInfoList.clear();
                eraBidInfo = new MixAdInfo();
                eraBidInfo.setAdUnitId(adUnitId);
                eraBidInfoList.add(eraBidInfo);
                double tempDiffEcpm = (maxRange - minRange) / 10;
                ArrayList<Double> tempEcpmRangeList = new ArrayList<>();
                for (int i = 0; i < 10 + 1; i++) {
                    tempEcpmRangeList.add(i * tempDiffEcpm + minRange);
                }

                for (Double tempEcpm : tempEcpmRangeList) {
                    tempBidInfo = new MixAdInfo();
                    tempBidInfo.setEcpm(tempEcpm);
                    eraBidInfoList.add(tempBidInfo);
                }
                sortResultList = bidder.handleMix(eraBidInfoList);
                int markIndex = -1;
                // 此时想要计算的bidInfo的索引
                for (int i = 0; i < sortResultList.size(); i++) {
                    if (adUnitId.equals(sortResultList.get(i).getAdUnitId())) {
                        markIndex = i;
                        break;
                    }
                }
                // Landing first gives maxRange and landing last gives minRange, and both end the
                // search. An index of -1 stops it with the last midpoint, or with 0 if no round
                // set one.
                if (markIndex == 0) {
                    // 自己的队列在第一个，返回最大范围的ecpm
                    ecpm = maxRange;
                    break;
                } else if (markIndex == sortResultList.size() - 1) {
                    // 自己的队列在最后一个，返回最小范围的ecpm
                    ecpm = minRange;
                    break;
                } else if (markIndex > 0) {
                    // 查找自己的队列的前面没使用的ecpm的数值
                    double minBidEcpm = sortResultList.get(markIndex - 1).getEcpm();
                    // 查找自己的队列的后面没使用的ecpm的数值
                    double maxBidEcpm = sortResultList.get(markIndex + 1).getEcpm();
                    // Between two probes the window becomes those neighbours. For example, the
                    // unit after 300 and before 200 gives [200,300] with a midpoint of 250, and
                    // the loop runs again.
                    minRange = maxBidEcpm;
                    maxRange = minBidEcpm;
                    ecpm = (minRange + maxRange) / 2;
                } else {
                    break;
                }
            }
            AdLog.d("third", "[Tradplus] [计算Ecpm] 最终返回 " + ecpm);
            return ecpm;
        } catch (Throwable t) {
            AdLog.d("third", "[Tradplus] [计算Ecpm] 计算异常 " + t.getMessage());
            return 0.0;
        }
    }
}
