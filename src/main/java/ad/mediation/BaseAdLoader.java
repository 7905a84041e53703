/*
 * Keeps one placement's ad cache stocked by running load rounds. checkCache runs on TaskExecutor
 * and decides whether the cache needs filling, then starts either a full list rebuild through
 * DispatchCallback or a local supplement of the lists already built, followed by blocking load
 * stages that end in onRoundEnd and finishAlgorithm. Each stage runs its branches: bidding,
 * waterfall or per-platform groups, and, when bit 5 of binaryConfig is set, a separately priced
 * platform-4 floor load. The stage then blocks on a CountDownLatch until each branch has counted
 * down. loadAd tries only the head of a list, and handleLoadResult drops a failed head and retries
 * the rest, so a list gives back its latch slot when a load succeeds or the list runs out.
 * isCacheFull and needFullLoad read the shared ad lists and binaryConfig bits to decide how much
 * to load, and finishAlgorithm schedules or queues the next check.
 */
package ad.mediation;

import com.health.luna.CustomApp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.collection.ArraySet;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.admob.AdmobFillRateInstance;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import app.ads.AdUtils;
import app.ads3.AdTaskRunnable;
import app.bidding.BidDispatcher;
import app.bidding.BidOutcomeListener;
import app.bidding.BidResult;
import app.callback2.ActionCallback;
import app.callback2.DispatchCallback;
import app.dispatch.DelayedRunnable;
import app.model.RetryConfig;
import app.model.RecordInfo;
import app.observer.ViewTaskRunnable;
import ads.report.AdReporter;
import storage.PreferenceStore;
import app.thread.MainThread;
import com.health.luna.db.table.DispatchRunnable;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import executor.TaskExecutor;
import holder.AdSingletonHolder;
import manager.AdActualManager;
import config.AdConfigManager;
import listener.AdInstanceListener;
import adload.AdListUtil;
import adload.AdLogUtil;
import adload.CloudSmithFrequencyLimit;
import adload.CloudSmithLoadFailLimit;
import adload.CloudSmithPlatformLimit;
import adload.CloudSmithShowLimit;
import adload.LoadRequester;
import app.bidding.BidSession;
import pricing.AdmobPriceStore;
import strategy.AdLoaderHost;
import cache.AdCache;
import cache.CachedAd;
import appcontext.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * T is the cached-ad wrapper and R the cache that subclasses return from getCache. The shared
 * lists here are touched from TaskExecutor workers, ad callbacks and the main thread, so several
 * walks lock the list or copy it first.
 */
public abstract class BaseAdLoader<T extends CachedAd<?>, R extends AdCache<T>> {
    public final String placementId;
    /**
     * Next synthetic platform key for split platform-4 waterfall entries. buildLoadGroups resets
     * it to 2001 and hands out 2001, 2002 and so on, so each such entry gets its own priority
     * group and cache key.
     */
    public int nextSortIndex = 2001;
    /**
     * Ranked candidate list for the current round. isCacheFull sorts it in place and compares its
     * first two entries against the cache, and handleLoadResult removes failed entries from it.
     */
    public final ArrayList<OptAdInfoInner> allAds = new ArrayList<>(); // allCurrentList
    /**
     * Entries whose load failed with error -2009. loadLocalSupplement puts them back into
     * waterfallAds, and while this list holds entries an empty waterfall alone does not force a
     * full load.
     */
    public final ArrayList<OptAdInfoInner> failedAds = new ArrayList<>(); // failedList
    /**
     * Entries with bid type 1, loaded only through startBidding under platform key 1001.
     */
    public final ArrayList<OptAdInfoInner> bidAds = new ArrayList<>(); // bidList
    /**
     * Non-bid entries that startSerialLoad tries one after another. In parallel mode, platform-4
     * entries are kept out of it and go to admobFloorAds.
     */
    public final ArrayList<OptAdInfoInner> waterfallAds = new ArrayList<>(); // waterfallList
    /**
     * Platform-4 entries split off in parallel mode and loaded by loadAd with a computed floor
     * price.
     */
    public final ArrayList<OptAdInfoInner> admobFloorAds = new ArrayList<>();
    /**
     * Holds the last admobFloorAds entry, and only when there are two or more of them.
     * startAdmobProbe loads it at floor -3 to run the price probe.
     */
    public final ArrayList<OptAdInfoInner> admobProbeAds = new ArrayList<>();
    /**
     * One list per platform key, in order of first appearance in allAds. startParallelLoad loads
     * each list as its own concurrent branch.
     */
    public final ArrayList priorityGroups = new ArrayList();
    /**
     * Every platform key seen in the round, with 1001 for bids. isCacheFull uses it to tell when
     * each platform has stock.
     */
    public final ArraySet platformIds = new ArraySet();
    /**
     * Scheduled 50 seconds out when a check starts and cancelled by finishAlgorithm, so it fires
     * only for a round that has not ended by then.
     */
    public RunnableScheduledFuture<?> cacheTimeoutTask;
    /**
     * Set by stopWork to a task 10 seconds out. The next checkCache cancels it before doing
     * anything else.
     */
    public RunnableScheduledFuture<?> periodicCheckTask;
    /**
     * Replaced at the start of each stage with a count equal to its branches. Each branch counts
     * down once, and the stage thread blocks in await until all have.
     */
    public CountDownLatch latch;
    /**
     * Age in milliseconds (420000 is 7 minutes), measured from lastLoadTime, after which
     * needFullLoad forces a full load.
     */
    public long cacheTimeoutMillis = 420000;

    /**
     * Set when startParallelLoad begins. Zero means no parallel round has run yet, which makes the
     * age check in needFullLoad true.
     */
    public long lastLoadTime = 0;
    /**
     * Guards the working flag and workTask in startWork and stopWork.
     */
    public final Object workLock = new Object();
    /**
     * Volatile because callbacks and TaskExecutor threads read it. While it is false, loadAd,
     * startBidding and checkCache start nothing new.
     */
    public volatile boolean working = false;
    /**
     * Lets only one check run at a time. checkCache claims it with compareAndSet, and
     * finishAlgorithm or onRoundEnd clears it.
     */
    public final AtomicBoolean checkingCache = new AtomicBoolean(false);
    /**
     * Reset to false when a check starts and set again when the round finishes.
     */
    public final AtomicBoolean loadComplete = new AtomicBoolean(false);
    /**
     * Delayed follow-up check scheduled by finishAlgorithm. checkCache, stopWork and the next
     * finishAlgorithm cancel it.
     */
    public RunnableScheduledFuture<?> workTask;
    public final UUID requestId = UUID.randomUUID();
    /**
     * Start time of the last local supplement round. onRoundEnd reports the time elapsed since
     * then.
     */
    public long lastLocalLoadTime = 0;
    /**
     * Cleared at the start of each check and set by handleLoadOutcome on any success, so it tells
     * whether this round loaded anything.
     */
    public volatile boolean hasLoadedAd = false;
    /**
     * First entry that loaded in the current round, or null.
     */
    public volatile OptAdInfoInner firstLoadedAd = null;
    public boolean preloadEnabled;
    /**
     * Instance id string from the last rule seen. needFullLoad forces a full load when the rule's
     * string differs, and a null in the rule counts as empty.
     */
    public String instanceIds = "";
    /**
     * Bit flags from the placement rule: bit 0 forces full loads; bit 1, when clear, turns on the
     * skip and top-two checks; bit 2 splits platform-4 waterfall keys; bit 3 is single-cache mode;
     * bit 4 is preload mode; bit 5 is the separate platform-4 floor path; bit 6 is the transparent
     * flag passed to loads.
     */
    public int binaryConfig = 0;
    /**
     * Counts external checks that arrived while a check was running with preload off.
     * finishAlgorithm of a working loader takes one off and reruns checkCache(false).
     */
    public int retryCount = 0;
    /**
     * Rule extra info from the last check, passed to the waterfall report.
     */
    public RecordInfo extraInfo;
    /**
     * Rule title from the last check, passed to createLoader as its tag.
     */
    public String adExtraKey;
    /**
     * Forces the next check to load even when the cache already counts as full. The constructor
     * sets it, and it is cleared as soon as a check starts a load.
     */
    public boolean pendingPreload = false;
    public static final int DEFAULT_STRATEGY_MODE = ControllerData.STRATEGY_MODE_MIX_LITE;
    // ADMOB相关
    public OptAdLoadListener loadListener;
    /**
     * Lower bound of the price probe: the highest test price that filled, or the starting
     * estimate.
     */
    public double dynamicFloorLow = 0.01;
    /**
     * Upper bound of the price probe: the last test price that did not fill. It stays at 0.01
     * until a probe fails, and values of 1.0 or less count as no bound.
     */
    public double dynamicFloorHigh = 0.01;
    /**
     * Floor of the probe request in flight. handleLoadResult moves it into the low or high bound
     * depending on the outcome.
     */
    public double dynamicTestPrice = 0.01;
    /**
     * Set by checkNeedDynamicTest. startAdmobProbe runs only while it is true.
     */
    public boolean needDynamicTest = false;
    /**
     * Ad id of the DYNAMIC platform-4 entry, used as the key for stored prices in AdmobPriceStore.
     */
    public String admobAdId = "";
    /**
     * Passed to every load. putExtra adds entries, and loadAd rewrites the transparent flag on
     * each load.
     */
    public final HashMap extraParams = new HashMap();
    /**
     * Used by CacheCheckListener to post cache rechecks to the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Routes every load outcome from loadAd's listener. A success releases the stage latch, except
     * for probe entries, whose price is recorded instead. A failed probe lowers the upper bound.
     * Any other failure removes the head from the shared lists and retries the rest, so a list
     * gives back its slot only when something loads or it runs dry. An exception also releases the
     * latch, so the stage does not wait on it.
     */
    public static void handleLoadResult(BaseAdLoader baseAdLoader, Context context, OptAdInfoInner optAdInfoInner, CachedAd cachedAd, List list, boolean success, boolean concurrent, int errorCode, int subErrorCode, String message, boolean bidding) {
        try {
            // Caches the ad or reports the failure first; for probe entries this call returns at
            // once.
            baseAdLoader.handleLoadOutcome(context, optAdInfoInner, cachedAd, success, errorCode, subErrorCode, message);
            if (success) {
                // A filled probe raises the lower bound to the test price and resets the stored
                // price under the DYNAMIC unit's id to it. No latch is released, since probes
                // start only after the round has ended.
                if (optAdInfoInner.getAdmobDynamicFlag() == OptAdInfoInner.AdmobDynamicFlag.DYNAMIC_TEST) {
                    baseAdLoader.dynamicFloorLow = baseAdLoader.dynamicTestPrice;
                    AdLog.d("admob探测", "[" + baseAdLoader.placementId + "] 开始探测，探测成功，探测单元ID:" + optAdInfoInner.getAdId() + " 探测价格：" + baseAdLoader.dynamicTestPrice);
                    if (!baseAdLoader.admobAdId.isEmpty()) {
                        AdmobPriceStore instance = AdmobPriceStore.getInstance();
                        String admobAdId = baseAdLoader.admobAdId;
                        double d = baseAdLoader.dynamicTestPrice;
                        HashMap hashMap = instance.prices;
                        AdmobFillRateInstance admobFillRateInstance;
                        // Creates and stores a record for an id seen for the first time, so later
                        // lookups find it.
                        if (hashMap.containsKey(admobAdId)) {
                            admobFillRateInstance = (AdmobFillRateInstance) hashMap.get(admobAdId);
                        } else {
                            admobFillRateInstance = new AdmobFillRateInstance(admobAdId);
                            hashMap.put(admobAdId, admobFillRateInstance);
                        }
                        if (admobFillRateInstance != null) {
                            admobFillRateInstance.onResetPrice(d);
                            AdUtils.saveAdmobFillRate(admobAdId, admobFillRateInstance);
                        }
                    }
                } else {
                    baseAdLoader.releaseLatch();
                }
            } else if (optAdInfoInner.getAdmobDynamicFlag() == OptAdInfoInner.AdmobDynamicFlag.DYNAMIC_TEST) {
                // An unfilled probe sets the upper bound. Once both bounds exceed 1.0, the next
                // probe tests their midpoint.
                baseAdLoader.dynamicFloorHigh = baseAdLoader.dynamicTestPrice;
                AdLog.d("admob探测", "[" + baseAdLoader.placementId + "] 开始探测，探测失败，探测单元ID:" + optAdInfoInner.getAdId() + " 探测价格：" + baseAdLoader.dynamicTestPrice + " 初始价格：" + baseAdLoader.dynamicFloorLow);
            } else if (baseAdLoader.allAds.contains(optAdInfoInner) || list.contains(optAdInfoInner)) {
                // Only entries still in the round's list or in the branch list are retried. A
                // result for an entry already removed changes nothing and releases nothing.
                synchronized (baseAdLoader.waterfallAds) {
                    baseAdLoader.waterfallAds.remove(optAdInfoInner);
                }
                synchronized (baseAdLoader.allAds) {
                    baseAdLoader.allAds.remove(optAdInfoInner);
                }
                // In parallel mode a platform-4 failure stays in its list, and its branch ends
                // below instead of trying the next floor entry.
                if (baseAdLoader.isAdmobParallel()) {
                    if (optAdInfoInner.getPlatformId() != 4) {
                        list.remove(optAdInfoInner);
                    }
                } else {
                    list.remove(optAdInfoInner);
                }
                // Entries that failed with error -2009 are kept for a retry in the next local
                // supplement; other failures are just removed.
                if (errorCode == -2009 && !baseAdLoader.failedAds.contains(optAdInfoInner)) {
                    baseAdLoader.failedAds.add(optAdInfoInner);
                }
                // Example: in a group [A, B], a failure of A on a platform other than 4 loads B
                // next. If B fails too, the list is empty and the slot is released.
                if (!list.isEmpty() && (optAdInfoInner.getPlatformId() != 4 || !baseAdLoader.isAdmobParallel())) {
                    baseAdLoader.loadAd(context, list, -1.0d, concurrent, bidding);
                } else {
                    baseAdLoader.releaseLatch();
                }
            }
        } catch (Exception e) {
            baseAdLoader.releaseLatch();
        }
    }

    /**
     * pendingPreload makes the first check load even when the cache is full. The constructor
     * registers a consume listener under this placement, so using a cached ad can start a recheck.
     * The cast requires the subclass to be an AdLoaderHost, or it throws.
     */
    public BaseAdLoader(String str) {
        this.pendingPreload = true;
        this.placementId = str;
        R cache = getCache();
        CacheCheckListener cacheCheckListener = new CacheCheckListener((AdLoaderHost) this, str);
        cache.consumeListeners.put(str, cacheCheckListener);
    }

    /**
     * Closes a loading stage. It settles losing bids and finishes the round, and when preloading
     * it starts another internal check if the round loaded something but the cache still has room.
     */
    public final void onRoundEnd(Context context) {
        int i = 0;
        // Example: with preload on, one ad loaded, the cache not full and no platform cached
        // twice, i becomes 1, so checkCache(true) runs after finishAlgorithm.
        if (hasLoadedAd && this.preloadEnabled && !isCacheFull() && !hasDuplicatePlatform()) {
            this.loadComplete.set(true);
            this.checkingCache.set(false);
            i = 1;
        }
        try {
            synchronized (this.allAds) {
                if (!this.allAds.isEmpty()) {
                    Iterator it = this.allAds.iterator();
                    int index = 0;
                    OptAdInfoInner optAdInfoInner = null;
                    // The first non-null entry of allAds counts as the winner. Every later entry
                    // that has a bid listener is told it lost to that entry.
                    while (it.hasNext()) {
                        OptAdInfoInner optAdInfoInner2 = (OptAdInfoInner) it.next();
                        if (optAdInfoInner2 == null) {
                            continue;
                        }
                        if (index == 0) {
                            optAdInfoInner = optAdInfoInner2;
                        }
                        if (index > 0) {
                            BidResult bidInfo = optAdInfoInner2.getBidInfo();
                            if (bidInfo != null) {
                                BidOutcomeListener bidOutcomeListener = bidInfo.outcome;
                                if (bidOutcomeListener != null) {
                                    bidOutcomeListener.onLose(optAdInfoInner2, optAdInfoInner, BidLoseReason.LOST_TO_HIGHER_BIDDER);
                                }
                            }
                        }
                        index++;
                    }
                }
            }
        } catch (Exception unused) {
        }
        // Only a working loader reports timing and notifies the listener. A stopped one still
        // finishes, so checkingCache is cleared.
        if (this.working) {
            AdReporter.reportWaterfallResult(System.currentTimeMillis() - this.lastLocalLoadTime, this.hasLoadedAd, this.extraInfo);
            finishAlgorithm(true, false);
        } else {
            finishAlgorithm(false, false);
        }
        if (i != 0) {
            checkCache(true);
        }
    }

    /**
     * Rebuilds the per-round lists from allAds: bid entries, waterfall entries, platform-4 floor
     * entries and the priority groups for the parallel stage. An entry joins a group only if the
     * cache does not already hold its platform key at an equal or higher price. Example: A (key 8,
     * 2.0), B (key 8, 1.0) and C (key 9, 1.5), with key 8 cached at 1.5, keep A, drop B since 1.0
     * <= 1.5, and give the groups [[A], [C]].
     */
    public final void buildLoadGroups() {
        // With allAds empty, the lists from the previous build are left untouched.
        if (this.allAds.isEmpty()) {
            return;
        }
        // Highest cached price per platform key
        HashMap hashMap = new HashMap();
        // The cache list is locked while it is walked, because loads add to it from other threads.
        List list = getCache().get(this.placementId);
        synchronized (list) {
            for (CachedAd cachedAd : (List<CachedAd>) list) {
                int platformKey = getPlatformKey((T) cachedAd);
                double price = cachedAd.getEcpm();
                if (hashMap.containsKey(platformKey)) {
                    Double d = (Double) hashMap.get(platformKey);
                    if (d != null && price > d) {
                        hashMap.put(platformKey, price);
                    }
                    continue;
                }
                hashMap.put(platformKey, price);
            }
        }
        // Every derived list restarts from scratch on each call; the map of cached prices above is
        // the only input carried over.
        this.nextSortIndex = 2001;
        this.priorityGroups.clear();
        this.platformIds.clear();
        this.bidAds.clear();
        this.waterfallAds.clear();
        this.admobFloorAds.clear();
        this.admobProbeAds.clear();
        // Platform key -> index into priorityGroups
        HashMap hashMap2 = new HashMap();
        synchronized (this.allAds) {
            Iterator it = new ArrayList(this.allAds).iterator();
            int i = 0;
            while (it.hasNext()) {
                OptAdInfoInner optAdInfoInner = (OptAdInfoInner) it.next();
                if (optAdInfoInner == null) {
                    continue;
                }
                // Bid entries go only to bidAds under key 1001 and never into a priority group.
                if (optAdInfoInner.getBidType() == 1) {
                    this.platformIds.add(1001);
                    this.bidAds.add(optAdInfoInner);
                    continue;
                }
                int platformId;
                if (!isAdmobParallel()) {
                    this.waterfallAds.add(optAdInfoInner);
                    platformId = optAdInfoInner.getPlatformId();
                    // With bit 2 set, each platform-4 waterfall entry gets its own key from
                    // nextSortIndex. The key is stored in retryCount so that getPlatformKey maps
                    // its cached ad back to the same key.
                    if (((this.binaryConfig >> 2) & 1) == 1 && platformId == 4) {
                        if (optAdInfoInner.getAdExtraPlatformInfo() == null) {
                            optAdInfoInner.setAdExtraPlatformInfo(new RetryConfig());
                        }
                        platformId = this.nextSortIndex;
                        optAdInfoInner.getAdExtraPlatformInfo().retryCount = this.nextSortIndex;
                        this.nextSortIndex = this.nextSortIndex + 1;
                    }
                } else {
                    platformId = optAdInfoInner.getPlatformId();
                    // In parallel mode, platform-4 entries leave the waterfall for admobFloorAds
                    // and are marked for a dynamic floor. The DYNAMIC entry sets the id used for
                    // the price record.
                    if (platformId == 4) {
                        if (optAdInfoInner.getAdmobDynamicFlag() == OptAdInfoInner.AdmobDynamicFlag.DYNAMIC) {
                            this.admobAdId = optAdInfoInner.getAdId();
                        }
                        optAdInfoInner.setAdmobDynamicFloor(true);
                        this.admobFloorAds.add(optAdInfoInner);
                        AdLog.d("admob动态底价", "[" + this.placementId + "] 分离Admob，id:" + optAdInfoInner.getAdId());
                    } else {
                        this.waterfallAds.add(optAdInfoInner);
                    }
                }
                this.platformIds.add(platformId);
                // Skips an entry whose platform is already cached at its price or higher, so the
                // parallel stage does not reload stock it already has.
                if (hashMap.containsKey(platformId)) {
                    Double d2 = (Double) hashMap.get(platformId);
                    if (d2 != null && optAdInfoInner.getWeightEcpm() <= d2) {
                        continue;
                    }
                }
                // Platform-4 floor entries put their key in platformIds but get no group, because
                // they load through their own branch.
                if (platformId == 4 && isAdmobParallel()) {
                    continue;
                }
                // A new key opens a group at index i, recorded in hashMap2. Later entries with
                // that key join the same group in allAds order.
                if (!hashMap2.containsKey(platformId)) {
                    hashMap2.put(platformId, i);
                    ArrayList arrayList = new ArrayList();
                    this.priorityGroups.add(arrayList);
                    arrayList.add(optAdInfoInner);
                    i++;
                    continue;
                }
                Integer index = (Integer) hashMap2.get(platformId);
                if (index != null && index.intValue() < this.priorityGroups.size()) {
                    ((List) this.priorityGroups.get(index)).add(optAdInfoInner);
                }
            }
            if (isAdmobParallel() && this.admobFloorAds.size() > 1) {
                this.admobProbeAds.add(this.admobFloorAds.get(this.admobFloorAds.size() - 1));
            }
        }
    }

    /**
     * Runs the bid branch of a stage. It filters a copy of bidAds through the CloudSmith limits
     * and dispatches the remaining entries in a BidSession with an ActionCallback that receives
     * priceCallback. With no bid entries, or once stopped, it reports price -1 with platform -1
     * and releases the bid branch's latch slot itself.
     */
    public final void startBidding(Context context, AdPlacementData.AdPlacementRule adPlacementRule, PriceCallback priceCallback) {
        if (!bidAds.isEmpty() && working) {
            AdLog.d("algorithm", "[" + this.placementId + "] Bid 前Bid列表：" + LoadRequester.describe(bidAds));
            // Works on a copy, so dropping limited entries does not change bidAds.
            ArrayList arrayList = new ArrayList(bidAds);
            AdLog.d("algorithm", "[" + this.placementId + "] bid分支，开始bid");
            Iterator it = arrayList.iterator();
            ActionCallback actionCallback = new ActionCallback(this, arrayList, priceCallback, context);
            while (it.hasNext()) {
                OptAdInfoInner optAdInfoInner = (OptAdInfoInner) it.next();
                String str = adPlacementRule.getAdExtraInfo().source;
                HashMap hashMap = AdListUtil.stateMap;
                int i;
                // An entry is dropped when it hits a platform limit, a load-fail limit, a show
                // limit or a frequency limit; i = 1 marks the drop.
                if (CloudSmithPlatformLimit.isPlatformLimited(context, optAdInfoInner)) {
                    AdLog.d(new StringBuilder("f").append("  doCloudSmith 平台被限制 : ").append(optAdInfoInner.getInstanceId()).toString());
                    optAdInfoInner.getInstanceId();
                    i = 1;
                } else if (CloudSmithLoadFailLimit.isLimited(context, optAdInfoInner)) {
                    AdLog.d(new StringBuilder("f").append("  doCloudSmith 单个instance请求失败的限制 : ").append(optAdInfoInner.getInstanceId()).toString());
                    optAdInfoInner.getInstanceId();
                    i = 1;
                } else if (!CloudSmithShowLimit.isAllowed(context, optAdInfoInner)) {
                    AdLog.d(new StringBuilder("f").append("  doCloudSmith 单个instance请求次数的限制 : ").append(optAdInfoInner.getInstanceId()).toString());
                    optAdInfoInner.getInstanceId();
                    i = 1;
                } else if (!CloudSmithFrequencyLimit.getInstance().isOverFrequency(optAdInfoInner)) {
                    i = 0;
                } else {
                    AdLog.d(new StringBuilder("f").append("  doCloudSmith 展示频率过高的限制 : ").append(optAdInfoInner.getInstanceId()).toString());
                    optAdInfoInner.getInstanceId();
                    i = 1;
                }
                if (i != 0) {
                    it.remove();
                }
                // While platform 10 has not finished init, its entries get a placeholder bid with
                // payload "not init", which makes loadAd skip them. A leftover placeholder is
                // cleared once init succeeds. This check runs even for entries just dropped.
                if (optAdInfoInner.getPlatformId() == 10) {
                    AdPlatform platform = AdActualManager.getInstance().getPlatform(10);
                    if (platform != null && !platform.isInitSucceed()) {
                        optAdInfoInner.setBidInfo(new BidResult(0.0001d, "USD", "not init", null));
                    } else if (optAdInfoInner.getBidInfo() != null && optAdInfoInner.getBidInfo().payload != null && optAdInfoInner.getBidInfo().payload.equals("not init")) {
                        optAdInfoInner.setBidInfo(null);
                    }
                }
            }
            BidDispatcher.dispatch(adPlacementRule, arrayList, new BidSession(arrayList, actionCallback));
            return;
        }
        AdLog.d("algorithm", new StringBuilder("[").append(this.placementId).append("] bid分支，无bid类型广告").toString());
        // With bit 5 set, this call first makes the callback count down the floor slot, and
        // releaseLatch then frees the bid slot, so both branches close.
        priceCallback.onResult(-1.0d, -1);
        releaseLatch();
    }

    /**
     * First stage of a full round. It loads bids and every priority group at once and blocks its
     * thread until all branches finish. It may then load the platform-4 floor list, and it hands
     * over to the serial stage if the cache is still not full.
     */
    public final void startParallelLoad(Context context, AdPlacementData.AdPlacementRule adPlacementRule) {
        // Resets the full-load age that needFullLoad checks.
        this.cacheTimeoutMillis = 420000L;
        this.lastLoadTime = System.currentTimeMillis();
        // One-element array so the bid callback can record that it started the floor load.
        boolean[] floorRequested = {false};
        boolean duplicateAdmob = false;
        ArrayList arrayList = this.priorityGroups;
        // One slot per group plus one for bids, and one more for the floor callback in parallel
        // mode. Example: 3 groups with bit 5 set give a count of 5.
        int size = arrayList.size() + 1;
        if (isAdmobParallel()) {
            size++;
        }
        if (size > 0) {
            this.latch = new CountDownLatch(size);
            AdLog.d("algorithm", "[" + this.placementId + "] 开始全局并发，bid分支");
            startBidding(context, adPlacementRule, new PriceCallback() {
                // The floor callback either loads the floor list, whose result then releases the
                // slot, or counts the slot down itself. It loads only when platform 11 won with a
                // positive price, and it uses that price as the floor.
                @Override
                public final void onResult(double bidEcpm, int winnerPlatform) {
                    if (!BaseAdLoader.this.isAdmobParallel()) {
                        return;
                    }
                    // Two platform-4 ads already in the cache mean no floor load is made.
                    if (BaseAdLoader.this.hasDuplicateAdmob()) {
                        AdLog.d("admob动态底价", "[" + BaseAdLoader.this.placementId + "] 并行阶段前置非Bid类型Admob平台有两个了，Pass");
                        BaseAdLoader.this.latch.countDown();
                        return;
                    }
                    if (winnerPlatform != 11 || bidEcpm <= 0.0d) {
                        AdLog.d("admob动态底价", "[" + BaseAdLoader.this.placementId + "] 并行阶段非Meta竞价成功，放弃前置请求");
                        BaseAdLoader.this.latch.countDown();
                        return;
                    }
                    floorRequested[0] = true;
                    AdLog.d("admob动态底价", "[" + BaseAdLoader.this.placementId + "] 并行阶段前置请求Admob，开始。  bidEcpm：" + bidEcpm);
                    BaseAdLoader.this.loadAd(context, BaseAdLoader.this.admobFloorAds, bidEcpm, false, false);
                    AdLog.d("admob动态底价", "[" + BaseAdLoader.this.placementId + "] 并行阶段前置请求Admob，结束");
                }
            });
            // Each group starts its own branch with concurrent = true, so with bit 1 clear loadAd
            // may skip a group whose head price the cache already covers.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                AdLog.d("algorithm", "[" + this.placementId + "] 开始全局并发，非bid分支");
                loadAd(context, (List) it.next(), -1.0d, true, false);
            }
            try {
                // Waits for every branch. An interrupt ends the wait early and is only logged.
                this.latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // If the callback did not load the floor list, it is loaded now with floor -1 under a
        // fresh one-slot latch, so its floor comes from the cache head price.
        if (isAdmobParallel() && !floorRequested[0]) {
            if (hasDuplicateAdmob()) {
                AdLog.d("admob动态底价", "[" + this.placementId + "] 并行阶段后置非Bid类型Admob平台有两个了，Pass");
                duplicateAdmob = true;
            }
            if (!duplicateAdmob) {
                AdLog.d("admob动态底价", "[" + this.placementId + "] 并行阶段后置请求Admob，开始");
                this.latch = new CountDownLatch(1);
                loadAd(context, this.admobFloorAds, -1.0d, false, false);
                try {
                    this.latch.await();
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                AdLog.d("admob动态底价", "[" + this.placementId + "] 并行阶段后置请求Admob，结束");
            }
        }
        AdLog.d("admob动态底价", "[" + this.placementId + "] 并行阶段结束");
        if (!isCacheFull()) {
            AdLog.d("algorithm", "[" + this.placementId + "] 全局并发结束，库存不够，开始串行(bid独立)");
            // The serial stage blocks on its latch, so on the main thread it is passed to
            // PlacementRuleRetryTask on TaskExecutor instead of running here.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                startSerialLoad(context, adPlacementRule);
                return;
            } else {
                TaskExecutor.execute(new PlacementRuleRetryTask(this, context, adPlacementRule));
                return;
            }
        }
        AdLog.d("algorithm", "[" + this.placementId + "] 全局并发结束，库存够了或者非auto，结束");
        // A full cache ends the round here. The probe starts only after the round is closed.
        onRoundEnd(context);
        startAdmobProbe(context);
    }

    /**
     * Second stage: one bid branch and the whole waterfall as a single list tried head first, plus
     * the floor callback in parallel mode. After the wait, parallel mode with an empty cache makes
     * one more floor attempt. Then the round ends and the probe may start.
     */
    public final void startSerialLoad(final Context context, AdPlacementData.AdPlacementRule adPlacementRule) {
        AdLog.d("algorithm", "[" + this.placementId + "] 开始局部串行(bid独立)");
        if (isAdmobParallel()) {
            // Three slots in parallel mode (bid, floor callback, waterfall), otherwise two.
            this.latch = new CountDownLatch(3);
        } else {
            this.latch = new CountDownLatch(2);
        }
        startBidding(context, adPlacementRule, new PriceCallback() {
            @Override
            public final void onResult(double bidEcpm, int winnerPlatform) {
                if (!BaseAdLoader.this.isAdmobParallel()) {
                    return;
                }
                if (BaseAdLoader.this.hasDuplicateAdmob()) {
                    AdLog.d("admob动态底价", "[" + BaseAdLoader.this.placementId + "] 串行阶段前置非Bid类型Admob平台有两个了，Pass");
                    BaseAdLoader.this.latch.countDown();
                    return;
                }
                ArrayList waterfall = BaseAdLoader.this.waterfallAds;
                // The floor is the waterfall head's real price when that beats the winning bid,
                // otherwise the bid price. Example: a head of 2.5 and a bid of 1.8 load the floor
                // list at 2.5. A bid of -1 from an empty bid branch also uses the head price.
                if (waterfall.size() > 0 && ((OptAdInfoInner) waterfall.get(0)).getRealEcpm() > bidEcpm) {
                    AdLog.d("admob动态底价", "[" + BaseAdLoader.this.placementId + "] 串行阶段前置请求Admob，开始。  使用列表,bidEcpm：" + bidEcpm);
                    BaseAdLoader.this.loadAd(context, BaseAdLoader.this.admobFloorAds, ((OptAdInfoInner) waterfall.get(0)).getRealEcpm(), false, false);
                    AdLog.d("admob动态底价", "[" + BaseAdLoader.this.placementId + "] 串行阶段前置请求Admob，结束");
                } else {
                    AdLog.d("admob动态底价", "[" + BaseAdLoader.this.placementId + "] 串行阶段前置请求Admob，开始。  使用bid,bidEcpm：" + bidEcpm);
                    BaseAdLoader.this.loadAd(context, BaseAdLoader.this.admobFloorAds, bidEcpm, false, false);
                    AdLog.d("admob动态底价", "[" + BaseAdLoader.this.placementId + "] 串行阶段前置请求Admob，结束");
                }
            }
        });
        // Two non-bid ads cached under one key mean the waterfall is skipped, and its slot is
        // released directly.
        if (hasDuplicatePlatform()) {
            AdLog.d("algorithm", "[" + this.placementId + "] 非Bid类型同一平台有两个了，无需请求非Bid类型: " + this.placementId);
            releaseLatch();
        } else {
            StringBuilder builder = new StringBuilder("[").append(this.placementId).append("] 非Bid 总列表：");
            AdLog.d("algorithm", builder.append(LoadRequester.describe(this.waterfallAds)).toString());
            loadAd(context, this.waterfallAds, -1.0d, false, false);
        }
        try {
            this.latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (isAdmobParallel()) {
            // In loadAd, floor -2 takes the same path as -1, so with the cache empty the price
            // comes from the stored price scaled by 0.7.
            if (getCache().get(this.placementId).size() <= 0) {
                AdLog.d("admob动态底价", "[" + this.placementId + "] 没缓存，串行阶段补充请求Admob，开始");
                this.latch = new CountDownLatch(1);
                loadAd(context, this.admobFloorAds, -2.0d, false, false);
                try {
                    this.latch.await();
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                AdLog.d("admob动态底价", "[" + this.placementId + "] 没缓存，串行阶段补充请求Admob，结束");
            }
        }
        AdLog.d("admob动态底价", "[" + this.placementId + "] 串行阶段结束");
        AdLog.d("algorithm", "[" + this.placementId + "] 局部串行结束");
        onRoundEnd(context);
        startAdmobProbe(context);
    }

    /**
     * Starts one probe request on the candidate when probing is due, the DYNAMIC id is known and
     * its scaled stored price is above 0.01. Floor -3 sends loadAd down the probe path. For a
     * DYNAMIC_TEST entry, the outcome only moves the probe bounds.
     */
    public final void startAdmobProbe(Context context) {
        if (!isAdmobParallel()) {
            return;
        }
        ArrayList arrayList = this.admobProbeAds;
        if (arrayList.isEmpty()) {
            return;
        }
        if (this.needDynamicTest && !this.admobAdId.isEmpty() && AdmobPriceStore.getInstance().getScaledPrice(0.7d, this.admobAdId) > 0.01d) {
            AdLog.d("admob探测", new StringBuilder("[").append(this.placementId).append("] 准备开始探测，探测单元ID:").append(((OptAdInfoInner) arrayList.get(0)).getAdId()).toString());
            loadAd(context, arrayList, -3.0d, false, false);
        } else {
            AdLog.d("admob探测", "[" + this.placementId + "] 探测条件不符合");
        }
    }

    /**
     * Starts a load for the head of the list only; handleLoadResult tries the rest when the head
     * fails. floorEcpm is a known price, -1 or -2 for none, or -3 for a probe, and concurrent
     * marks a parallel-stage group. Each early exit, including a null or empty list and a stopped
     * loader, releases one latch slot so the branch still counts as done.
     */
    public final void loadAd(final Context context, List<OptAdInfoInner> list, double floorEcpm, boolean concurrent, final boolean bidding) {
        if (list != null && !list.isEmpty() && this.working) {
            boolean useLastPrice = false;
            OptAdInfoInner optAdInfoInner = list.get(0);
            // In a concurrent group with bit 1 clear, the load is skipped when the cache already
            // holds two ads priced at or above the head's weight price. Example: a head of 1.2
            // against cached prices 1.5, 1.3 and 0.8 is skipped at the second match.
            if (concurrent) {
                boolean skip = false;
                if (optAdInfoInner == null) {
                    skip = true;
                } else if (((this.binaryConfig >> 1) & 1) == 0) {
                    List list2 = getCache().get(this.placementId);
                    synchronized (list2) {
                        if (list2.size() >= 2) {
                            Iterator it = list2.iterator();
                            int i = 0;
                            while (it.hasNext()) {
                                if (optAdInfoInner.getWeightEcpm() <= ((CachedAd) it.next()).getEcpm()) {
                                    i++;
                                }
                                if (i > 1) {
                                    skip = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (skip) {
                    releaseLatch();
                    return;
                }
            }
            // Platform-10 placeholders from startBidding end here without a load.
            if (optAdInfoInner.getBidInfo() != null && optAdInfoInner.getBidInfo().payload != null && optAdInfoInner.getBidInfo().payload.equals("not init")) {
                releaseLatch();
                return;
            }
            // Bit 6 is copied into extraParams on every load, so it follows the current rule.
            if (((this.binaryConfig >> 6) & 1) == 1) {
                this.extraParams.put("arg_transparent_for_admob", Boolean.TRUE);
            } else {
                this.extraParams.put("arg_transparent_for_admob", Boolean.FALSE);
            }
            // Platform 20 gets the second cached price as its floor, or the only cached price, or
            // 0 with an empty cache.
            if (optAdInfoInner.getPlatformId() == 20) {
                List list3 = getCache().get(this.placementId);
                double price = list3.size() > 1 ? ((CachedAd) list3.get(1)).getEcpm() : list3.size() > 0 ? ((CachedAd) list3.get(0)).getEcpm() : 0.0d;
                optAdInfoInner.setCpmValueForFloor(price);
            } else if (optAdInfoInner.getPlatformId() == 4 && isAdmobParallel()) {
                // The DYNAMIC entry's id is remembered so the probe and the price store use the
                // same key.
                if (optAdInfoInner.getAdmobDynamicFlag() == OptAdInfoInner.AdmobDynamicFlag.DYNAMIC) {
                    this.admobAdId = optAdInfoInner.getAdId();
                }
                // floorEcpm is a price, or -1 or -2 for none, which all take this path. Only
                // -3 or lower goes to the probe path.
                if (floorEcpm > -3.0d) {
                    List list4 = getCache().get(this.placementId);
                    double price2 = list4.size() > 0 ? ((CachedAd) list4.get(0)).getEcpm() : 0.0d;
                    if (floorEcpm > price2) {
                        price2 = floorEcpm;
                    }
                    // A 15% markup applies below 50 and 10% at or above. For example, cache head
                    // 2.0 with floorEcpm = -1 gives 2.3, and floorEcpm = 60 gives 66.
                    if (price2 < 50.0d) {
                        price2 *= 1.15d;
                        AdLog.d("admob动态底价", "缓存中的底价：" + price2);
                    } else {
                        price2 *= 1.1d;
                        AdLog.d("admob动态底价", "缓存中的底价：" + price2);
                    }
                    // A stored last price above the marked-up price replaces it, and the weight is
                    // then skipped. With no cache price at all, the stored price scaled by 0.7 is
                    // used. Example: a base of 2.3 and a stored price of 3.0 give 3.0, unweighted.
                    if (price2 > 0.0d) {
                        double storedPrice = AdmobPriceStore.getInstance().getLastPrice(optAdInfoInner.getAdId());
                        if (storedPrice > price2) {
                            useLastPrice = true;
                            price2 = storedPrice;
                        }
                    } else {
                        price2 = AdmobPriceStore.getInstance().getScaledPrice(0.7d, optAdInfoInner.getAdId());
                    }
                    // Raises the floor to at least 0.01 before weighting. The weight applies only
                    // above 0.01 and only to a price not taken from the store's last value.
                    // Example: 2.3 with weight 0.8 gives 1.84.
                    if (price2 < 0.01d) {
                        price2 = 0.01d;
                    }
                    if (price2 > 0.01d && !useLastPrice && optAdInfoInner.getAdmobDynamicWeight() > 1.0E-10d) {
                        price2 *= optAdInfoInner.getAdmobDynamicWeight();
                        AdLog.d("admob动态底价", "动态底价系数：" + optAdInfoInner.getAdmobDynamicWeight() + " 乘上系数后的底价：" + price2);
                    }
                    optAdInfoInner.setCpmValueForFloor(price2);
                } else if (optAdInfoInner.getAdmobDynamicFlag() == OptAdInfoInner.AdmobDynamicFlag.DYNAMIC_TEST) {
                    // Probe path, a search from the DYNAMIC unit's stored price w. Phase 0 (low at
                    // most 1.0) tests 1.5w and sets low to 0.7w. Phase 1 (no high above 1.0)
                    // raises low to at least w, tests 1.5 times it, then sets low to 0.7 times it.
                    // Phase 2 tests the midpoint until the bounds are within 10% of low, then
                    // ends. Example: w 2.0 tests 3.0; a fill sets low 3.0, the next test is 4.5
                    // with low 2.1; a miss sets high 4.5, then 3.3 is tested.
                    double d2 = this.dynamicFloorLow;
                    if (d2 > 1.0d) {
                        double d3 = this.dynamicFloorHigh;
                        if (d3 > 1.0d) {
                            if ((d3 - d2) / d2 >= 0.1d) {
                                this.dynamicTestPrice = (d3 + d2) / 2.0d;
                                AdLog.d("admob探测", "[" + this.placementId + "] 开始探测，阶段1，探测到最高价，开始二分探测，探测单元ID:" + optAdInfoInner.getAdId() + " 探测价格：" + this.dynamicTestPrice);
                                optAdInfoInner.setCpmValueForFloor(this.dynamicTestPrice);
                            } else {
                                AdLog.d("admob探测", new StringBuilder("[").append(this.placementId).append("] 探测结束===============").toString());
                                long currentTimeMillis = System.currentTimeMillis();
                                // Saved under a per-placement key that checkNeedDynamicTest
                                // compares against its one-day limit.
                                String concat = "key_last_dynamic_test_time_" + this.placementId;
                                try {
                                    PreferenceStore.getInstance().putLong(currentTimeMillis, concat);
                                } catch (Exception unused) {
                                }
                                this.needDynamicTest = false;
                                optAdInfoInner.setCpmValueForFloor(this.dynamicFloorLow);
                                this.dynamicTestPrice = this.dynamicFloorLow;
                            }
                        } else {
                            double weightedPrice = AdmobPriceStore.getInstance().getScaledPrice(0.7d, this.admobAdId);
                            if (weightedPrice > this.dynamicFloorLow) {
                                this.dynamicFloorLow = weightedPrice;
                            }
                            double d4 = this.dynamicFloorLow;
                            this.dynamicTestPrice = 1.5d * d4;
                            this.dynamicFloorLow = d4 * 0.7d;
                            AdLog.d("admob探测", "[" + this.placementId + "] 开始探测，阶段1，还未探测到最高价，探测单元ID:" + optAdInfoInner.getAdId() + " 探测价格：" + this.dynamicTestPrice + " 探测下限修改：" + this.dynamicFloorLow);
                            optAdInfoInner.setCpmValueForFloor(this.dynamicTestPrice);
                        }
                    } else {
                        double weightedPrice2 = AdmobPriceStore.getInstance().getScaledPrice(0.7d, this.admobAdId);
                        if (weightedPrice2 > 0.01d) {
                            this.dynamicFloorLow = 0.7d * weightedPrice2;
                            this.dynamicTestPrice = weightedPrice2 * 1.5d;
                            AdLog.d("admob探测", "[" + this.placementId + "] 开始探测，阶段0，还未有数据，探测单元ID:" + optAdInfoInner.getAdId() + " 探测价格：" + this.dynamicTestPrice + " 初始价格：" + this.dynamicFloorLow);
                            optAdInfoInner.setCpmValueForFloor(this.dynamicTestPrice);
                        } else {
                            // Without a stored price above 0.01 there is nothing to start from, so
                            // the request goes out at the minimum floor.
                            AdLog.d("admob探测", new StringBuilder("[").append(this.placementId).append("] 开始探测，阶段0，还未有数据，未有初始价格，不探测").toString());
                            optAdInfoInner.setCpmValueForFloor(0.01d);
                        }
                    }
                } else {
                    // Probe candidates without the DYNAMIC_TEST flag load at the minimum floor.
                    optAdInfoInner.setCpmValueForFloor(0.01d);
                }
            }
            AdLog.d("algorithm", "[" + this.placementId + "] 准备开始加载广告：" + optAdInfoInner.getInstanceId());
            // Start time for the price-result reports in the listener.
            final long currentTimeMillis2 = System.currentTimeMillis();
            final CachedAd cachedAd = createLoader(context, this.adExtraKey, this.placementId, optAdInfoInner);
            final OptAdInfoInner optAdInfoInner2 = optAdInfoInner;
            // Listener for this one load. Only the ready, load and show callbacks do anything, and
            // they refer to the same list so that a failure can move on to the next entry.
            AdInstanceListener adInstanceListener = new AdInstanceListener() {
                @Override
                public final void onAdClicked() {
                }

                @Override
                public final void onPaid(double d2) {
                }

                @Override
                public final void onPriceUpdate(double d2) {
                }

                @Override
                public final void close() {
                }

                @Override
                public final void onAdExpired() {
                }

                // Puts the ad into the cache when it reports ready; handleLoadOutcome also puts it
                // there on load success.
                @Override
                public final void onAdReady() {
                    BaseAdLoader baseAdLoader = BaseAdLoader.this;
                    baseAdLoader.getCache().put(baseAdLoader.placementId, cachedAd);
                }

                @Override
                public final void onAdInteracted() {
                }

                @Override
                public final void onAdOpened() {
                }

                @Override
                public final void onAdLoadFailed(int errorCode, int subErrorCode, String message, String unitName) {
                    if (AppContextHolder.getInstance().isReportPlatform(optAdInfoInner2.getPlatformId())) {
                        AdReporter.reportEnquiryPriceResult(optAdInfoInner2, System.currentTimeMillis() - currentTimeMillis2, false);
                    }
                    BidResult bidInfo = optAdInfoInner2.getBidInfo();
                    if (bidInfo != null) {
                        BidOutcomeListener bidOutcomeListener = bidInfo.outcome;
                        // Bid entries are told they lost, with the list head as the winner, except
                        // on error -2009, whose entries are kept for a later retry.
                        if (bidOutcomeListener != null && errorCode != -2009) {
                            if (list.size() > 0) {
                                bidOutcomeListener.onLose(optAdInfoInner2, (OptAdInfoInner) list.get(0), BidLoseReason.AD_LOAD_FAIL);
                            } else {
                                bidOutcomeListener.onLose(optAdInfoInner2, null, BidLoseReason.AD_LOAD_FAIL);
                            }
                        }
                    }
                    BaseAdLoader.handleLoadResult(BaseAdLoader.this, context, optAdInfoInner2, null, list, false, concurrent, errorCode, subErrorCode, message, bidding);
                }

                @Override
                public final void onAdRequestEnd() {
                }

                @Override
                public final void onAdShown(OptAdInfoInner optAdInfoInner3) {
                    // Showing a platform-22 ad while preloading posts a recheck.
                    // CacheCheckListener ignores platform 22, so this callback is what triggers a
                    // recheck when that platform's ad is used.
                    if (BaseAdLoader.this.preloadEnabled && BaseAdLoader.this.working && optAdInfoInner3.getPlatformId() == 22) {
                        AdLog.d("algorithm", optAdInfoInner3.getPlacementId() + " 展示成功Tradplus，准备重新检查");
                        MainThread.getInstance().runOnMainThread(new DelayedRunnable(BaseAdLoader.this, 12));
                    }
                    if (optAdInfoInner3 != null) {
                        BidResult bidInfo = optAdInfoInner3.getBidInfo();
                        if (bidInfo != null && bidInfo.outcome != null) {
                            // A shown bid ad wins, with the second list entry, if any, as
                            // runner-up. The win is reported, and the non-bid report below is
                            // skipped.
                            if (list.size() > 1) {
                                bidInfo.outcome.onWin(optAdInfoInner3, (OptAdInfoInner) list.get(1));
                            } else {
                                bidInfo.outcome.onWin(optAdInfoInner3, null);
                            }
                            AdReporter.reportEnquiryPriceWin(optAdInfoInner3);
                            return;
                        }
                        if (AppContextHolder.getInstance().isReportPlatform(optAdInfoInner3.getPlatformId())) {
                            AdReporter.reportEnquiryPriceWin(optAdInfoInner3);
                        }
                    }
                }

                @Override
                public final void onAdShowStart() {
                }

                @Override
                public final void onAdLoadSuccess(OptAdInfoInner optAdInfoInner3) {
                    if (AppContextHolder.getInstance().isReportPlatform(optAdInfoInner3.getPlatformId())) {
                        AdReporter.reportEnquiryPriceResult(optAdInfoInner2, System.currentTimeMillis() - currentTimeMillis2, true);
                    }
                    // Passes the entry given by the callback to handleLoadResult, while the report
                    // above uses the entry this load started with.
                    BaseAdLoader.handleLoadResult(BaseAdLoader.this, context, optAdInfoInner3, cachedAd, list, true, concurrent, 0, 0, "", bidding);
                }

                @Override
                public final void onAdVideoComplete() {
                }

                @Override
                public final void onAdShowFailed(OptAdInfoInner optAdInfoInner3) {
                    // A failed show on platform 22 also posts a recheck while preloading.
                    if (BaseAdLoader.this.preloadEnabled && BaseAdLoader.this.working && optAdInfoInner3.getPlatformId() == 22) {
                        AdLog.d("algorithm", optAdInfoInner3.getPlacementId() + " 展示失败Tradplus，准备重新检查");
                        MainThread.getInstance().runOnMainThread(new ViewTaskRunnable(BaseAdLoader.this, 20));
                    }
                }
            };
            // Entries with a non-zero bid type start with their weight price on the cached ad.
            // Non-bid entries get theirs in handleLoadOutcome on success, except on platform 4.
            if (optAdInfoInner.getBidType() != 0) {
                cachedAd.setEcpm(optAdInfoInner.getWeightEcpm());
            }
            // bidding ads are ignored by hasDuplicatePlatform and counted as bid stock by
            // isCacheFull.
            cachedAd.bidding = bidding;
            cachedAd.listener = adInstanceListener;
            // This method returns without releasing a slot; the slot is released through the
            // listener's results.
            cachedAd.load(this.extraParams);
            return;
        }
        releaseLatch();
    }

    /**
     * Subclasses return the wrapper that loads this entry; tag is the rule title and adUnitId is
     * the placement id.
     */
    public abstract CachedAd createLoader(Context context, String tag, String adUnitId, OptAdInfoInner optAdInfoInner);

    /**
     * Stores a load parameter in extraParams; the value comes before the key.
     */
    public void putExtra(Object value, String key) {
        this.extraParams.put(key, value);
    }

    /**
     * internal is true for internal calls. The lock covers only setting the flag and scheduling,
     * because the check itself runs on TaskExecutor.
     */
    public final void startWork(boolean internal) {
        synchronized (this.workLock) {
            if (!this.working) {
                this.working = true;
            }
            if (internal) {
                AdLog.d("algorithm", "[" + this.placementId + "] 内部startWork");
            } else {
                AdLog.d("algorithm", "[" + this.placementId + "] 外部startWork");
            }
            // checkCache runs on every startWork, even when the loader is already working. A
            // running check turns it away and may queue it through retryCount.
            checkCache(internal);
        }
    }

    public boolean isLoadComplete() {
        return this.loadComplete.get();
    }

    /**
     * Only drops the listener; the working state and scheduled tasks are left as they are.
     */
    public final void destroy() {
        this.loadListener = null;
    }

    /**
     * Schedules the 10-second task before taking the lock, so it is set even when the loader was
     * not working. It does not cancel cacheTimeoutTask or a round already running; loadAd then
     * releases slots without loading.
     */
    public final void stopWork() {
        this.periodicCheckTask = TaskExecutor.schedule(new DelayedFailTask(this, 0), 10L, TimeUnit.SECONDS);
        synchronized (this.workLock) {
            if (this.working) {
                AdLog.d("algorithm", "[" + this.placementId + "] stopWork");
                RunnableScheduledFuture<?> runnableScheduledFuture = this.workTask;
                if (runnableScheduledFuture != null) {
                    TaskExecutor.cancel(runnableScheduledFuture);
                }
                this.workTask = null;
                this.working = false;
            }
        }
    }

    /**
     * Starts one round on TaskExecutor. internal is true for the loader's own rechecks. While a
     * check runs, external calls are turned away and get a DelayedCannotConcurrencyTask posted,
     * and with preload off they are queued through retryCount. A round that starts resets its
     * flags, arms the 50-second task, and then makes a preload full load, a full or local load, or
     * an immediate finish when the cache is full.
     */
    public final void checkCache(final boolean internal) {
        final Context context = CustomApp.getContextWrapper();
        TaskExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                // A new check cancels the task that stopWork scheduled, even when the loader is
                // not working.
                RunnableScheduledFuture<?> runnableScheduledFuture = BaseAdLoader.this.periodicCheckTask;
                if (runnableScheduledFuture != null) {
                    TaskExecutor.cancel(runnableScheduledFuture);
                }
                AdLog.d("algorithm", new StringBuilder("[").append(BaseAdLoader.this.placementId).append("] 调用检查缓存方法checkCache[自动模式-Lite]").toString());
                if (BaseAdLoader.this.working) {
                    boolean z2 = false;
                    if (!BaseAdLoader.this.checkingCache.compareAndSet(false, true)) {
                        AdLog.d("algorithm", new StringBuilder("[").append(BaseAdLoader.this.placementId).append("] 缓存模组检查缓存中断，在运行中").toString());
                        if (!internal) {
                            MainThread.getInstance().runOnMainThread(new DelayedCannotConcurrencyTask(BaseAdLoader.this, 0));
                        }
                        if (!internal && !BaseAdLoader.this.preloadEnabled) {
                            BaseAdLoader baseAdLoader = BaseAdLoader.this;
                            baseAdLoader.retryCount++;
                            return;
                        }
                        return;
                    }
                    BaseAdLoader.this.loadComplete.set(false);
                    RunnableScheduledFuture<?> runnableScheduledFuture2 = BaseAdLoader.this.workTask;
                    if (runnableScheduledFuture2 != null) {
                        TaskExecutor.cancel(runnableScheduledFuture2);
                    }
                    RunnableScheduledFuture<?> runnableScheduledFuture3 = BaseAdLoader.this.cacheTimeoutTask;
                    if (runnableScheduledFuture3 != null) {
                        TaskExecutor.cancel(runnableScheduledFuture3);
                    }
                    BaseAdLoader.this.cacheTimeoutTask = TaskExecutor.schedule(new DelayedResultTask(BaseAdLoader.this, 0), 50L, TimeUnit.SECONDS);
                    AdLog.d("algorithm", new StringBuilder("[").append(BaseAdLoader.this.placementId).append("] 开始检测缓存").toString());
                    // Per-round success tracking starts clean, so finishAlgorithm reports only
                    // this round.
                    BaseAdLoader.this.hasLoadedAd = false;
                    BaseAdLoader.this.firstLoadedAd = null;
                    try {
                        AdPlacementData.AdPlacementRule placementRule = AdConfigManager.getInstance().getPlacementRule(context, BaseAdLoader.this.placementId);
                        if (placementRule == null) {
                            AdLog.d("algorithm", "[" + BaseAdLoader.this.placementId + "] 获取配置异常");
                            BaseAdLoader.this.finishAlgorithm(true, false);
                            return;
                        }
                        BaseAdLoader.this.adExtraKey = placementRule.getAdExtraInfo().title;
                        BaseAdLoader.this.extraInfo = placementRule.getAdExtraInfo();
                        // A rule without settings keeps the previous binaryConfig.
                        if (placementRule.getSetting() != null) {
                            BaseAdLoader.this.binaryConfig = placementRule.getSetting().getBinaryConfig();
                        }
                        // Expired ads are dropped before isCacheFull counts the stock.
                        BaseAdLoader.this.getCache().clearExpired();
                        // With bit 4 set and preload off, an external check goes straight to a
                        // full list load, skipping the fullness test.
                        if (((BaseAdLoader.this.binaryConfig >> 4) & 1) == 1 && !BaseAdLoader.this.preloadEnabled && !internal) {
                            AdLog.d("algorithm", "[" + BaseAdLoader.this.placementId + "] 预载模式");
                            BaseAdLoader.this.pendingPreload = false;
                            BaseAdLoader.this.loadFullList(context, placementRule);
                        } else if (!BaseAdLoader.this.isCacheFull() || BaseAdLoader.this.pendingPreload) {
                            // pendingPreload forces a load even with a full cache. needFullLoad
                            // then picks a full rebuild or a supplement from the lists already
                            // built.
                            BaseAdLoader.this.pendingPreload = false;
                            if (BaseAdLoader.this.needFullLoad(placementRule)) {
                                AdLog.d("algorithm", "[" + BaseAdLoader.this.placementId + "] 缓存不满，需要完整加载");
                                BaseAdLoader.this.loadFullList(context, placementRule);
                            } else {
                                AdLog.d("algorithm", "[" + BaseAdLoader.this.placementId + "] 缓存不满，需要局部加载补充");
                                BaseAdLoader.this.loadLocalSupplement(context, placementRule);
                            }
                        } else {
                            AdLog.d("algorithm", "[" + BaseAdLoader.this.placementId + "] 检测缓存时缓存已满，不进行加载，直接结束");
                            // A full cache ends the round at once. Only an external caller is
                            // notified, and loaded = true reports success.
                            if (!internal) {
                                z2 = true;
                            }
                            BaseAdLoader.this.finishAlgorithm(z2, true);
                        }
                    } catch (Throwable th) {
                        // Any throw ends the round with a notified finish, so checkingCache is not
                        // left set.
                        th.printStackTrace();
                        AdLog.d("algorithm", "[" + BaseAdLoader.this.placementId + "] 算法流程报错：" + ThrowableLogHelper.exception(th));
                        BaseAdLoader.this.finishAlgorithm(true, false);
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh candidate list from the rule and hands it to DispatchCallback. A failed build
     * passes an empty list on instead and creates the AdSingletonHolder instance if it does not
     * exist yet.
     */
    public final void loadFullList(Context context, AdPlacementData.AdPlacementRule adPlacementRule) {
        AdLog.d("algorithm", "[" + this.placementId + "] 完整加载，开始获取加载列表");
        DispatchCallback dispatchCallback = new DispatchCallback(this, context, 13, adPlacementRule);
        int i = AdLogUtil.counter;
        AdLog.d("n".concat("===============start==========================="));
        List list;
        try {
            list = AdListUtil.buildList(adPlacementRule);
            AdLog.d("n".concat("===============doCloudSmith end==========================="));
        } catch (Exception unused) {
            list = new ArrayList();
            if (AdSingletonHolder.instance == null) {
                synchronized (AdSingletonHolder.class) {
                    if (AdSingletonHolder.instance == null) {
                        AdSingletonHolder.instance = new AdSingletonHolder();
                    }
                }
            }
        }
        dispatchCallback.onAdListLoaded(list);
    }

    /**
     * Reloads from the lists of the last build without fetching a new list. Failures with error
     * -2009 rejoin the waterfall without duplicates, the waterfall is re-sorted, and the serial
     * stage runs. The round ends at once when neither waterfall nor bid entries remain.
     */
    public final void loadLocalSupplement(Context context, AdPlacementData.AdPlacementRule adPlacementRule) {
        if (!this.failedAds.isEmpty()) {
            synchronized (this.waterfallAds) {
                Iterator it = this.failedAds.iterator();
                while (it.hasNext()) {
                    OptAdInfoInner optAdInfoInner = (OptAdInfoInner) it.next();
                    ArrayList arrayList = this.waterfallAds;
                    if (!arrayList.contains(optAdInfoInner)) {
                        arrayList.add(optAdInfoInner);
                    }
                }
                AdListUtil.sortList(this.waterfallAds, isAdmobParallel());
            }
            this.failedAds.clear();
        } else {
            synchronized (this.waterfallAds) {
                AdListUtil.sortList(this.waterfallAds, isAdmobParallel());
            }
        }
        if (this.waterfallAds.isEmpty() && this.bidAds.isEmpty()) {
            AdLog.d("algorithm", new StringBuilder("[").append(this.placementId).append("] 局部加载，没有可用的广告list").toString());
            finishAlgorithm(true, false);
            return;
        }
        int i = 0;
        // Renumbers allAds in its current order; the waterfall is sorted separately above.
        Iterator it2 = this.allAds.iterator();
        while (it2.hasNext()) {
            ((OptAdInfoInner) it2.next()).setIndex(i);
            i++;
        }
        this.lastLocalLoadTime = System.currentTimeMillis();
        // Same main-thread handoff as in startParallelLoad.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            startSerialLoad(context, adPlacementRule);
        } else {
            TaskExecutor.execute(new PlacementRuleRetryTask(this, context, adPlacementRule));
        }
    }

    public final boolean isPreloadEnabled() {
        return this.preloadEnabled;
    }

    public final void onRecordEvent(Object adEventData) {
    }

    /**
     * Key that tells platforms apart in the cache: 1001 for any ad with bid info and a non-zero
     * bid type, the 2001-based key stored by buildLoadGroups for split platform-4 entries,
     * otherwise the platform id. The bid test comes last but overrides the others. Example:
     * platform 4 with bit 2 set and a stored 2003 gives 2003 unless the ad is a bid.
     */
    public final int getPlatformKey(T t) {
        int i;
        OptAdInfoInner optAdInfoInner = t.adInfo;
        int platformId = optAdInfoInner.getPlatformId();
        if (((this.binaryConfig >> 2) & 1) == 1 && platformId == 4 && optAdInfoInner.getAdExtraPlatformInfo() != null) {
            i = optAdInfoInner.getAdExtraPlatformInfo().retryCount;
        } else {
            i = platformId;
        }
        if (optAdInfoInner.getBidInfo() != null && optAdInfoInner.getBidType() != 0) {
            return 1001;
        }
        return i;
    }

    /**
     * While probing, ends the probe once both bounds exceed 1.0 and are within 10% of low, saving
     * the time. Otherwise it turns probing on only if the last saved probe time is more than
     * 86400000 ms old. Example: low 2.0 and high 2.15 give a gap of 0.075, under 0.1, so probing
     * stops.
     */
    public final void checkNeedDynamicTest() {
        String str = this.placementId;
        if (this.needDynamicTest) {
            AdLog.d("admob探测", "[" + str + "] 需要探测");
            double d = this.dynamicFloorHigh;
            if (d > 1.0d) {
                double d2 = this.dynamicFloorLow;
                if (d2 > 1.0d && !((d - d2) / d2 >= 0.1d)) {
                    this.needDynamicTest = false;
                    long currentTimeMillis = System.currentTimeMillis();
                    String key = "key_last_dynamic_test_time_" + str;
                    try {
                        PreferenceStore.getInstance().putLong(currentTimeMillis, key);
                    } catch (Exception unused) {
                    }
                    AdLog.d("admob探测", "[" + str + "] 探测价格相邻太近结束，不需要探测");
                }
            }
            return;
        }
        String key2 = "key_last_dynamic_test_time_" + str;
        long lastTestTime = 0L;
        try {
            // A missing or unreadable time reads as 0, which makes probing due.
            lastTestTime = PreferenceStore.getInstance().getLong(0L, key2);
        } catch (Exception unused) {
        }
        // Probe at most once a day
        if (System.currentTimeMillis() - lastTestTime > 86400000L) {
            this.needDynamicTest = true;
            AdLog.d("admob探测", "[" + str + "] 需要探测");
        } else {
            this.needDynamicTest = false;
            AdLog.d("admob探测", "[" + str + "] 不需要探测");
        }
    }

    /**
     * Bit 5 selects the separate platform-4 floor path. It is read on each call, so a new rule
     * applies from the next check.
     */
    public final boolean isAdmobParallel() {
        return ((this.binaryConfig >> 5) & 1) == 1;
    }

    /**
     * True once two platform-4 ads are in the cache, whether or not they are bids.
     */
    public final boolean hasDuplicateAdmob() {
        List list = getCache().get(this.placementId);
        ArraySet arraySet = new ArraySet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            int platformId = ((CachedAd) it.next()).adInfo.getPlatformId();
            if (platformId != 4) {
                continue;
            } else if (!arraySet.contains(platformId)) {
                arraySet.add(platformId);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * True when two non-bid cached ads share a platform key. With bit 2 set, split platform-4
     * entries have distinct keys and do not count as duplicates.
     */
    public final boolean hasDuplicatePlatform() {
        List list = getCache().get(this.placementId);
        ArraySet arraySet = new ArraySet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CachedAd cachedAd = (CachedAd) it.next();
            if (cachedAd.bidding) {
                continue;
            } else {
                int platformKey = getPlatformKey((T) cachedAd);
                if (!arraySet.contains(platformKey)) {
                    arraySet.add(platformKey);
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Platforms for which isCacheFull asks for fewer cached ads: the listed ids, platform 14 for
     * ad types 2, 4 and 5, and platform 20 for type 4. A null entry gives false.
     */
    public final boolean isNoWaitPlatform(OptAdInfoInner optAdInfoInner) {
        if (optAdInfoInner == null) {
            return false;
        }
        if (optAdInfoInner.getPlatformId() == 10 || optAdInfoInner.getPlatformId() == 24 || optAdInfoInner.getPlatformId() == 12 || optAdInfoInner.getPlatformId() == 22 || optAdInfoInner.getPlatformId() == 7 || optAdInfoInner.getPlatformId() == 23 || optAdInfoInner.getPlatformId() == 17 || optAdInfoInner.getPlatformId() == 26 || (optAdInfoInner.getPlatformId() == 14 && (optAdInfoInner.getAdType() == 2 || optAdInfoInner.getAdType() == 4 || optAdInfoInner.getAdType() == 5))) {
            return true;
        }
        return optAdInfoInner.getAdType() == 4 && optAdInfoInner.getPlatformId() == 20;
    }

    /**
     * Chooses a full rebuild over a local supplement. Any of these forces a rebuild: no waterfall
     * or failed entries, bit 0, a parallel round older than cacheTimeoutMillis, a pending flag in
     * AdListUtil.stateMap, an empty cache, or a changed instance id string. Example: a stored ""
     * and a rule value of "a,b" store "a,b" and return true; the next call with "a,b" falls
     * through to the other tests.
     */
    public final boolean needFullLoad(AdPlacementData.AdPlacementRule adPlacementRule) {
        boolean forced = false;
        boolean needFull = this.waterfallAds.isEmpty() && this.failedAds.isEmpty();
        if (((this.binaryConfig >> 0) & 1) == 1) {
            needFull = true;
        }
        if (System.currentTimeMillis() - this.lastLoadTime > this.cacheTimeoutMillis) {
            needFull = true;
        }
        String str = this.placementId;
        HashMap hashMap = AdListUtil.stateMap;
        // Creates the shared map or this placement's state on first use. A pending flag is cleared
        // here, so it forces only one full load.
        if (hashMap == null) {
            AdListUtil.stateMap = new HashMap();
        } else if (hashMap.containsKey(str)) {
            AdListUtil.ListState listState = (AdListUtil.ListState) AdListUtil.stateMap.get(str);
            if (listState != null) {
                if (listState.pending) {
                    listState.pending = false;
                    forced = true;
                }
            } else {
                AdListUtil.stateMap.put(str, new AdListUtil.ListState());
            }
        } else {
            AdListUtil.stateMap.put(str, new AdListUtil.ListState());
        }
        if (forced) {
            needFull = true;
        }
        if (getCache().get(this.placementId).size() == 0) {
            needFull = true;
        }
        String lastInstanceIds = this.instanceIds;
        // The instance check returns before the other tests and updates the stored string, so each
        // change forces a full load once.
        if (lastInstanceIds != null && !lastInstanceIds.equals(adPlacementRule.getInstanceIds() == null ? "" : adPlacementRule.getInstanceIds())) {
            if (adPlacementRule.getInstanceIds() == null) {
                this.instanceIds = "";
            } else {
                this.instanceIds = adPlacementRule.getInstanceIds();
            }
            return true;
        }
        return needFull;
    }

    /**
     * Decides whether the round can stop, in this order: more than 22 cached ads, the bid rules,
     * single-cache mode, then the top-two, price, no-wait and per-platform tests. Each test can
     * return at once, so earlier tests take precedence.
     */
    public final boolean isCacheFull() {
        int i;
        int i2;
        boolean z;
        List list = getCache().get(this.placementId);
        AdLog.d("algorithm", "[" + this.placementId + "] isCacheFull count: " + list.size());
        if (list.size() > 22) {
            AdLog.d("algorithm", new StringBuilder("[").append(this.placementId).append("] isCacheFull 防止意外，库存大于22个，满: ").append(this.placementId).toString());
            return true;
        }
        double d = -1.0d;
        double d2;
        synchronized (this.allAds) {
            // Sorts allAds in place, which fixes the ranking that the later tests read through
            // allAds.get(0) and get(1).
            AdListUtil.sortList(this.allAds, isAdmobParallel());
            ArrayList arrayList = new ArrayList(this.allAds);
            // d2 is the top weight price, or -1 when the list is empty, in which case any cached
            // ad priced at -1 or more counts in the price test below.
            d2 = !arrayList.isEmpty() ? ((OptAdInfoInner) arrayList.get(0)).getWeightEcpm() : -1.0d;
            Iterator it = arrayList.iterator();
            int i3 = 0;
            OptAdInfoInner optAdInfoInner = null;
            double d3 = -1.0d;
            // Finds the highest-ranked bid entry: i3 is the number of non-bid entries ranked above
            // it, and d3 is its weighted bid price.
            while (true) {
                if (!it.hasNext()) {
                    i = 0;
                    z = false;
                    break;
                }
                OptAdInfoInner optAdInfoInner2 = (OptAdInfoInner) it.next();
                if (optAdInfoInner2.getBidType() != 0) {
                    z = true;
                    optAdInfoInner = optAdInfoInner2;
                    double weightBidEcpm = optAdInfoInner2.getWeightBidEcpm();
                    i = 0;
                    d3 = weightBidEcpm;
                    break;
                }
                i3++;
            }
            // Counts the cached bidding ads (i) and finds their best price (d).
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                CachedAd cachedAd = (CachedAd) it2.next();
                if (cachedAd.bidding) {
                    if (cachedAd.getEcpm() > d) {
                        d = cachedAd.getEcpm();
                    }
                    i++;
                }
            }
            // With a bid entry ranked, the cache is not full if its price beats every cached bid.
            // If it ranks first and is not a no-wait platform, two cached bids are needed,
            // otherwise one. Example: a first-ranked bid at 1.5 with one cached bid at 2.0 is not
            // full; a second cached bid lets this test pass.
            if (z && d3 > -1.0d) {
                if (d3 > d) {
                    return false;
                }
                if (i3 == 0 && i < 2 && !isNoWaitPlatform(optAdInfoInner)) {
                    AdLog.d("algorithm", "[" + this.placementId + "] isCacheFull Bid 缓存不满，有Bid，Bid是第一名，需要两个Bid");
                    return false;
                }
                if (i < 1) {
                    AdLog.d("algorithm", "[" + this.placementId + "] isCacheFull Bid 缓存不满，有Bid，Bid不是第一名，需要一个Bid");
                    return false;
                }
            }
        }
        // In single-cache mode (bit 3) the cache is full only when the top entry's ad id is
        // cached, and the remaining tests are not run.
        if (((this.binaryConfig >> 3) & 1) == 1) {
            synchronized (list) {
                if (list.size() >= 1) {
                    Iterator it3 = list.iterator();
                    while (it3.hasNext()) {
                        OptAdInfoInner optAdInfoInner3 = ((CachedAd) it3.next()).adInfo;
                        if (this.allAds.size() > 0 && ((OptAdInfoInner) this.allAds.get(0)).getAdId() != null && ((OptAdInfoInner) this.allAds.get(0)).getAdId().equals(optAdInfoInner3.getAdId())) {
                            AdLog.d("algorithm", "[" + this.placementId + "] isCacheFull 开启单一缓存模式，第一名在缓存中，缓存满:" + list.size() + ", 第一名是：" + ((OptAdInfoInner) this.allAds.get(0)).getAdId());
                            return true;
                        }
                    }
                }
            }
            if (this.allAds.size() > 0 && ((OptAdInfoInner) this.allAds.get(0)).getAdId() != null) {
                AdLog.d("algorithm", "[" + this.placementId + "] isCacheFull 开启单一缓存模式，第一名不在缓存中，缓存不满，第一名是：" + ((OptAdInfoInner) this.allAds.get(0)).getAdId());
                return false;
            }
            AdLog.d("algorithm", new StringBuilder("[").append(this.placementId).append("] isCacheFull 开启单一缓存模式，第一名不在缓存中，缓存不满").toString());
            return false;
        }
        ArraySet arraySet = new ArraySet();
        synchronized (list) {
            // With bit 1 clear, the cache is full when the top entry and the second entry are both
            // cached, or the top entry is cached twice.
            if (((this.binaryConfig >> 1) & 1) == 0 && list.size() >= 2 && this.allAds.size() >= 2) {
                int i4 = 0;
                int i5 = 0;
                for (CachedAd cachedAd2 : (List<CachedAd>) list) {
                    OptAdInfoInner optAdInfoInner4 = cachedAd2.adInfo;
                    if (((OptAdInfoInner) this.allAds.get(0)).getAdId() != null && ((OptAdInfoInner) this.allAds.get(0)).getAdId().equals(optAdInfoInner4.getAdId())) {
                        if (i4 != 0) {
                            i5 = 1;
                        }
                        i4 = 1;
                    }
                    if (((OptAdInfoInner) this.allAds.get(1)).getAdId() != null && ((OptAdInfoInner) this.allAds.get(1)).getAdId().equals(optAdInfoInner4.getAdId())) {
                        i5 = 1;
                    }
                    if (i4 != 0 && i5 != 0) {
                        AdLog.d("algorithm", "[" + this.placementId + "] isCacheFull 非必要不请求，待请求列表前两名，或者两个第一名在缓存里");
                        return true;
                    }
                }
            }
            // Two cached ads priced at or above the top weight price fill the cache. Example: a
            // top price of 3.0 and cached prices 3.5, 3.0 and 1.0 are full at the second ad.
            // Platform keys are collected along the way.
            Iterator it4 = list.iterator();
            int i8 = 0;
            while (it4.hasNext()) {
                CachedAd cachedAd3 = (CachedAd) it4.next();
                if (cachedAd3.getEcpm() >= d2) {
                    i8++;
                }
                if (i8 >= 2) {
                    AdLog.d("algorithm", "[" + this.placementId + "] isCacheFull 检测库存，已满，同一平台有两个");
                    return true;
                }
                arraySet.add(getPlatformKey((T) cachedAd3));
            }
            // If every ranked entry is a no-wait platform, one cached ad is enough.
            if (!this.allAds.isEmpty()) {
                Iterator it5 = this.allAds.iterator();
                i2 = 1;
                while (it5.hasNext()) {
                    if (!isNoWaitPlatform((OptAdInfoInner) it5.next())) {
                        i2 = 0;
                        break;
                    }
                }
                if (i2 != 0 && list.size() >= 1) {
                    return true;
                }
            }
        }
        // Full once the number of cached keys is at least the size of platformIds and that is two
        // or more; a single-platform round does not fill through this test.
        if (arraySet.size() >= this.platformIds.size() && this.platformIds.size() >= 2) {
            AdLog.d("algorithm", new StringBuilder("[").append(this.placementId).append("] isCacheFull 检测库存，已满，每个平台均有一个").toString());
            return true;
        }
        AdLog.d("algorithm", new StringBuilder("[").append(this.placementId).append("] isCacheFull 检测库存，库存不够").toString());
        return false;
    }

    public final boolean isWorking() {
        return this.working;
    }

    /**
     * Records one load result for non-probe entries. A success caches the ad, priced at its weight
     * for non-bid entries off platform 4. It posts AdTaskRunnable for the round's first success
     * and an extended callback for each success, and marks the round as loaded. A failure posts an
     * extended end event and, for platforms in the global test mode list, shows a toast. Expired
     * ads are pruned either way.
     */
    public final void handleLoadOutcome(Context context, OptAdInfoInner optAdInfoInner, T cachedAd, boolean success, int errorCode, int subErrorCode, String message) {
        if (optAdInfoInner.getAdmobDynamicFlag() == OptAdInfoInner.AdmobDynamicFlag.DYNAMIC_TEST) {
            return;
        }
        if (success) {
            if (optAdInfoInner.getBidType() == 0 && optAdInfoInner.getPlatformId() != 4) {
                cachedAd.setEcpm(optAdInfoInner.getWeightEcpm());
            }
            getCache().put(this.placementId, cachedAd);
            AdLog.d("algorithm", "[" + this.placementId + "] 加载广告成功：" + optAdInfoInner.getInstanceId());
            // Checked before hasLoadedAd is set below, so only the round's first success posts
            // AdTaskRunnable.
            if (!this.hasLoadedAd) {
                OptAdInfo optAdInfo = cachedAd.actualAd.adShowInfo;
                MainThread.getInstance().runOnMainThread(new AdTaskRunnable(12, this, optAdInfo));
            }
            if (this.loadListener instanceof OptAdLoadExListener) {
                OptAdInfo optAdInfo2 = cachedAd.actualAd.adShowInfo;
                MainThread.getInstance().runOnMainThread(new DispatchRunnable(16, this, optAdInfo2));
            }
            this.hasLoadedAd = true;
            if (this.firstLoadedAd == null) {
                this.firstLoadedAd = optAdInfoInner;
                System.currentTimeMillis();
            }
        } else {
            if (this.loadListener instanceof OptAdLoadExListener) {
                OptAdInfo optAdInfo3 = new OptAdInfo();
                optAdInfo3.setValueFromInner(optAdInfoInner);
                MainThread.getInstance().runOnMainThread(new InstanceLoadEndTask(this, optAdInfo3, errorCode, subErrorCode, message));
            }
            GlobalConfig globalConfig = AdConfigManager.getInstance().getGlobalConfig();
            if (globalConfig != null && globalConfig.getTestModeAdnId() != null && globalConfig.getTestModeAdnId().contains(optAdInfoInner.getPlatformId())) {
                Toast.makeText(context, "type:" + optAdInfoInner.getAdType() + " platform:" + optAdInfoInner.getPlatformId() + " error:" + message, 1).show();
            }
            AdLog.d("algorithm", "[" + this.placementId + "] 加载广告失败：" + optAdInfoInner.getInstanceId());
        }
        getCache().clearExpired();
    }

    /**
     * Ends a round. notify tells the listener, and loaded reports success even when nothing loaded.
     * checkingCache is cleared so the next check can run.
     */
    public final void finishAlgorithm(boolean notify, boolean loaded) {
        try {
            AdLog.d("algorithm", "[" + this.placementId + "] 算法流程结束，结束");
            AdLog.d("algorithm", "[" + this.placementId + "] =========================");
            boolean success = this.hasLoadedAd || loaded;
            this.checkingCache.set(false);
            this.loadComplete.set(true);
            RunnableScheduledFuture<?> runnableScheduledFuture = this.cacheTimeoutTask;
            if (runnableScheduledFuture != null) {
                TaskExecutor.cancel(runnableScheduledFuture);
            }
            if (notify) {
                if (success) {
                    MainThread.getInstance().runOnMainThread(new DelayedResultTask(this, 1));
                } else {
                    MainThread.getInstance().runOnMainThread(new DelayedFailTask(this, 1));
                }
            }
            // A working loader schedules its next step. With preload on and nothing queued, that
            // is a 30-second delayed task in workTask; otherwise one queued external check is
            // taken from retryCount and run now. Example: retryCount 2 runs checkCache(false) and
            // leaves 1.
            if (this.working) {
                RunnableScheduledFuture<?> runnableScheduledFuture2 = this.workTask;
                if (runnableScheduledFuture2 != null) {
                    TaskExecutor.cancel(runnableScheduledFuture2);
                }
                if (this.preloadEnabled && this.retryCount == 0) {
                    this.workTask = TaskExecutor.schedule(new DelayedCannotConcurrencyTask(this, 1), 30L, TimeUnit.SECONDS);
                    return;
                }
                int i = this.retryCount;
                if (i > 0) {
                    this.retryCount = i - 1;
                    if (this.retryCount < 0) {
                        this.retryCount = 0;
                    }
                    checkCache(false);
                }
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Counts down whichever latch the current stage set; once that latch reaches zero, further
     * calls have no effect.
     */
    public final void releaseLatch() {
        this.latch.countDown();
    }

    /**
     * Subclasses return the shared cache. get(placementId) lists this placement's cached ads, and
     * loadAd reads the head of that list as the current cache price.
     */
    public abstract R getCache();

    /**
     * Receives the bid branch result: the winning price and platform, or -1 and -1 when there were
     * no bids.
     */
    public interface PriceCallback {
        void onResult(double bidEcpm, int winnerPlatform);
    }
}
