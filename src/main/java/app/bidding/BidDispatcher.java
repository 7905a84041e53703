/*
 * Splits a placement's ad entries into two bidding paths and starts both. Entries with bid type 1
 * go into one server bid request, and entries with bid type 2 go to a BidRequestTask run on
 * TaskExecutor. Both paths report into the same BidSession through S2sResultHandler and
 * C2sResultHandler. Those handlers merge results keyed by instance id and call session.deliver
 * once session.isComplete() holds. The server request carries a bidding token per entry plus
 * device metadata, and device values are read once into DeviceInfoCache while holding its lock. If
 * neither path has entries, the session gets an empty map at once.
 */
package app.bidding;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LongSparseArray;

import com.blankj.utilcode.util.NetworkUtils;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;
import com.jalvator.ads.optBean.net.AdBidReq;
import com.jalvator.ads.optBean.net.AdPlacementData;
import com.jalvator.ads.optUtils.AdIdUtil;

import java.util.ArrayList;

import mediation.AdapterFactory;
import api.BidApiProvider;
import app.debug.AdPlatformSettings;
import app.model.RecordInfo;
import com.health.luna.CustomApp;
import executor.TaskExecutor;
import request.RequestHelper;

public final class BidDispatcher {

    private static final String TAG = "bid";

    /**
     * Returns once both sides are started, and results reach the session later through the
     * handlers; a null rule or empty request may end the s2s side synchronously inside this call.
     * list must not be null, and entries whose bid type is neither 1 nor 2 are ignored.
     */
    public static void dispatch(AdPlacementData.AdPlacementRule rule,
                                ArrayList<OptAdInfoInner> list,
                                BidSession session) {
        Context context = CustomApp.getContextWrapper();
        final ArrayList<OptAdInfoInner> s2sAdList = new ArrayList<>();
        final ArrayList<OptAdInfoInner> c2sAdList = new ArrayList<>();
        for (OptAdInfoInner info : list) {
            if (info.getBidType() == 1) {
                s2sAdList.add(info);
            } else if (info.getBidType() == 2) {
                c2sAdList.add(info);
            }
        }

        // With no biddable entries no handler is ever created, so the session is completed here
        // with an empty map instead of waiting.
        if (s2sAdList.isEmpty() && c2sAdList.isEmpty()) {
            session.deliver(new LongSparseArray<BidResult>());
            return;
        }

        // Set before either side starts, so whichever handler finishes first checks isComplete
        // against the sides actually in play; a side with no entries is marked not expected.
        session.s2sExpected.set(!s2sAdList.isEmpty());
        session.c2sExpected.set(!c2sAdList.isEmpty());

        s2s:
        if (!s2sAdList.isEmpty()) {
            final DeviceInfoCache cache = DeviceInfoCache.INSTANCE;
            final S2sResultHandler s2sCallback = new S2sResultHandler(session);
            // A missing rule or placementKey ends the s2s side with null results. The break here
            // skips only the rest of the s2s block.
            if (rule == null || TextUtils.isEmpty(rule.getAdExtraInfo().placementKey)
                    || s2sAdList.isEmpty()) {
                s2sCallback.onResults(null);
                break s2s;
            }
            // Extra info comes from the first s2s entry only and is handed to S2sBidCallback
            // together with the request.
            RecordInfo adExtraInfo = null;
            if (s2sAdList.size() > 0) {
                OptAdInfoInner inner = s2sAdList.get(0);
                if (inner != null) {
                    adExtraInfo = inner.getAdExtraInfo();
                }
            }

            AdBidReq biddingRequest = null;
            if (!s2sAdList.isEmpty()) {
                biddingRequest = new AdBidReq();
                final ArrayList<AdBidReq.BidData> bidDataList = new ArrayList<>();
                final AdBidReq.Metadata metadata = new AdBidReq.Metadata();
                biddingRequest.setBids(bidDataList);
                biddingRequest.setMetadata(metadata);
                // Both flags are gathered across all entries in the loop and decide the metadata
                // test flag further down.
                boolean hasTestPlatform = false;
                boolean forceReal = false;
                for (OptAdInfoInner inner : s2sAdList) {
                    if (inner.getBidType() != 1) {
                        continue;
                    }
                    // An entry with platform id 12 anywhere in the list forces the test flag to 0,
                    // even in test mode.
                    if (inner.getPlatformId() == 12) {
                        forceReal = true;
                    }
                    if (AdPlatformSettings.isDebugPlatform(inner.getPlatformId())) {
                        hasTestPlatform = true;
                    }
                    // Entries whose platform has no adapter, no bid config or an empty bidding
                    // token are left out of the request. They still count toward hasTestPlatform
                    // and forceReal, because those checks run first.
                    BaseActualAdAdapter adapter = AdapterFactory.getAdapter(inner.getPlatformId());
                    String buyerUid = null;
                    if (adapter != null) {
                        final BaseBidConfig config = adapter.getBaseBidConfig();
                        if (config != null) {
                            buyerUid = config.getBiddingToken(context);
                        }
                    }
                    if (TextUtils.isEmpty(buyerUid)) {
                        continue;
                    }
                    AdBidReq.BidData b = new AdBidReq.BidData();
                    b.setBuyerUid(buyerUid);
                    b.setInstanceId(inner.getInstanceId());
                    b.setPlacementKey(rule.getAdExtraInfo().placementKey);
                    // Creative size requested per ad type
                    switch (inner.getAdType()) {
                        case 1:
                            b.setWidth(320);
                            b.setHeight(50);
                            break;
                        case 8:
                            b.setWidth(300);
                            b.setHeight(250);
                            break;
                        case 3:
                            b.setWidth(1200);
                            b.setHeight(627);
                            break;
                        // Any ad type other than 1, 8 or 3 asks for 768x1024; for example, ad type
                        // 8 asks for 300x250.
                        default:
                            b.setWidth(768);
                            b.setHeight(1024);
                            break;
                    }
                    bidDataList.add(b);
                }
                // Metadata is filled only when at least one entry produced a bid; otherwise the
                // empty bids list leads to the null result below.
                if (bidDataList.size() > 0) {
                    // The test flag is 1 only when test mode is on or a debug platform is present
                    // and no platform-12 entry was seen. For example, test mode with platforms {3,
                    // 12} gives 0, and test mode with {3} gives 1; with neither condition it is 0.
                    boolean testMode = AdPlatformSettings.isTestMode();
                    if (testMode || hasTestPlatform) {
                        if (forceReal) {
                            metadata.setTest(0);
                        } else {
                            metadata.setTest(1);
                        }
                    } else {
                        metadata.setTest(0);
                    }
                    // Every device value is read under the cache's monitor, so concurrent
                    // dispatches see one lazily filled value. The advertising id is read through
                    // AdIdUtil on every dispatch and is not kept in the cache.
                    synchronized (cache) {
                        metadata.setIfa(AdIdUtil.getAdId());
                    }
                    String make = android.os.Build.BRAND;
                    metadata.setMake(make);
                    String model = android.os.Build.MODEL;
                    metadata.setModel(model);

                    int w;
                    synchronized (cache) {
                        // A width of 0 or less means it has not been read yet: the system display
                        // metrics fill it once and later calls reuse it. The height below works
                        // the same way.
                        if (cache.width <= 0) {
                            final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                            cache.width = metrics.widthPixels;
                        }
                        w = cache.width;
                    }
                    metadata.setW(w);

                    int h;
                    synchronized (cache) {
                        if (cache.height <= 0) {
                            final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                            cache.height = metrics.heightPixels;
                        }
                        h = cache.height;
                    }
                    metadata.setH(h);
                    metadata.setAppv(AdPlatformSettings.getAppVersion(context));
                    String osv = android.os.Build.VERSION.RELEASE;
                    metadata.setOsv(osv);
                    int sdkInt = Build.VERSION.SDK_INT;
                    metadata.setApiLevel(sdkInt);
                    String pkgName;
                    synchronized (cache) {
                        // Empty strings count as unset, so a package name, carrier or operator
                        // code that reads back empty is queried again on the next dispatch.
                        if (TextUtils.isEmpty(cache.packageName)) {
                            cache.packageName = context.getPackageName();
                        }
                        pkgName = cache.packageName;
                    }
                    metadata.setBundle(pkgName);

                    String carrier;
                    synchronized (cache) {
                        if (TextUtils.isEmpty(cache.carrier)) {
                            final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                            cache.carrier = manager.getNetworkOperatorName();
                        }
                        carrier = cache.carrier;
                    }
                    metadata.setCarrier(carrier);

                    String mccmnc;
                    synchronized (cache) {
                        if (TextUtils.isEmpty(cache.mccmnc)) {
                            final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                            cache.mccmnc = manager.getNetworkOperator();
                        }
                        mccmnc = cache.mccmnc;
                    }
                    metadata.setMccmnc(mccmnc);
                    // The ordinal of the utility's network type is mapped to the request's
                    // connection-type codes. Ordinals 0 to 5 have fixed codes and any other
                    // ordinal sends "0". The mapping follows the enum's declaration order, so a
                    // reordered enum changes the codes sent.
                    int netWorkTypeOrdinal = NetworkUtils.getNetworkType().ordinal();
                    String houseNetWorkType;
                    switch (netWorkTypeOrdinal) {
                        case 0:
                            houseNetWorkType = "1";
                            break;
                        case 1:
                            houseNetWorkType = "2";
                            break;
                        case 2:
                            houseNetWorkType = "7";
                            break;
                        case 3:
                            houseNetWorkType = "6";
                            break;
                        case 4:
                            houseNetWorkType = "5";
                            break;
                        case 5:
                            houseNetWorkType = "4";
                            break;
                        default:
                            houseNetWorkType = "0";
                            break;
                    }
                    metadata.setConnectiontype(houseNetWorkType);
                    metadata.setCoppa(0);
                    // rule is non-null here, because the null case already left the labeled block.
                    metadata.setPlacementId(rule.getAdExtraInfo().placementKey);
                    metadata.setRuleId(rule.getRuleId());
                    metadata.setAbtId(rule.getAbtId());

                }
            }

            // The request is sent only when at least one bid entry was built, and S2sBidCallback
            // later converts the response for s2sCallback. An empty request ends the s2s side with
            // null, which marks it done without adding results.
            if (biddingRequest != null && !biddingRequest.getBids().isEmpty()) {
                final long startTimeStamp = System.currentTimeMillis();
                AdLog.d(TAG, "[s2s] bid开始请求");
                RequestHelper.subscribe(BidApiProvider.getInstance().api.requestBid(biddingRequest),
                        new S2sBidCallback(s2sCallback, rule, adExtraInfo, biddingRequest, startTimeStamp));
            } else {
                AdLog.d(TAG, "[s2s] bid请求包体为空");
                s2sCallback.onResults(null);
            }
        }

        if (!c2sAdList.isEmpty()) {
            // Double-checked creation of the shared BidHolder. The field is volatile, so the
            // unsynchronized first check sees a fully built instance.
            if (BidHolder.instance == null) {
                synchronized (BidHolder.class) {
                    if (BidHolder.instance == null) {
                        BidHolder.instance = new BidHolder();
                    }
                }
            }
            // A null rule gives the task a null placement key rather than ending the c2s side.
            String placementKey = rule == null ? null : rule.getAdExtraInfo().placementKey;
            C2sResultHandler c2sCallback = new C2sResultHandler(session);
            if (c2sAdList.isEmpty()) {
                c2sCallback.onResults(null);
            } else {
                AdLog.d(TAG, "[c2s] bid开始请求");
                // The task reports through c2sCallback once every instance finishes or times out,
                // or as soon as a platform fails to initialise.
                TaskExecutor.execute(new BidRequestTask(placementKey, c2sAdList, c2sCallback));
            }
        }
    }
}
