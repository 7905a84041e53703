/*
 * Keeps the ad cache of one ad unit filled by running a load algorithm on background threads.
 * checkCache loads the placement rule and, using isCacheFull and needReload, either ends at once,
 * does a full reload through loadFully, or tops up through loadPartial. categorizeAds splits the
 * ordered pendingAds into bid entries, waterfall entries, platform-4 entries and one group per
 * platform key. runLoadFlow starts every group concurrently next to a bid phase, then
 * runSerialLoad retries bid and waterfall, and each phase blocks on bidLatch, which every chain of
 * load attempts counts down once through releaseLatch. finishLoad and endFlow clear the checking
 * flag, notify on the main thread and schedule the next check, so checks never overlap.
 */
package ad.mediation;

import com.health.luna.CustomApp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.collection.ArraySet;

import cache.CachedAd;
import app.bidding.BidOutcomeListener;
import app.bidding.BidResult;
import app.ads3.AdTaskRunnable;
import app.ads3.AckSubsListener;
import cache.AdCache;
import config.AdConfigManager;
import appcontext.AppContextHolder;
import app.callback3.DeferredActionRunnable;
import app.dispatch.UiEventRunnable;
import executor.TaskExecutor;
import pricing.AdmobPriceStore;
import listener.AdInstanceListener;
import app.thread.MainThread;
import app.model.RecordInfo;
import app.model.RetryConfig;
import app.observer.ViewTaskRunnable;
import ads.report.AdReporter;
import adload.AdListUtil;
import adload.LoadRequester;
import app.dispatch2.ForwardingCallback;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses supply createAdItem, which builds one loadable ad, and getCacheManager, whose
 * per-unit list this class reads and fills. getCacheManager is already called from the
 * constructor, so it must work before subclass fields are set.
 */
public abstract class CacheAdLoader<T extends CachedAd<?>, R extends AdCache<T>> {
    public static final int MODE_MIX = ControllerData.STRATEGY_MODE_MIX;
    public boolean autoLoad;
    public String sessionTag;
    public RecordInfo extraInfo;
    /**
     * Counts the branches still running in the current phase; each chain of load attempts, skipped
     * list or empty bid phase counts it down once, and the phase method awaits zero.
     */
    public CountDownLatch bidLatch;
    /**
     * Created only when a platform-26 list starts concurrently in parallel mode; PreBidRunnable
     * waits on it, and the price and failure callbacks count it down.
     */
    public CountDownLatch topOnLatch;
    /**
     * cacheCheckTask is the delayed recheck set by endFlow; stopWork, checkCache and endFlow
     * cancel it before replacing it.
     */
    public RunnableScheduledFuture<?> cacheCheckTask;
    /**
     * Scheduled by stopWork, cancelled at the start of every checkCache run.
     */
    public RunnableScheduledFuture<?> globalTimeoutTask;
    /**
     * Watchdog scheduled 50 s after a check starts and cancelled by endFlow.
     */
    public RunnableScheduledFuture<?> serialCheckTask;
    /**
     * Nine-second timer set by setCallback and cancelled by notifyCacheReady.
     */
    public RunnableScheduledFuture<?> preBidTimeoutTask;
    public OptAdLoadListener loadListener;
    /**
     * Next synthetic platform key given to a split platform-4 entry; categorizeAds resets it to
     * 2001 on every pass.
     */
    public int sortIndex = 2001;
    /**
     * Ordered candidate list of the latest load list; categorizeAds reads it, and isCacheFull
     * re-sorts it in place.
     */
    public final ArrayList<OptAdInfoInner> pendingAds = new ArrayList<>();
    /**
     * Entries that failed with error -2009, each at most once; loadPartial merges them back into
     * waterfallAds and clears the list.
     */
    public final ArrayList<OptAdInfoInner> failedAds = new ArrayList<>();
    public final ArrayList<OptAdInfoInner> bidAds = new ArrayList<>();
    public final ArrayList<OptAdInfoInner> waterfallAds = new ArrayList<>();
    public final ArrayList<OptAdInfoInner> admobAds = new ArrayList<>();
    /**
     * Holds only the last platform-4 entry, and only when parallel mode yields two or more;
     * runSerialLoad loads it with floor -3.0.
     */
    public final ArrayList<OptAdInfoInner> admobTailAds = new ArrayList<>();
    /**
     * One list per platform key, in the order of each key's first qualifying entry in pendingAds.
     */
    public final ArrayList groupedAds = new ArrayList<>();
    /**
     * Platform keys met in pendingAds, 1001 for bid entries included; isCacheFull compares its
     * size with the keys found in the cache.
     */
    public final ArraySet platformSet = new ArraySet<>();
    public Double maxBidEcpm;
    /**
     * The chained assignment sets both prices to 0.0.
     */
    public Double toponBidPrice = maxBidEcpm = 0.0;
    /**
     * 420000 ms is seven minutes; needReload asks for a full reload once this much time has passed
     * since lastFillTime.
     */
    public long cacheTimeoutMs = 420000L;
    public long lastFillTime = 0L;
    public final Object stateLock = new Object();
    public volatile boolean started = false;
    /**
     * Set only through compareAndSet in checkCache, so a second check while one runs is turned
     * away; cleared by endFlow and finishLoad.
     */
    public final AtomicBoolean checking = new AtomicBoolean(false);
    public final AtomicBoolean cacheReady = new AtomicBoolean(false);
    public final UUID requestId = UUID.randomUUID();
    public long lastLoadTime = 0L;
    /**
     * Reset at the start of each check and set by the first successful load; endFlow treats it as
     * the check's success.
     */
    public volatile boolean hasLoaded = false;
    public volatile OptAdInfoInner firstLoaded = null;
    /**
     * Instance ids of the last rule seen; needReload forces a reload when they change.
     */
    public String instanceIds = "";
    /**
     * Bit flags from the rule: bit 0 forces full reloads, bit 1 clear enables the two-cached-ads
     * checks, bit 2 splits platform-4 keys, bit 3 selects single-cache mode, bit 4 preload, bit 5
     * parallel mode, bit 6 is copied into extraParams.
     */
    public int configFlags = 0;
    /**
     * External non-auto checks that arrived while another check ran; endFlow replays them one at a
     * time.
     */
    public int retryCount = 0;
    /**
     * True until the first check runs, so the first check loads even when the cache already counts
     * as full.
     */
    public boolean firstCheck = false;
    public LoadCallback toponCallback = null;
    /**
     * Passed to every ad's load call; putExtra and loadAdList write into it.
     */
    public final HashMap extraParams = new HashMap<>();
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public final String adUnitId;

    public CacheAdLoader(String adUnitId) {
        this.firstCheck = true;
        this.adUnitId = adUnitId;
        R cacheManager = getCacheManager();
        ShowCheckListener listener = new ShowCheckListener(this, adUnitId);
        // Registering under the ad unit id lets the cache tell this loader when one of its ads is
        // consumed, so a recheck can start.
        cacheManager.consumeListeners.put(adUnitId, listener);
    }

    // Handles the end of one load attempt and, on failure, moves on to the next candidate of the list.
    public static void onLoadResult(CacheAdLoader loader, Context context, OptAdInfoInner adInfo, CachedAd cachedAd,
            List list, boolean success, boolean concurrent, int errorCode, int subErrorCode, String message,
            boolean bidding) {
        try {
            // The cache and listeners are updated before the chain moves on, so isCacheFull and
            // the skip checks of the next attempt see this result.
            loader.onLoadFinished(context, adInfo, cachedAd, success, errorCode, subErrorCode, message);
            if (success) {
                // A success ends the chain; the rest of the list is not tried.
                loader.releaseLatch();
            } else if (loader.pendingAds.contains(adInfo) || list.contains(adInfo)) {
                synchronized (loader.waterfallAds) {
                    loader.waterfallAds.remove(adInfo);
                }
                synchronized (loader.pendingAds) {
                    loader.pendingAds.remove(adInfo);
                }
                // In parallel mode platform-4 entries stay in the list, and the check below
                // releases the latch for them instead of trying the next platform-4 entry.
                if (loader.isParallelMode()) {
                    if (adInfo.getPlatformId() != 4) {
                        list.remove(adInfo);
                    }
                } else {
                    list.remove(adInfo);
                }
                // Only -2009 failures are kept for retry by loadPartial; contains keeps each entry
                // once.
                if (errorCode == -2009 && !loader.failedAds.contains(adInfo)) {
                    loader.failedAds.add(adInfo);
                }
                if (!list.isEmpty() && (adInfo.getPlatformId() != 4 || !loader.isParallelMode())) {
                    // The next head is tried with no floor override (-1.0) and the same concurrent
                    // and bidding flags, keeping one latch count for the whole chain.
                    loader.loadAdList(context, list, -1.0, concurrent, bidding);
                } else {
                    loader.releaseLatch();
                }
            }
        } catch (Throwable e) {
            // Any failure in this handler still releases the count, so the waiting phase cannot
            // hang on it.
            loader.releaseLatch();
        }
    }

    public final void finishLoad(Context context) {
        boolean recheck;
        // In auto mode, when something loaded but the cache is still not full and holds no two
        // non-bid ads with one key, the flags are reset early so the checkCache at the end can
        // start a fresh check at once.
        if (hasLoaded && autoLoad && !isCacheFull() && !hasDuplicateNonBid()) {
            cacheReady.set(true);
            checking.set(false);
            recheck = true;
        } else {
            recheck = false;
        }
        try {
            // Each bid entry after the first non-null one is told it lost to that first entry;
            // errors here are ignored so the flow still ends.
            synchronized (pendingAds) {
                if (!pendingAds.isEmpty()) {
                    Iterator iterator = pendingAds.iterator();
                    OptAdInfoInner winner = null;
                    int index = 0;
                    while (iterator.hasNext()) {
                        OptAdInfoInner adInfo = (OptAdInfoInner) iterator.next();
                        if (adInfo == null) {
                            continue;
                        }
                        if (index == 0) {
                            winner = adInfo;
                        }
                        if (index > 0) {
                            BidResult bidInfo = adInfo.getBidInfo();
                            if (bidInfo != null) {
                                BidOutcomeListener outcome = bidInfo.outcome;
                                if (outcome != null) {
                                    outcome.onLose(adInfo, winner, BidLoseReason.LOST_TO_HIGHER_BIDDER);
                                }
                            }
                        }
                        index++;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // A started loader reports the time since lastLoadTime and notifies through endFlow; a
        // stopped one ends without notifying.
        if (started) {
            AdReporter.reportWaterfallResult(System.currentTimeMillis() - lastLoadTime, hasLoaded, extraInfo);
            endFlow(true, false);
        } else {
            endFlow(false, false);
        }
        if (recheck) {
            checkCache(true);
        }
    }

    /**
     * Must run after pendingAds is set and before runLoadFlow, which reads groupedAds, bidAds,
     * waterfallAds and admobAds; an empty pendingAds leaves the old lists as they were.
     */
    public final void categorizeAds() {
        if (pendingAds.isEmpty()) {
            return;
        }
        // Highest cached ecpm per platform key.
        HashMap maxEcpmByPlatform = new HashMap<>();
        List cachedAds = getCacheManager().get(adUnitId);
        synchronized (cachedAds) {
            // For each key the highest ecpm kept is the best cached ad; with cached ecpms 1.0 then
            // 3.0 for key 7, the map ends with 7 -> 3.0.
            for (CachedAd cachedAd : (List<CachedAd>) cachedAds) {
                int platformKey = getPlatformKey((T) cachedAd);
                double ecpm = cachedAd.getEcpm();
                if (maxEcpmByPlatform.containsKey(platformKey)) {
                    Double maxEcpm = (Double) maxEcpmByPlatform.get(platformKey);
                    if (maxEcpm != null && ecpm > maxEcpm) {
                        maxEcpmByPlatform.put(platformKey, ecpm);
                    }
                    continue;
                }
                maxEcpmByPlatform.put(platformKey, ecpm);
            }
        }
        sortIndex = 2001;
        groupedAds.clear();
        platformSet.clear();
        bidAds.clear();
        waterfallAds.clear();
        admobAds.clear();
        admobTailAds.clear();
        HashMap groupIndexByPlatform = new HashMap<>();
        synchronized (pendingAds) {
            // A copy is iterated so pendingAds is not walked while entries are changed.
            Iterator iterator = new ArrayList<>(pendingAds).iterator();
            int groupCount = 0;
            while (iterator.hasNext()) {
                OptAdInfoInner adInfo = (OptAdInfoInner) iterator.next();
                if (adInfo == null) {
                    continue;
                }
                // Bid-type-1 entries all go to bidAds under key 1001 and never join a group.
                if (adInfo.getBidType() == 1) {
                    platformSet.add(1001);
                    bidAds.add(adInfo);
                    continue;
                }
                int platformId;
                if (!isParallelMode()) {
                    waterfallAds.add(adInfo);
                    platformId = adInfo.getPlatformId();
                    // With bit 2 set, three platform-4 entries get keys 2001, 2002 and 2003; the
                    // key is stored in RetryConfig.retryCount so getPlatformKey finds it again on
                    // the cached ad.
                    boolean splitAdmob = (configFlags >> 2 & 1) == 1;
                    if (splitAdmob && platformId == 4) {
                        if (adInfo.getAdExtraPlatformInfo() == null) {
                            adInfo.setAdExtraPlatformInfo(new RetryConfig());
                        }
                        // Each Admob entry gets its own platform key.
                        platformId = sortIndex;
                        adInfo.getAdExtraPlatformInfo().retryCount = sortIndex;
                        sortIndex++;
                    }
                } else {
                    // Parallel mode keeps platform-4 entries out of waterfallAds and marks them
                    // for the dynamic floor computed in loadAdList.
                    platformId = adInfo.getPlatformId();
                    if (platformId == 4) {
                        adInfo.setAdmobDynamicFloor(true);
                        admobAds.add(adInfo);
                        AdLog.d("admob动态底价", "[" + adUnitId + "] 分离Admob，id:" + adInfo.getAdId());
                    } else {
                        waterfallAds.add(adInfo);
                    }
                }
                platformSet.add(platformId);
                // An entry whose key already has a cached ad at least as good is not grouped; with
                // 3.0 cached and a candidate weight ecpm of 2.5 it is skipped, at 3.5 it is
                // grouped.
                if (maxEcpmByPlatform.containsKey(platformId)) {
                    Double maxEcpm = (Double) maxEcpmByPlatform.get(platformId);
                    if (maxEcpm != null && adInfo.getWeightEcpm() <= maxEcpm) {
                        continue;
                    }
                }
                // In parallel mode platform-4 entries are loaded only through admobAds, never as a
                // group.
                if (platformId == 4 && isParallelMode()) {
                    continue;
                }
                // The first entry of a key opens a new group; later ones are appended to it, so
                // each group keeps the pending order.
                if (!groupIndexByPlatform.containsKey(platformId)) {
                    groupIndexByPlatform.put(platformId, groupCount);
                    ArrayList group = new ArrayList<>();
                    groupedAds.add(group);
                    group.add(adInfo);
                    groupCount++;
                    continue;
                }
                Integer groupIndex = (Integer) groupIndexByPlatform.get(platformId);
                if (groupIndex != null && groupIndex.intValue() < groupedAds.size()) {
                    ((List) groupedAds.get(groupIndex)).add(adInfo);
                }
            }
            // With admobAds [a, b, c] the tail is [c], which runSerialLoad loads when the cache is
            // still empty.
            if (isParallelMode() && admobAds.size() > 1) {
                admobTailAds.add((OptAdInfoInner) admobAds.get(admobAds.size() - 1));
            }
        }
    }

    /**
     * callback gets the bid result; when there are no bid entries or the loader is stopped it gets
     * (-1.0, -1) and the phase's latch count is released here.
     */
    public final void runBidPhase(Context context, AdPlacementData.AdPlacementRule rule, ResultCallback callback) {
        if (!bidAds.isEmpty() && started) {
            AdLog.d("algorithm", "[" + adUnitId + "] Bid 前Bid列表：" + LoadRequester.describe(bidAds));
            // The copy handed to the bid request is separate from bidAds, which categorizeAds may
            // clear.
            ArrayList bidList = new ArrayList<>(bidAds);
            AdLog.d("algorithm", "[" + adUnitId + "] bid分支，开始bid");
            LoadRequester.requestBids(context, rule, bidList, new AckSubsListener(this, bidList, callback, context));
            return;
        }
        AdLog.d("algorithm", new StringBuilder("[").append(adUnitId).append("] bid分支，无bid类型广告").toString());
        callback.onResult(-1.0, -1);
        releaseLatch();
    }

    public final void runLoadFlow(Context context, AdPlacementData.AdPlacementRule rule) {
        // Resets the clock that needReload compares with cacheTimeoutMs.
        cacheTimeoutMs = 420000L;
        lastFillTime = System.currentTimeMillis();
        // A one-element array so PreBidRunnable can record that the platform-4 load already
        // started.
        boolean[] admobLaunched = {false};
        ArrayList groups = groupedAds;
        // One count per group, one for the bid phase, and in parallel mode one more for the
        // platform-4 load before the waterfall; three groups in parallel mode give 5.
        int latchCount = groups.size() + 1;
        if (isParallelMode()) {
            latchCount++;
        }
        String adUnitId = this.adUnitId;
        if (latchCount > 0) {
            maxBidEcpm = 0.0;
            bidLatch = new CountDownLatch(latchCount);
            AdLog.d("algorithm", "[" + adUnitId + "] 开始全局并发，bid分支");
            // The first group headed by platform 26 starts before the bid phase, so its topOnLatch
            // exists before PreBidRunnable waits on it; only one such group exists because groups
            // are per key.
            for (List group : (ArrayList<List>) groups) {
                AdLog.d("algorithm", "[" + adUnitId + "] 开始全局并发，非bid分支，Topon优先");
                if (group != null && !group.isEmpty() && ((OptAdInfoInner) group.get(0)).getPlatformId() == 26) {
                    loadAdList(context, group, -1.0, true, false);
                    break;
                }
            }
            toponBidPrice = 0.0;
            runBidPhase(context, rule, new PreBidCallback(this, admobLaunched, context, rule));
            for (List group : (ArrayList<List>) groups) {
                AdLog.d("algorithm", "[" + adUnitId + "] 开始全局并发，非bid分支，非Topon");
                // The platform-26 group already started above and is not loaded twice.
                if (group != null && !group.isEmpty() && ((OptAdInfoInner) group.get(0)).getPlatformId() == 26) {
                    continue;
                }
                loadAdList(context, group, -1.0, true, false);
            }
            try {
                // Blocks until every group chain, the bid phase and the parallel platform-4 step
                // have counted down.
                bidLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // If the platform-4 load did not start before the groups finished, it runs now with its
        // own one-count latch, unless two platform-4 ads are already cached.
        if (isParallelMode() && !admobLaunched[0]) {
            if (hasDuplicateAdmob()) {
                AdLog.d("admob动态底价", "[" + adUnitId + "] 并行阶段后置非Bid类型Admob平台有两个了，Pass");
            } else {
                AdLog.d("admob动态底价", "[" + adUnitId + "] 并行阶段后置请求Admob，开始");
                bidLatch = new CountDownLatch(1);
                loadAdList(context, admobAds, -1.0, false, false);
                try {
                    bidLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                AdLog.d("admob动态底价", "[" + adUnitId + "] 并行阶段后置请求Admob，结束");
            }
        }
        AdLog.d("admob动态底价", "[" + adUnitId + "] 并行阶段结束");
        // When the cache is full the flow ends; otherwise a serial pass follows.
        if (!isCacheFull()) {
            AdLog.d("algorithm", "[" + adUnitId + "] 全局并发结束，库存不够，开始串行(bid独立)");
            // runSerialLoad blocks on latches, so on the main thread it is handed to TaskExecutor
            // instead of running here.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                runSerialLoad(context, rule);
            } else {
                TaskExecutor.execute(new CachePlacementRuleRetryTask(this, context, rule));
            }
        } else {
            AdLog.d("algorithm", "[" + adUnitId + "] 全局并发结束，库存够了或者非auto，结束");
            finishLoad(context);
        }
    }

    /**
     * Two counts cover the bid phase and the waterfall chain; parallel mode adds one for the
     * platform-4 load started from the bid callback.
     */
    public final void runSerialLoad(Context context, AdPlacementData.AdPlacementRule rule) {
        String adUnitId = this.adUnitId;
        AdLog.d("algorithm", "[" + adUnitId + "] 开始局部串行(bid独立)");
        if (isParallelMode()) {
            bidLatch = new CountDownLatch(3);
        } else {
            bidLatch = new CountDownLatch(2);
        }
        runBidPhase(context, rule, new ResultCallback() {
            @Override
            public final void onResult(double bidEcpm, int winnerPlatform) {
                CacheAdLoader<T, R> loader = CacheAdLoader.this;
                // Outside parallel mode this callback does nothing, so the latch gets two counts
                // only.
                if (!loader.isParallelMode()) {
                    return;
                }
                boolean duplicateAdmob = loader.hasDuplicateAdmob();
                String unitId = loader.adUnitId;
                if (duplicateAdmob) {
                    AdLog.d("admob动态底价", "[" + unitId + "] 串行阶段前置非Bid类型Admob平台有两个了，Pass");
                    loader.bidLatch.countDown();
                    return;
                }
                ArrayList waterfall = loader.waterfallAds;
                int size = waterfall.size();
                ArrayList admob = loader.admobAds;
                // The platform-4 floor is the higher of the waterfall head's real ecpm and the bid
                // ecpm; with a head of 2.0 and a bid of 1.5 the floor passed is 2.0.
                if (size > 0 && ((OptAdInfoInner) waterfall.get(0)).getRealEcpm() > bidEcpm) {
                    AdLog.d("admob动态底价", "[" + unitId + "] 串行阶段前置请求Admob，开始。  使用列表,bidEcpm：" + bidEcpm);
                    loader.loadAdList(context, admob, ((OptAdInfoInner) waterfall.get(0)).getRealEcpm(), false, false);
                    AdLog.d("admob动态底价", "[" + unitId + "] 串行阶段前置请求Admob，结束");
                } else {
                    AdLog.d("admob动态底价", "[" + unitId + "] 串行阶段前置请求Admob，开始。  使用bid,bidEcpm：" + bidEcpm);
                    loader.loadAdList(context, admob, bidEcpm, false, false);
                    AdLog.d("admob动态底价", "[" + unitId + "] 串行阶段前置请求Admob，结束");
                }
            }
        });
        // When two non-bid cached ads already share a key, the waterfall is skipped and its count
        // released.
        if (hasDuplicateNonBid()) {
            AdLog.d("algorithm", "[" + adUnitId + "] 非Bid类型同一平台有两个了，无需请求非Bid类型: " + adUnitId);
            releaseLatch();
        } else {
            StringBuilder builder = new StringBuilder("[").append(adUnitId).append("] 非Bid 总列表：");
            ArrayList waterfall = waterfallAds;
            AdLog.d("algorithm", builder.append(LoadRequester.describe(waterfall)).toString());
            loadAdList(context, waterfall, -1.0, false, false);
        }
        try {
            bidLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // An empty cache after the serial pass gets one more platform-4 attempt: -2.0 on the whole
        // list computes a floor from stored prices, -3.0 on the tail loads with floor 0.
        if (isParallelMode() && getCacheManager().get(adUnitId).size() == 0) {
            AdLog.d("admob动态底价", "[" + adUnitId + "] 没缓存，串行阶段补充请求Admob，开始");
            bidLatch = new CountDownLatch(1);
            ArrayList tailAds = admobTailAds;
            if (tailAds.isEmpty()) {
                loadAdList(context, admobAds, -2.0, false, false);
            } else {
                loadAdList(context, tailAds, -3.0, false, false);
            }
            try {
                bidLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            AdLog.d("admob动态底价", "[" + adUnitId + "] 没缓存，串行阶段补充请求Admob，结束");
        }
        AdLog.d("admob动态底价", "[" + adUnitId + "] 串行阶段结束");
        AdLog.d("algorithm", "[" + adUnitId + "] 局部串行结束");
        finishLoad(context);
    }

    /**
     * Loads only the list head; on failure onLoadResult removes it and calls this again with the
     * rest, so one list holds one latch count until it succeeds, runs out or is skipped. A null or
     * empty list, or a stopped loader, releases the count at once.
     */
    public final void loadAdList(Context context, List<OptAdInfoInner> list, double floorEcpm, boolean concurrent,
            boolean bidding) {
        if (list != null && !list.isEmpty() && started) {
            boolean useLastPrice = false;
            OptAdInfoInner head = list.get(0);
            // Concurrent loads with bit 1 clear are skipped once two cached ads reach the head's
            // weight ecpm; with cached 5, 4, 1 and a head of 3 the count reaches 2 at the second
            // ad and the load is skipped.
            if (concurrent) {
                // Skip when at least two cached ads already beat this candidate.
                boolean skip = false;
                if (head != null) {
                    if ((configFlags >> 1 & 1) == 0) {
                        List cachedAds = getCacheManager().get(adUnitId);
                        if (cachedAds.size() >= 2) {
                            Iterator iterator = cachedAds.iterator();
                            int higherCount = 0;
                            while (iterator.hasNext()) {
                                CachedAd cachedAd = (CachedAd) iterator.next();
                                if (head.getWeightEcpm() <= cachedAd.getEcpm()) {
                                    higherCount++;
                                }
                                if (higherCount > 1) {
                                    skip = true;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    skip = true;
                }
                if (skip) {
                    releaseLatch();
                    return;
                }
            }
            // A bid entry whose payload reads "not init" is not loaded, and its count is released.
            if (head.getBidInfo() != null && head.getBidInfo().payload != null
                    && head.getBidInfo().payload.equals("not init")) {
                releaseLatch();
                return;
            }
            if ((configFlags >> 6 & 1) == 1) {
                extraParams.put("arg_transparent_for_admob", Boolean.TRUE);
            } else {
                extraParams.put("arg_transparent_for_admob", Boolean.FALSE);
            }
            if (head.getPlatformId() == 26) {
                if (isParallelMode() && concurrent) {
                    AdLog.d("admob动态底价", "[" + adUnitId + "] Topon 启动等待");
                    // This latch lets PreBidRunnable wait for this entry's price before setting
                    // the platform-4 floor.
                    topOnLatch = new CountDownLatch(1);
                }
            } else {
                int platformId = head.getPlatformId();
                double floor = 0.0;
                // Platform 20 uses the second cached ecpm as floor when two or more are cached,
                // else the first, else 0.
                if (platformId == 20) {
                    List cachedAds = getCacheManager().get(adUnitId);
                    if (cachedAds.size() > 1) {
                        floor = ((CachedAd) cachedAds.get(1)).getEcpm();
                    } else if (cachedAds.size() > 0) {
                        floor = ((CachedAd) cachedAds.get(0)).getEcpm();
                    }
                    head.setCpmValueForFloor(floor);
                } else if (head.getPlatformId() == 4 && isParallelMode()) {
                    // Floors above -3.0 are computed; -3.0 itself, used for the tail in
                    // runSerialLoad, loads with floor 0.
                    if (floorEcpm > -3.0) {
                        List cachedAds = getCacheManager().get(adUnitId);
                        double baseEcpm;
                        if (cachedAds.size() > 0) {
                            baseEcpm = ((CachedAd) cachedAds.get(0)).getEcpm();
                        } else {
                            baseEcpm = 0.0;
                        }
                        // The base is the higher of the first cached ecpm (0 when the cache is
                        // empty) and the floor passed in.
                        if (floorEcpm > baseEcpm) {
                            baseEcpm = floorEcpm;
                        }
                        double floorPrice;
                        // A base under 50 is raised by 12 percent, otherwise by 10 percent: 10
                        // becomes 11.2 and 60 becomes 66.
                        if (baseEcpm < 50.0) {
                            floorPrice = baseEcpm * 1.12;
                            AdLog.d("admob动态底价", "缓存中的底价：" + floorPrice);
                        } else {
                            floorPrice = baseEcpm * 1.1;
                            AdLog.d("admob动态底价", "缓存中的底价：" + floorPrice);
                        }
                        if (floorPrice > 0.0) {
                            double lastPrice = AdmobPriceStore.getInstance().getLastPrice(head.getAdId());
                            // A higher stored last price for this ad id replaces the computed
                            // floor and turns off the weight step below.
                            if (lastPrice > floorPrice) {
                                useLastPrice = true;
                                floorPrice = lastPrice;
                            }
                        } else if (admobTailAds.isEmpty()) {
                            floorPrice = AdmobPriceStore.getInstance().getScaledPrice(0.75, head.getAdId());
                        } else {
                            floorPrice = AdmobPriceStore.getInstance().getScaledPrice(0.6, head.getAdId());
                        }
                        // The floor never goes below 0.01.
                        if (floorPrice < 0.01) {
                            floorPrice = 0.01;
                        }
                        // The dynamic weight scales only a computed floor; a floor of 2.24 with
                        // weight 0.9 becomes 2.016.
                        if (floorPrice > 0.01 && !useLastPrice && head.getAdmobDynamicWeight() > 1e-10) {
                            floorPrice *= head.getAdmobDynamicWeight();
                            AdLog.d("admob动态底价", "动态底价系数：" + head.getAdmobDynamicWeight() + " 乘上系数后的底价：" + floorPrice);
                        }
                        head.setCpmValueForFloor(floorPrice);
                    } else {
                        head.setCpmValueForFloor(0.0);
                    }
                }
            }
            AdLog.d("algorithm", "[" + adUnitId + "] 准备开始加载广告：" + head.getInstanceId());
            long startTime = System.currentTimeMillis();
            AppContextHolder.getInstance();
            CachedAd cachedAd = createAdItem(context, sessionTag, adUnitId, head);
            AdInstanceListener listener = new AdInstanceListener() {
                // Marks that this ad already reported a price, so onPaid notifies only the first
                // time.
                public boolean done = false;

                @Override
                public final void onAdRequestEnd() {
                    CacheAdLoader<T, R> loader = CacheAdLoader.this;
                    // The callback gets onStart once and is cleared, after which notifyCacheReady
                    // returns at once.
                    LoadCallback callback = loader.toponCallback;
                    if (callback != null) {
                        callback.onStart();
                        loader.toponCallback = null;
                    }
                }

                @Override
                public final void onPaid(double ecpm) {
                    StringBuilder builder = new StringBuilder("[");
                    CacheAdLoader<T, R> loader = CacheAdLoader.this;
                    AdLog.d("admob动态底价", builder.append(loader.adUnitId).append("]  topon bid结束").toString());
                    // maxBidEcpm keeps the best price reported in this run; runLoadFlow resets it
                    // to 0.0.
                    if (ecpm > loader.maxBidEcpm) {
                        loader.maxBidEcpm = ecpm;
                    }
                    // Counting down releases PreBidRunnable if it is waiting on this entry.
                    CountDownLatch latch = loader.topOnLatch;
                    if (latch != null) {
                        latch.countDown();
                    }
                    if (!done) {
                        done = true;
                        loader.notifyCacheReady();
                    }
                }

                @Override
                public final void onPriceUpdate(double ecpm) {
                    CacheAdLoader<T, R> loader = CacheAdLoader.this;
                    AdLog.d("admob动态底价", "[" + loader.adUnitId + "]  topon bid成功  ecpm:" + ecpm);
                    if (ecpm > loader.maxBidEcpm) {
                        loader.maxBidEcpm = ecpm;
                    }
                    loader.notifyCacheReady();
                    CountDownLatch latch = loader.topOnLatch;
                    if (latch != null) {
                        latch.countDown();
                    }
                    done = true;
                }

                @Override
                public final void close() {
                }

                @Override
                public final void onAdExpired() {
                    StringBuilder builder = new StringBuilder("[");
                    CacheAdLoader<T, R> loader = CacheAdLoader.this;
                    AdLog.d("admob动态底价", builder.append(loader.adUnitId).append("]  topon bid失败").toString());
                    CountDownLatch latch = loader.topOnLatch;
                    if (latch != null) {
                        latch.countDown();
                    }
                    loader.notifyCacheReady();
                    done = true;
                }

                @Override
                public final void onAdReady() {
                    CacheAdLoader loader = CacheAdLoader.this;
                    // The ad is put into the cache as soon as it reports ready, ahead of
                    // onLoadResult.
                    loader.getCacheManager().put(loader.adUnitId, cachedAd);
                }

                @Override
                public final void onAdClicked() {
                }

                @Override
                public final void onAdOpened() {
                }

                @Override
                public final void onAdLoadFailed(int errorCode, int subErrorCode, String message, String unitName) {
                    if (AppContextHolder.getInstance().isReportPlatform(head.getPlatformId())) {
                        AdReporter.reportEnquiryPriceResult(head, System.currentTimeMillis() - startTime, false);
                    }
                    BidResult bidInfo = head.getBidInfo();
                    if (bidInfo != null) {
                        BidOutcomeListener outcome = bidInfo.outcome;
                        // A bid entry is told it lost unless the error is -2009, in which case it
                        // is kept for retry.
                        if (outcome != null && errorCode != -2009) {
                            int size = list.size();
                            BidLoseReason reason = BidLoseReason.AD_LOAD_FAIL;
                            if (size > 0) {
                                outcome.onLose(head, list.get(0), reason);
                            } else {
                                outcome.onLose(head, null, reason);
                            }
                        }
                    }
                    // Chains to the next entry or releases the latch.
                    CacheAdLoader.onLoadResult(CacheAdLoader.this, context, head, null, list, false, concurrent, errorCode,
                            subErrorCode, message, bidding);
                    // A failed platform-26 load in the concurrent parallel phase also releases
                    // topOnLatch, so PreBidRunnable does not wait the full nine seconds.
                    if (head.getPlatformId() == 26) {
                        CacheAdLoader<T, R> loader = CacheAdLoader.this;
                        if (loader.isParallelMode() && concurrent) {
                            AdLog.d("admob动态底价", "[" + unitName + "]  topon bid结束2");
                            CountDownLatch latch = loader.topOnLatch;
                            if (latch != null) {
                                latch.countDown();
                            }
                        }
                    }
                }

                @Override
                public final void onAdShowStart() {
                }

                @Override
                public final void onAdShown(OptAdInfoInner adInfo) {
                    CacheAdLoader<T, R> loader = CacheAdLoader.this;
                    // A shown platform-22 ad triggers a recheck here, because ShowCheckListener
                    // ignores platform 22.
                    if (loader.autoLoad && loader.started && adInfo.getPlatformId() == 22) {
                        AdLog.d("algorithm", adInfo.getPlacementId() + " 展示成功Tradplus，准备重新检查");
                        MainThread.getInstance().runOnMainThread(new ViewTaskRunnable(CacheAdLoader.this, 21));
                    }
                    if (adInfo != null) {
                        BidResult bidInfo = adInfo.getBidInfo();
                        if (bidInfo != null && bidInfo.outcome != null) {
                            // The winner is reported with the list's second entry as runner-up, or
                            // null when the list has one entry.
                            if (list.size() > 1) {
                                bidInfo.outcome.onWin(adInfo, list.get(1));
                            } else {
                                bidInfo.outcome.onWin(adInfo, null);
                            }
                            AdReporter.reportEnquiryPriceWin(adInfo);
                        } else if (AppContextHolder.getInstance().isReportPlatform(adInfo.getPlatformId())) {
                            AdReporter.reportEnquiryPriceWin(adInfo);
                        }
                    }
                }

                @Override
                public final void onAdInteracted() {
                }

                @Override
                public final void onAdLoadSuccess(OptAdInfoInner adInfo) {
                    if (AppContextHolder.getInstance().isReportPlatform(adInfo.getPlatformId())) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        AdReporter.reportEnquiryPriceResult(head, elapsed, true);
                    }
                    // A success passes the cached ad so onLoadFinished can store it and end the
                    // chain.
                    CacheAdLoader.onLoadResult(CacheAdLoader.this, context, adInfo, cachedAd, list, true, concurrent, 0, 0,
                            "", bidding);
                }

                @Override
                public final void onAdVideoComplete() {
                }

                @Override
                public final void onAdShowFailed(OptAdInfoInner adInfo) {
                    CacheAdLoader<T, R> loader = CacheAdLoader.this;
                    if (loader.autoLoad && loader.started && adInfo.getPlatformId() == 22) {
                        AdLog.d("algorithm", adInfo.getPlacementId() + " 展示失败Tradplus，准备重新检查");
                        MainThread.getInstance().runOnMainThread(new UiEventRunnable(CacheAdLoader.this, 13));
                    }
                }
            };
            // Bid-type ads take their weight ecpm before loading; non-bid ads get theirs in
            // onLoadFinished.
            if (head.getBidType() != 0) {
                cachedAd.setEcpm(head.getWeightEcpm());
            }
            // The bidding flag is read later by isCacheFull and hasDuplicateNonBid.
            cachedAd.bidding = bidding;
            cachedAd.listener = listener;
            cachedAd.load(extraParams);
            return;
        }
        releaseLatch();
    }

    /**
     * Each call replaces the callback and restarts the nine-second TimeoutTask; notifyCacheReady
     * cancels that timer when a price or failure arrives.
     */
    public final void setCallback(LoadCallback callback) {
        toponCallback = callback;
        RunnableScheduledFuture<?> timeoutTask = this.preBidTimeoutTask;
        if (timeoutTask != null) {
            TaskExecutor.cancel(timeoutTask);
        }
        this.preBidTimeoutTask = TaskExecutor.schedule(new TimeoutTask(this, 1), 9L, TimeUnit.SECONDS);
    }

    public final boolean isStarted() {
        return started;
    }

    public final void destroy() {
        loadListener = null;
    }

    public final void stopWork() {
        // The ten-second global timeout is scheduled even when the loader was already stopped; the
        // next checkCache cancels it.
        globalTimeoutTask = TaskExecutor.schedule(new TimeoutTask(this, 0), 10L, TimeUnit.SECONDS);
        synchronized (stateLock) {
            if (started) {
                AdLog.d("algorithm", "[" + adUnitId + "] stopWork");
                RunnableScheduledFuture<?> checkTask = this.cacheCheckTask;
                if (checkTask != null) {
                    TaskExecutor.cancel(checkTask);
                }
                this.cacheCheckTask = null;
                // A running flow sees started as false, so loadAdList releases counts without
                // loading and endFlow schedules no further check.
                started = false;
            }
        }
    }

    public void putExtra(Object value, String key) {
        extraParams.put(key, value);
    }

    public final boolean isAutoMode() {
        return autoLoad;
    }

    /**
     * Holds stateLock while checkCache is queued; the check itself runs later on TaskExecutor,
     * internal marking checks started by the loader itself.
     */
    public final void startWork(boolean internal) {
        synchronized (stateLock) {
            if (!started) {
                started = true;
            }
            if (internal) {
                AdLog.d("algorithm", "[" + this.adUnitId + "] 内部startWork");
            } else {
                AdLog.d("algorithm", "[" + this.adUnitId + "] 外部startWork");
            }
            checkCache(internal);
        }
    }

    public boolean isLoadComplete() {
        return cacheReady.get();
    }

    /**
     * Runs the whole check on TaskExecutor; a stopped loader does nothing.
     */
    public final void checkCache(boolean internal) {
        Context appContext = CustomApp.getContextWrapper();
        TaskExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                CacheAdLoader<T, R> loader = CacheAdLoader.this;
                RunnableScheduledFuture timeoutTask = loader.globalTimeoutTask;
                if (timeoutTask != null) {
                    TaskExecutor.cancel(timeoutTask);
                }
                AdLog.d("algorithm", new StringBuilder("[").append(loader.adUnitId).append("] 调用检查缓存方法checkCache[自动模式]").toString());
                if (loader.started) {
                    // compareAndSet lets only one check run; a busy external call gets
                    // DelayedLoadEndTask on the main thread, and in non-auto mode is counted for
                    // replay by endFlow.
                    if (!loader.checking.compareAndSet(false, true)) {
                        AdLog.d("algorithm", new StringBuilder("[").append(loader.adUnitId).append("] 缓存模组检查缓存中断，在运行中").toString());
                        if (!internal) {
                            MainThread.getInstance().runOnMainThread(new DelayedLoadEndTask(loader, 0));
                        }
                        if (!internal && !loader.autoLoad) {
                            loader.retryCount++;
                        }
                    } else {
                        // Clears readiness and old timers, then arms a 50-second watchdog that
                        // endFlow cancels when the flow ends.
                        loader.cacheReady.set(false);
                        RunnableScheduledFuture checkTask = loader.cacheCheckTask;
                        if (checkTask != null) {
                            TaskExecutor.cancel(checkTask);
                        }
                        RunnableScheduledFuture serialTask = loader.serialCheckTask;
                        if (serialTask != null) {
                            TaskExecutor.cancel(serialTask);
                        }
                        loader.serialCheckTask = TaskExecutor.schedule(new DelayedReloadTask(loader, 0), 50L,
                                TimeUnit.SECONDS);
                        AdLog.d("algorithm", new StringBuilder("[").append(loader.adUnitId).append("] 开始检测缓存").toString());
                        // Per-check results start empty so endFlow reports only this check.
                        loader.hasLoaded = false;
                        loader.firstLoaded = null;
                        try {
                            AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance()
                                    .getPlacementRule(appContext, loader.adUnitId);
                            if (rule == null) {
                                AdLog.d("algorithm", "[" + loader.adUnitId + "] 获取配置异常");
                                loader.endFlow(true, false);
                            } else {
                                loader.sessionTag = rule.getAdExtraInfo().title;
                                loader.extraInfo = rule.getAdExtraInfo();
                                if (rule.getSetting() != null) {
                                    loader.configFlags = rule.getSetting().getBinaryConfig();
                                }
                                // Expired ads are removed before isCacheFull counts the cache.
                                loader.getCacheManager().clearExpired();
                                // With bit 4 set an external non-auto check always reloads fully,
                                // even when the cache is full.
                                if ((loader.configFlags >> 4 & 1) == 1 && !loader.autoLoad && !internal) {
                                    AdLog.d("algorithm", "[" + loader.adUnitId + "] 预载模式");
                                    loader.firstCheck = false;
                                    loader.loadFully(appContext, rule);
                                } else if (loader.isCacheFull() && !loader.firstCheck) {
                                    AdLog.d("algorithm", "[" + loader.adUnitId + "] 检测缓存时缓存已满，不进行加载，直接结束");
                                    // A full cache ends the check as loaded, notifying only
                                    // external callers.
                                    loader.endFlow(!internal, true);
                                } else {
                                    loader.firstCheck = false;
                                    if (loader.needReload(rule)) {
                                        AdLog.d("algorithm", "[" + loader.adUnitId + "] 缓存不满，需要完整加载");
                                        loader.loadFully(appContext, rule);
                                    } else {
                                        AdLog.d("algorithm", "[" + loader.adUnitId + "] 缓存不满，需要局部加载补充");
                                        loader.loadPartial(appContext, rule);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // Any error in the flow still ends it through endFlow, so checking is
                            // cleared and the next check can start.
                            e.printStackTrace();
                            AdLog.d("algorithm",
                                    "[" + loader.adUnitId + "] 算法流程报错：" + ThrowableLogHelper.exception(e));
                            loader.endFlow(true, false);
                        }
                    }
                }
            }
        });
    }

    public final void loadFully(Context context, AdPlacementData.AdPlacementRule rule) {
        AdLog.d("algorithm", "[" + adUnitId + "] 完整加载，开始获取加载列表");
        // The load list arrives through ForwardingCallback, which holds this loader, the context
        // and the rule.
        LoadRequester.requestLoadList(context, rule, new ForwardingCallback(this, context, 9, rule));
    }

    /**
     * Reuses the lists from the last categorizeAds instead of requesting a new load list.
     */
    public final void loadPartial(Context context, AdPlacementData.AdPlacementRule rule) {
        if (!failedAds.isEmpty()) {
            synchronized (waterfallAds) {
                // Failed entries return to the waterfall once each, and the list is sorted again
                // before the retry.
                for (OptAdInfoInner adInfo : (ArrayList<OptAdInfoInner>) failedAds) {
                    if (!waterfallAds.contains(adInfo)) {
                        waterfallAds.add(adInfo);
                    }
                }
                AdListUtil.sortList(waterfallAds, isParallelMode());
            }
            failedAds.clear();
        } else {
            synchronized (waterfallAds) {
                AdListUtil.sortList(waterfallAds, isParallelMode());
            }
        }
        // With no waterfall and no bid entries there is nothing to load, and the check ends
        // unnotified of success.
        if (waterfallAds.isEmpty() && bidAds.isEmpty()) {
            AdLog.d("algorithm", new StringBuilder("[").append(adUnitId).append("] 局部加载，没有可用的广告list").toString());
            endFlow(true, false);
            return;
        }
        int index = 0;
        // Indexes follow the current pendingAds order, starting at 0.
        for (OptAdInfoInner adInfo : (ArrayList<OptAdInfoInner>) pendingAds) {
            adInfo.setIndex(index);
            index++;
        }
        lastLoadTime = System.currentTimeMillis();
        // As in runLoadFlow, the blocking serial pass must not run on the main thread.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            runSerialLoad(context, rule);
        } else {
            TaskExecutor.execute(new CachePlacementRuleRetryTask(this, context, rule));
        }
    }

    public abstract CachedAd createAdItem(Context context, String tag, String adUnitId, OptAdInfoInner adInfo);

    public abstract R getCacheManager();

    /**
     * With bit 2 set, a platform-4 ad keyed 2002 maps to 2002; an ad with bid info and a non-zero
     * bid type maps to 1001; any other maps to its platform id.
     */
    public final int getPlatformKey(T cachedAd) {
        OptAdInfoInner adInfo = cachedAd.adInfo;
        int platformId = adInfo.getPlatformId();
        int key = (configFlags >> 2 & 1) == 1 && platformId == 4 && adInfo.getAdExtraPlatformInfo() != null
                ? adInfo.getAdExtraPlatformInfo().retryCount : platformId;
        // All bid entries share one key.
        return adInfo.getBidInfo() != null && adInfo.getBidType() != 0 ? 1001 : key;
    }

    /**
     * Sends toponCallback a price: the top cached ecpm raised to toponBidPrice, else
     * toponBidPrice, else maxBidEcpm times a random factor in [0.85, 0.95), so 2.0 becomes 1.7 to
     * 1.9; with none of these it calls onFinish.
     */
    public final void notifyCacheReady() {
        RunnableScheduledFuture<?> timeoutTask = this.preBidTimeoutTask;
        if (timeoutTask != null) {
            TaskExecutor.cancel(timeoutTask);
        }
        if (toponCallback == null) {
            return;
        }
        R cacheManager = getCacheManager();
        String adUnitId = this.adUnitId;
        List cachedAds = cacheManager.get(adUnitId);
        if (cachedAds.size() >= 1) {
            double price = ((CachedAd) cachedAds.get(0)).getEcpm();
            AdLog.d("algorithm", "[" + adUnitId + "] 有缓存，ToponCustom 缓存ecpm：" + price);
            if (toponBidPrice > price) {
                price = toponBidPrice;
            }
            AdLog.d("algorithm", "[" + adUnitId + "] 有缓存，ToponCustom 传价格：" + price);
            toponCallback.onPrice(price);
        } else if (toponBidPrice > 0.0) {
            toponCallback.onPrice(toponBidPrice);
        } else if (maxBidEcpm > 0.0) {
            double factor = new Random().nextDouble() * 0.1 + 0.85;
            AdLog.d("algorithm", "[" + adUnitId + "] 没有缓存，没有meta bid，ToponCustom 传admob bidding 随机值:" + factor);
            toponCallback.onPrice(maxBidEcpm * factor);
        } else {
            AdLog.d("algorithm", "[" + adUnitId + "] 没有缓存，没有meta bid，没有admob bidding 啥也没有传竞价失败");
            toponCallback.onFinish();
        }
    }

    /**
     * The checks run in order and the first decisive one wins; as a side effect pendingAds is
     * sorted in place.
     */
    public final boolean isCacheFull() {
        List cachedAds = getCacheManager().get(adUnitId);
        AdLog.d("algorithm", "[" + adUnitId + "] isCacheFull count: " + cachedAds.size());
        int size = cachedAds.size();
        boolean hasBid = true;
        // More than 22 cached ads always count as full.
        if (size > 22) {
            AdLog.d("algorithm", new StringBuilder("[").append(adUnitId)
                    .append("] isCacheFull 防止意外，库存大于22个，满: ").append(adUnitId).toString());
            return true;
        }
        double topEcpm;
        synchronized (pendingAds) {
            AdListUtil.sortList(pendingAds, isParallelMode());
            ArrayList pending = new ArrayList<>(pendingAds);
            boolean empty = pending.isEmpty();
            int bidCachedCount = 0;
            // topEcpm is the weight ecpm of the best pending entry, or -1.0 when none is pending.
            topEcpm = !empty ? ((OptAdInfoInner) pending.get(0)).getWeightEcpm() : -1.0;
            int bidIndex = 0;
            OptAdInfoInner bidAd;
            double bidEcpm;
            // Find the first bid entry in the pending list.
            while (true) {
                if (bidIndex >= pending.size()) {
                    bidAd = null;
                    bidEcpm = -1.0;
                    hasBid = false;
                    bidIndex = 0;
                    break;
                }
                bidAd = (OptAdInfoInner) pending.get(bidIndex);
                if (bidAd.getBidType() != 0) {
                    bidEcpm = bidAd.getWeightBidEcpm();
                    break;
                }
                bidIndex++;
            }
            double maxBidCachedEcpm = -1.0;
            // The best cached bid ecpm and the count of cached bid ads decide the bid rules below.
            for (CachedAd cachedAd : (List<CachedAd>) cachedAds) {
                if (cachedAd.bidding) {
                    if (cachedAd.getEcpm() > maxBidCachedEcpm) {
                        maxBidCachedEcpm = cachedAd.getEcpm();
                    }
                    bidCachedCount++;
                }
            }
            if (hasBid && bidEcpm > -1.0) {
                // A pending bid above the best cached bid means not full; a bid of 3.0 against a
                // cached 2.5 returns false.
                if (bidEcpm > maxBidCachedEcpm) {
                    return false;
                }
                // A bid entry ranked first needs two cached bid ads unless it is on a top
                // platform; a lower-ranked one needs one.
                if (bidIndex == 0 && bidCachedCount < 2 && !isTopPlatform(bidAd)) {
                    AdLog.d("algorithm", "[" + adUnitId + "] isCacheFull Bid 缓存不满，有Bid，Bid是第一名，需要两个Bid");
                    return false;
                }
                if (bidCachedCount < 1) {
                    AdLog.d("algorithm", "[" + adUnitId + "] isCacheFull Bid 缓存不满，有Bid，Bid不是第一名，需要一个Bid");
                    return false;
                }
            }
        }
        // Single-cache mode (bit 3) counts as full only when the best pending entry's ad id is
        // cached.
        if ((configFlags >> 3 & 1) == 1) {
            synchronized (cachedAds) {
                if (cachedAds.size() >= 1) {
                    for (CachedAd cachedAd : (List<CachedAd>) cachedAds) {
                        OptAdInfoInner adInfo = cachedAd.adInfo;
                        if (pendingAds.size() > 0 && ((OptAdInfoInner) pendingAds.get(0)).getAdId() != null
                                && ((OptAdInfoInner) pendingAds.get(0)).getAdId().equals(adInfo.getAdId())) {
                            AdLog.d("algorithm", "[" + adUnitId + "] isCacheFull 开启单一缓存模式，第一名在缓存中，缓存满:"
                                    + cachedAds.size() + ", 第一名是：" + ((OptAdInfoInner) pendingAds.get(0)).getAdId());
                            return true;
                        }
                    }
                }
            }
            if (pendingAds.size() > 0 && ((OptAdInfoInner) pendingAds.get(0)).getAdId() != null) {
                AdLog.d("algorithm", "[" + adUnitId + "] isCacheFull 开启单一缓存模式，第一名不在缓存中，缓存不满，第一名是："
                        + ((OptAdInfoInner) pendingAds.get(0)).getAdId());
            } else {
                AdLog.d("algorithm", new StringBuilder("[").append(adUnitId).append("] isCacheFull 开启单一缓存模式，第一名不在缓存中，缓存不满").toString());
            }
            return false;
        }
        Set platformKeys = new ArraySet<>();
        synchronized (cachedAds) {
            // With bit 1 clear, at least two cached and two pending: full when both of the first
            // two pending entries are cached, or the first one is cached twice.
            if ((configFlags >> 1 & 1) == 0 && cachedAds.size() >= 2 && pendingAds.size() >= 2) {
                boolean firstCached = false;
                boolean secondCached = false;
                for (CachedAd cachedAd : (List<CachedAd>) cachedAds) {
                    OptAdInfoInner adInfo = cachedAd.adInfo;
                    if (((OptAdInfoInner) pendingAds.get(0)).getAdId() != null
                            && ((OptAdInfoInner) pendingAds.get(0)).getAdId().equals(adInfo.getAdId())) {
                        if (firstCached) {
                            secondCached = true;
                        }
                        firstCached = true;
                    }
                    if (((OptAdInfoInner) pendingAds.get(1)).getAdId() != null
                            && ((OptAdInfoInner) pendingAds.get(1)).getAdId().equals(adInfo.getAdId())) {
                        secondCached = true;
                    }
                    if (firstCached && secondCached) {
                        AdLog.d("algorithm", "[" + adUnitId + "] isCacheFull 非必要不请求，待请求列表前两名，或者两个第一名在缓存里");
                        return true;
                    }
                }
            }
            int higherCount = 0;
            for (CachedAd cachedAd : (List<CachedAd>) cachedAds) {
                // Two cached ads at or above topEcpm make the cache full, but only when no failed
                // entries wait for retry.
                if (cachedAd.getEcpm() >= topEcpm) {
                    higherCount++;
                }
                if (higherCount >= 2 && failedAds.isEmpty()) {
                    AdLog.d("algorithm", "[" + adUnitId + "] isCacheFull 检测库存，已满，同一平台有两个");
                    return true;
                }
                platformKeys.add(getPlatformKey((T) cachedAd));
            }
            if (!pendingAds.isEmpty()) {
                boolean allTop = true;
                for (Object pending : pendingAds) {
                    if (!isTopPlatform((OptAdInfoInner) pending)) {
                        allTop = false;
                        break;
                    }
                }
                // When every pending entry is on a top platform, one cached ad is enough.
                if (allTop && cachedAds.size() >= 1) {
                    return true;
                }
            }
        }
        int platformCount = platformSet.size();
        // Full when the cached keys cover as many keys as platformSet holds and that is two or
        // more; a single-key set never passes this test.
        if (platformKeys.size() >= platformCount && platformCount >= 2) {
            AdLog.d("algorithm", new StringBuilder("[").append(adUnitId).append("] isCacheFull 检测库存，已满，每个平台均有一个").toString());
            return true;
        }
        AdLog.d("algorithm", new StringBuilder("[").append(adUnitId).append("] isCacheFull 检测库存，库存不够").toString());
        return false;
    }

    // Bit 5 of the binary config turns on the Admob dynamic floor mode.
    public final boolean isParallelMode() {
        return (configFlags >> 5 & 1) == 1;
    }

    /**
     * True once two cached ads have platform id 4.
     */
    public final boolean hasDuplicateAdmob() {
        List cachedAds = getCacheManager().get(adUnitId);
        Set platformIds = new ArraySet<>();
        for (CachedAd cachedAd : (List<CachedAd>) cachedAds) {
            int platformId = cachedAd.adInfo.getPlatformId();
            if (platformId != 4) {
                continue;
            }
            if (!platformIds.contains(platformId)) {
                platformIds.add(platformId);
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Bidding ads are ignored; with bit 2 set, split platform-4 ads have distinct keys and do not
     * count as duplicates.
     */
    public final boolean hasDuplicateNonBid() {
        List cachedAds = getCacheManager().get(adUnitId);
        Set platformKeys = new ArraySet<>();
        for (CachedAd cachedAd : (List<CachedAd>) cachedAds) {
            if (cachedAd.bidding) {
                continue;
            }
            int platformKey = getPlatformKey((T) cachedAd);
            if (!platformKeys.contains(platformKey)) {
                platformKeys.add(platformKey);
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Some ids count for any ad type; 35 and 14 only for ad types 2, 4 and 5, and 20 only for ad
     * type 4.
     */
    public final boolean isTopPlatform(OptAdInfoInner adInfo) {
        if (adInfo == null) {
            return false;
        }
        return adInfo.getPlatformId() == 10 || adInfo.getPlatformId() == 24 || adInfo.getPlatformId() == 12
                || adInfo.getPlatformId() == 22 || adInfo.getPlatformId() == 7 || adInfo.getPlatformId() == 23
                || adInfo.getPlatformId() == 17 || adInfo.getPlatformId() == 26
                || (adInfo.getPlatformId() == 35
                        && (adInfo.getAdType() == 2 || adInfo.getAdType() == 4 || adInfo.getAdType() == 5))
                || (adInfo.getPlatformId() == 14
                        && (adInfo.getAdType() == 2 || adInfo.getAdType() == 4 || adInfo.getAdType() == 5))
                || (adInfo.getAdType() == 4 && adInfo.getPlatformId() == 20);
    }

    /**
     * A change in the rule's instance ids alone returns true and records the new ids, with null
     * treated as empty; otherwise the result is needFull.
     */
    public final boolean needReload(AdPlacementData.AdPlacementRule rule) {
        boolean empty = waterfallAds.isEmpty();
        boolean reload = true;
        boolean forced = false;
        boolean needFull = empty && failedAds.isEmpty();
        if ((configFlags & 1) == 1) {
            needFull = true;
        }
        // With lastFillTime eight minutes old the seven-minute limit is passed and a full reload
        // is chosen.
        if (System.currentTimeMillis() - lastFillTime > cacheTimeoutMs) {
            needFull = true;
        }
        // The static request flag is consumed here, so it forces one full reload only.
        if (AdListUtil.reloadRequested) {
            AdListUtil.reloadRequested = false;
            forced = true;
        }
        if (forced) {
            needFull = true;
        }
        if (getCacheManager().get(this.adUnitId).size() == 0) {
            needFull = true;
        }
        String lastInstanceIds = instanceIds;
        if (lastInstanceIds != null
                && !lastInstanceIds.equals(rule.getInstanceIds() == null ? "" : rule.getInstanceIds())) {
            if (rule.getInstanceIds() == null) {
                instanceIds = "";
            } else {
                instanceIds = rule.getInstanceIds();
            }
        } else {
            reload = needFull;
        }
        return reload;
    }

    public final void onLoadFinished(Context context, OptAdInfoInner adInfo, T cachedAd, boolean success,
            int errorCode, int subErrorCode, String message) {
        if (success) {
            // Non-bid ads other than platform 4 take their weight ecpm; platform-4 and bid ads
            // keep the ecpm already on them.
            if (adInfo.getBidType() == 0 && adInfo.getPlatformId() != 4) {
                cachedAd.setEcpm(adInfo.getWeightEcpm());
            }
            getCacheManager().put(this.adUnitId, cachedAd);
            AdLog.d("algorithm", "[" + this.adUnitId + "] 加载广告成功：" + adInfo.getInstanceId());
            // The first success of a check posts DeferredActionRunnable on the main thread, before
            // hasLoaded is set below.
            if (!hasLoaded) {
                OptAdInfo info = cachedAd.actualAd.adShowInfo;
                MainThread.getInstance().runOnMainThread(new DeferredActionRunnable(24, this, info));
            }
            // Only an OptAdLoadExListener gets per-instance success and failure events.
            if (loadListener instanceof OptAdLoadExListener) {
                OptAdInfo info = cachedAd.actualAd.adShowInfo;
                MainThread.getInstance().runOnMainThread(new AdTaskRunnable(13, this, info));
            }
            hasLoaded = true;
            if (firstLoaded == null) {
                firstLoaded = adInfo;
                System.currentTimeMillis();
            }
        } else {
            if (loadListener instanceof OptAdLoadExListener) {
                OptAdInfo info = new OptAdInfo();
                info.setValueFromInner(adInfo);
                MainThread.getInstance().runOnMainThread(
                        new InstanceLoadFailTask(this, info, errorCode, subErrorCode, message));
            }
            GlobalConfig config = AdConfigManager.getInstance().getGlobalConfig();
            // Platforms listed in the global test-mode ids show a long toast with the error
            // message.
            if (config != null && config.getTestModeAdnId() != null
                    && config.getTestModeAdnId().contains(adInfo.getPlatformId())) {
                Toast.makeText(context,
                        "type:" + adInfo.getAdType() + " platform:" + adInfo.getPlatformId() + " error:" + message, 1)
                        .show();
            }
            AdLog.d("algorithm", "[" + this.adUnitId + "] 加载广告失败：" + adInfo.getInstanceId());
        }
        // Expired ads are dropped after every result so later cache checks see live ads only.
        getCacheManager().clearExpired();
    }

    /**
     * notify picks whether callers are told the result; loaded marks success even when hasLoaded
     * is false, as for a cache already full.
     */
    public final void endFlow(boolean notify, boolean loaded) {
        try {
            AdLog.d("algorithm", "[" + this.adUnitId + "] 算法流程结束，结束");
            AdLog.d("algorithm", "[" + this.adUnitId + "] =========================");
            boolean success = hasLoaded || loaded;
            // Clearing checking here is what allows the next checkCache to run.
            checking.set(false);
            cacheReady.set(true);
            RunnableScheduledFuture<?> serialTask = this.serialCheckTask;
            if (serialTask != null) {
                TaskExecutor.cancel(serialTask);
            }
            if (notify) {
                if (success) {
                    MainThread.getInstance().runOnMainThread(new TimeoutTask(this, 2));
                } else {
                    MainThread.getInstance().runOnMainThread(new DelayedLoadEndTask(this, 1));
                }
            }
            if (started) {
                RunnableScheduledFuture<?> checkTask = this.cacheCheckTask;
                if (checkTask != null) {
                    TaskExecutor.cancel(checkTask);
                }
                // Auto mode with no queued external checks schedules the next check in 30 seconds.
                if (autoLoad && retryCount == 0) {
                    this.cacheCheckTask = TaskExecutor.schedule(new DelayedReloadTask(this, 1), 30L, TimeUnit.SECONDS);
                } else {
                    // Replay a check that was requested while another one was running.
                    int pendingChecks = retryCount;
                    if (pendingChecks > 0) {
                        if ((retryCount = pendingChecks - 1) < 0) {
                            retryCount = 0;
                        }
                        checkCache(false);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Safe to call when no latch exists; extra counts on a finished latch have no effect.
     */
    public final void releaseLatch() {
        CountDownLatch latch = this.bidLatch;
        if (latch != null) {
            latch.countDown();
        }
    }

    /**
     * With no bid entries the result is (-1.0, -1); PreBidRunnable treats winner 11 with a
     * positive ecpm as a winning bid.
     */
    public interface ResultCallback {
        void onResult(double bidEcpm, int winnerPlatform);
    }
}
