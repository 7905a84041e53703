/*
 * Runs a per-placement loading flow that fills a shared ad cache up to a configured count.
 * startWork or a cache-consume callback calls checkCache, which claims the checking flag on a
 * background task and reads the placement rule. It then either requests a fresh load list for a
 * full load or rebids remembered candidates through loadLocal. loadGlobal runs a bid branch, an
 * optional floor ad and the non-bid groups in order, while loadSerial walks loadedAds. loadAd
 * tries list heads through ad listeners, and handleInstanceResult and releaseLatch count down the
 * latches those methods block on. finishLoad and finishFlow then report to the listener, clear
 * checking, and either schedule a refresh or run a queued check.
 */
package ad.mediation;

import com.health.luna.CustomApp;

import android.content.Context;
import android.widget.Toast;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.GlobalConfig;
import com.jalvator.ads.ad.data.GroupData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.thread.MainThread;
import app.dispatch.DelayedRunnable;
import executor.TaskExecutor;
import config.AdConfigManager;
import listener.AdInstanceListener;
import adload.AdListUtil;
import adload.LoadRequester;
import app.dispatch2.ForwardingCallback;
import app.bidding.BidOutcomeListener;
import app.bidding.BidResult;
import app.model.RecordInfo;
import strategy.WaterfallCacheHost;
import ads.report.AdReporter;
import cache.AdCache;
import cache.CachedAd;
import appcontext.AppContextHolder;

/**
 * T is the cached ad wrapper and R the cache holding them. One instance serves one placement, and
 * most fields below are read and written from executor tasks and ad callbacks, with only some
 * steps synchronized.
 */
public abstract class WaterfallAdLoader<T extends CachedAd<?>, R extends AdCache<T>> {
    public static final int MODE_WATERFALL = ControllerData.STRATEGY_MODE_WATERFALL;
    /**
     * Set by compareAndSet when checkCache starts a flow and cleared by finishFlow, so only one
     * flow runs per loader at a time.
     */
    public final AtomicBoolean checking;
    /**
     * False while a flow runs and true once finishFlow has run; read through isLoadComplete.
     */
    public final AtomicBoolean loadComplete;
    /**
     * Start time in ms of the last loadGlobal. When it is older than 60000 ms, checkCache forces a
     * full load, and since it starts at 0 the first check is always full.
     */
    public long loadTime;
    /**
     * Candidate instances for this placement. splitGroups keeps only ads found here, loadLocal
     * refills it, and handleInstanceResult removes failed instances while holding this list's
     * lock.
     */
    public final ArrayList<OptAdInfoInner> loadedAds;
    /**
     * Cleared by stopWork. While it is false, checkCache returns early and loadAd releases its
     * latch without loading.
     */
    public volatile boolean working;
    public boolean autoRefresh;
    public String extraTag;
    /**
     * Counts external checkCache calls rejected because a flow was already running; finishFlow
     * runs one queued check per ended flow until it is back to 0.
     */
    public int pending;
    /**
     * Reset at each flow start and set on the first successful instance. It decides onAdLoadFirst,
     * the result finishFlow reports, and the follow-up check in finishLoad.
     */
    public volatile boolean hasLoaded;
    public final String placementId;
    /**
     * Passed to every ad's load call and filled through putExtra.
     */
    public final HashMap<String, Object> extras;
    public OptAdLoadListener listener;
    public final UUID uuid;
    public RecordInfo adExtraInfo;
    /**
     * Target number of cached ads, compared by isCacheFull. It defaults to 1 and is replaced by
     * the rule's setting on each check.
     */
    public int cacheCount;
    /**
     * When set, splitGroups keeps the last non-bid ad apart as floorAd. loadGlobal starts that ad
     * after floorInterval seconds, or at once when the interval is 0 or less.
     */
    public boolean floorPreload;
    public long floorInterval;
    /**
     * Non-bid ads grouped in rule order and rebuilt by splitGroups; loadGlobal loads the groups
     * one after another while holding this list's lock.
     */
    public final ArrayList<List<OptAdInfoInner>> allAdList;
    /**
     * Re-check scheduled by finishFlow. It is cancelled when a new flow starts, by stopWork, and
     * before a new one is scheduled.
     */
    public RunnableScheduledFuture<?> refreshTask;
    public OptAdInfoInner floorAd;
    public RunnableScheduledFuture<?> floorTask;
    /**
     * Bid-type ads requested together in loadGlobal's bid branch; they never appear in allAdList.
     */
    public final ArrayList<OptAdInfoInner> bidAds;
    public final ArrayList<OptAdInfoInner> nonBidAds;
    /**
     * loadLatch has a count of 1 and gates finishLoad in loadGlobal and loadSerial. groupLatch
     * holds one count per member of the group being loaded. Floor loads release neither.
     */
    public CountDownLatch loadLatch;
    public CountDownLatch groupLatch;

    /**
     * Instances that failed with error -2009. They leave the running chain, and the next loadLocal
     * puts them back into loadedAds.
     */
    public final ArrayList<OptAdInfoInner> failedAds;
    /**
     * The first instance that loaded in the current flow; checkCache resets it.
     */
    public volatile OptAdInfoInner firstAd;


    public long startTime;

    public WaterfallAdLoader(String placementId) {
        this.checking = new AtomicBoolean(false);
        this.loadComplete = new AtomicBoolean(false);
        this.uuid = UUID.randomUUID();
        this.working = false;
        this.hasLoaded = false;
        this.firstAd = null;
        this.startTime = 0;
        this.cacheCount = 1;
        this.floorPreload = false;
        this.floorInterval = 0;
        this.allAdList = new ArrayList<>();
        this.loadedAds = new ArrayList<>();
        this.bidAds = new ArrayList<>();
        this.nonBidAds = new ArrayList<>();
        this.failedAds = new ArrayList<>();
        this.extras = new HashMap<>();
        this.pending = 0;
        this.loadTime = 0;
        this.placementId = placementId;
        // The cast requires every subclass to also be a WaterfallCacheHost, otherwise construction
        // fails with ClassCastException.
        getCache().consumeListeners.put(placementId, new CacheConsumeCallback((WaterfallCacheHost) this, placementId));
    }

    /**
     * Handles the result of a single instance load, then either continues with the
     * remaining instances of the list or releases the waiting latch.
     */
    public static void handleInstanceResult(WaterfallAdLoader loader, Context context, OptAdInfoInner inner, CachedAd ad,
                                            List list, boolean isSuccess, boolean needCheck, int errorCode,
                                            int errorSubCode, String errorMsg, boolean isGroup, boolean isFloor) {
        try {
            loader.onInstanceResult(context, inner, ad, isSuccess, errorCode, errorSubCode, errorMsg);
            if (isSuccess) {
                loader.releaseLatch(isGroup, isFloor);
            } else if (loader.loadedAds.contains(inner) || list.contains(inner)) {
                synchronized (loader.loadedAds) {
                    loader.loadedAds.remove(inner);
                }
                list.remove(inner);
                // -2009 failures are kept for loadLocal to retry, and loadAd sends no bid-loss
                // notice for them.
                if (errorCode == -2009 && !loader.failedAds.contains(inner)) {
                    loader.failedAds.add(inner);
                }
                if (list.isEmpty()) {
                    loader.releaseLatch(isGroup, isFloor);
                } else {
                    loader.loadAd(context, list, needCheck, isGroup, isFloor);
                }
            }
        } catch (Exception e) {
            // An exception still releases the latch, so loadGlobal or loadSerial is not left
            // waiting on it.
            loader.releaseLatch(isGroup, isFloor);
        }
    }

    public final void setController(Object controller) {
    }

    public final boolean isWorking() {
        return this.working;
    }

    /**
     * Only drops the listener; working state, scheduled tasks and the cache-consume registration
     * stay as they are.
     */
    public final void destroy() {
        this.listener = null;
    }

    public final void stopWork() {
        synchronized (this) {

            if (this.working) {
                AdLog.d("algorithm", "[" + this.placementId + "] stopWork");
                if (this.refreshTask != null) {
                    TaskExecutor.cancel(refreshTask);
                }

                // floorTask is cancelled but, unlike refreshTask, keeps its reference; loadGlobal
                // cancels it again before scheduling a new one.
                if (this.floorTask != null) {
                    TaskExecutor.cancel(floorTask);
                }

                this.refreshTask = null;
                // With working false, loads in progress stop at their next loadAd call, and
                // finishFlow neither reschedules nor runs queued checks.
                this.working = false;


            }
        }
    }

    /**
     * Builds the wrapper for one instance; loadAd casts it to T, attaches a listener and calls
     * load.
     */
    public abstract CachedAd createAd(Context context, String extraTag,
                                      String placementId, OptAdInfoInner optAdInfoInner);

    /**
     * Called from the constructor before subclass fields are initialised, so it must not depend on
     * them.
     */
    public abstract R getCache();


    public void putExtra(Object value, String key) {
        extras.put(key, value);
    }

    public final boolean isAutoRefresh() {
        return autoRefresh;
    }


    /**
     * isFromAdLoaded true marks an internal restart. False is an external request, which is
     * reported to the listener and queued in pending when it collides with a running flow.
     */
    public final void startWork(boolean isFromAdLoaded) {
        synchronized (this) {
            if (!this.working) {
                this.working = true;
            }
            if (isFromAdLoaded) {
                AdLog.d("algorithm", "[" + this.placementId + "] 内部startWork");
            } else
                AdLog.d("algorithm", "[" + this.placementId + "] 外部startWork");

            this.checkCache(isFromAdLoaded);
        }
    }


    public final void checkCache(final boolean isFromAdLoaded) {

        final Context appContext = CustomApp.getContextWrapper();

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AdLog.d("algorithm", new StringBuilder("[").append(WaterfallAdLoader.this.placementId).append("] 调用检查缓存方法checkCache[手动模式]").toString());
                // A stopped loader returns without starting a flow or touching checking.
                if (!WaterfallAdLoader.this.working) {
                    return;
                }

                // Only the caller that flips checking from false to true runs a flow; every other
                // caller returns here.
                boolean claimed = WaterfallAdLoader.this.checking.compareAndSet(false, true);
                if (!claimed) {

                    AdLog.d("algorithm", new StringBuilder("[").append(WaterfallAdLoader.this.placementId).append("] 缓存模组检查缓存中断，在运行中").toString());

                    OptAdLoadListener currentListener = WaterfallAdLoader.this.listener;
                    if (currentListener != null && !isFromAdLoaded) {
                        currentListener.cannotConcurrencyLoadByPlacementIsLoading();
                    }

                    // Colliding internal re-checks are dropped, while external ones are queued for
                    // finishFlow.
                    if (!isFromAdLoaded) {
                        ++pending;
                    }

                } else {
                    // Per-flow state is reset: the pending refresh is cancelled, and hasLoaded and
                    // firstAd are cleared.
                    WaterfallAdLoader.this.loadComplete.set(false);
                    if (WaterfallAdLoader.this.refreshTask != null) {
                        TaskExecutor.cancel(WaterfallAdLoader.this.refreshTask);
                    }

                    WaterfallAdLoader.this.hasLoaded = false;
                    WaterfallAdLoader.this.firstAd = null;
                    AdLog.d("algorithm", new StringBuilder("[").append(WaterfallAdLoader.this.placementId).append("] 开始检测缓存").toString());

                    try {
                        AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(appContext, WaterfallAdLoader.this.placementId);
                        // Without a rule the flow ends at once, and because hasLoaded was just
                        // cleared the listener gets ERROR_LOAD_WF_NO_AD.
                        if (rule == null) {

                            WaterfallAdLoader.this.finishFlow(true, false);
                        } else {
                            WaterfallAdLoader.this.extraTag = rule.getAdExtraInfo().title;
                            WaterfallAdLoader.this.adExtraInfo = rule.getAdExtraInfo();
                            if (rule.getSetting() != null) {
                                WaterfallAdLoader.this.cacheCount = rule.getSetting().getCacheCount();
                                WaterfallAdLoader.this.floorPreload = rule.getSetting().getFloorPreload() == 1;
                                WaterfallAdLoader.this.floorInterval = rule.getSetting().getFloorPreloadInterval();
                                AdLog.d("algorithm", "[" + WaterfallAdLoader.this.placementId + "] 检测配置，缓存个数：" + WaterfallAdLoader.this.cacheCount);
                                AdLog.d("algorithm", "[" + WaterfallAdLoader.this.placementId + "] 检测配置，是否兜底：" + WaterfallAdLoader.this.floorPreload);
                                AdLog.d("algorithm", "[" + WaterfallAdLoader.this.placementId + "] 检测配置，兜底间隔：" + WaterfallAdLoader.this.floorInterval);
                            }

                            // Expired entries are removed first, so isCacheFull counts only usable
                            // ads.
                            WaterfallAdLoader.this.getCache().clearExpired();
                            boolean cacheFull = WaterfallAdLoader.this.isCacheFull();
                            if (!cacheFull) {
                                // A full load is needed when no candidates are remembered, when
                                // the last full load is older than 60000 ms, or when
                                // reloadRequested is set. An empty cache also forces one, and a
                                // partly filled cache is topped up by loadLocal.
                                boolean fullLoad = WaterfallAdLoader.this.loadedAds.isEmpty() && WaterfallAdLoader.this.failedAds.isEmpty();

                                if (System.currentTimeMillis() - WaterfallAdLoader.this.loadTime > 60000L) {
                                    fullLoad = true;
                                }

                                // a pending external request forces one full load
                                if (AdListUtil.reloadRequested) {
                                    AdListUtil.reloadRequested = false;
                                    fullLoad = true;
                                }

                                boolean cacheEmpty = WaterfallAdLoader.this.getCache().get(WaterfallAdLoader.this.placementId).size() == 0;

                                // Example: cacheCount 3 with two cached ads, remembered candidates
                                // and a full load 20 s ago goes to loadLocal.
                                if (cacheEmpty || fullLoad) {
                                    AdLog.d("algorithm", "[" + WaterfallAdLoader.this.placementId + "] 缓存不满，需要完整加载");
                                    AdLog.d("algorithm", "[" + WaterfallAdLoader.this.placementId + "] 完整加载，开始获取加载列表");
                                    LoadRequester.requestLoadList(appContext, rule, new ForwardingCallback(WaterfallAdLoader.this, appContext, 10, rule));
                                } else {
                                    AdLog.d("algorithm", "[" + WaterfallAdLoader.this.placementId + "] 缓存不满，需要局部加载补充");
                                    WaterfallAdLoader.this.loadLocal(appContext, rule);
                                }
                            } else {

                                AdLog.d("algorithm", "[" + WaterfallAdLoader.this.placementId + "] 检测缓存时缓存已满，不进行加载，直接结束");

                                // forceNotify is true, so an external caller still gets success
                                // with the first cached ad, while an internal check ends without a
                                // report.
                                WaterfallAdLoader.this.finishFlow(!isFromAdLoaded, true);
                            }

                        }
                    } catch (Throwable e) {
                        // Any error ends the flow with a report, which clears checking so later
                        // checks can run.
                        e.printStackTrace();

                        AdLog.d("algorithm", "[" + WaterfallAdLoader.this.placementId + "] 算法流程报错：" + ThrowableLogHelper.exception(e));

                        WaterfallAdLoader.this.finishFlow(true, false);
                    }
                }
            }
        });
    }


    public final void loadLocal(Context context, AdPlacementData.AdPlacementRule rule) {

        // Instances that failed with -2009 get another chance: they are merged back without
        // duplicates, and the list is re-sorted before bidding.
        if (!failedAds.isEmpty()) {
            synchronized (loadedAds) {
                for (OptAdInfoInner inner : failedAds) {
                    if (!this.loadedAds.contains(inner)) {
                        this.loadedAds.add(inner);
                    }
                }

                AdListUtil.sortList(this.loadedAds, false);
            }

            failedAds.clear();
        }

        AdLog.d("algorithm", new StringBuilder("[").append(this.placementId).append("] 局部加载，开始bid").toString());
        // The bid request covers the whole remembered list, and LocalBidHandler receives its
        // result together with this loader and context.
        LoadRequester.requestBids(context, rule, this.loadedAds, new LocalBidHandler(this, context));

    }


    public final void onInstanceResult(Context appContext, OptAdInfoInner instance, T ad, boolean isSuccess, int errorCode, int errorSubCode, String errorMsg) {
        if (isSuccess) {

            // The ad's eCPM is overwritten with the instance's weighted eCPM before caching, so
            // floor prices later read from the cache use that value.
            ad.setEcpm(instance.getWeightEcpm());

            this.getCache().put(this.placementId, ad);
            AdLog.d("algorithm", "[" + WaterfallAdLoader.this.placementId + "] 加载广告成功：" + instance.getInstanceId());

            // onAdLoadFirst fires only for the first success of a flow, because hasLoaded is set
            // right after.
            if (!this.hasLoaded && this.listener != null) {
                this.listener.onAdLoadFirst(ad.actualAd.adShowInfo);
            }


            if (listener instanceof OptAdLoadExListener) {

                OptAdInfo optAdInfo = ad.actualAd.adShowInfo;
                ((OptAdLoadExListener) listener).onInstanceLoadEnd(OptStatus.STATUS_SUCCESS, optAdInfo, null);
            }

            this.hasLoaded = true;

            if (this.firstAd == null) {
                this.firstAd = instance;

                System.currentTimeMillis();

            }
        } else {

            if (listener instanceof OptAdLoadExListener) {

                OptAdInfo optAdInfo = new OptAdInfo();
                optAdInfo.setValueFromInner(instance);
                ((OptAdLoadExListener) listener).onInstanceLoadEnd(OptStatus.STATUS_FAILED, optAdInfo, new OptAdError(errorCode, errorSubCode, errorMsg));

            }

            GlobalConfig config = AdConfigManager.getInstance().getGlobalConfig();
            // A toast with type, platform and message appears only when the global config lists
            // this platform among its test-mode IDs.
            if (config != null && config.getTestModeAdnId() != null && config.getTestModeAdnId().contains(instance.getPlatformId())) {
                Toast.makeText(appContext, "type:" + instance.getAdType() + " platform:" + instance.getPlatformId() + " error:" + errorMsg, Toast.LENGTH_LONG).show();
            }

            AdLog.d("algorithm", "[" + WaterfallAdLoader.this.placementId + "] 加载广告失败：" + instance.getInstanceId());
        }

        // Runs on success and on failure, so ads that expired during loading drop out before the
        // cache is checked again.
        this.getCache().clearExpired();
    }


    /**
     * report decides whether the listener hears anything at all. When it does, the result is
     * success with the first cached ad if something loaded or forceNotify is set and the cache is
     * non-empty; otherwise it is ERROR_LOAD_WF_NO_AD.
     */
    public final void finishFlow(boolean report, boolean forceNotify) {

        AdLog.d("algorithm", "[" + this.placementId + "] 算法流程结束，结束");
        AdLog.d("algorithm", new StringBuilder("[").append(this.placementId).append("] =========================").toString());


        boolean notifyResult;
        if (!this.hasLoaded && !forceNotify) {
            notifyResult = false;
        } else {
            notifyResult = true;
        }

        // checking is cleared before the listener runs, so a check requested from onAdLoadEnd is
        // not rejected as concurrent.
        this.checking.set(false);
        this.loadComplete.set(true);
        OptStatus status;
        if (report) {
            if (notifyResult) {
                List cachedAds = this.getCache().get(this.placementId);
                if (cachedAds.size() != 0) {

                    if (this.listener != null) {
                        status = OptStatus.STATUS_SUCCESS;
                        T data = (T) cachedAds.get(0);
                        this.listener.onAdLoadEnd(status, data.actualAd.adShowInfo, null);
                    }
                } else if (this.listener != null) {
                    status = OptStatus.STATUS_FAILED;
                    OptAdError error = new OptAdError(OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg());
                    this.listener.onAdLoadEnd(status, null, error);
                }
            } else if (this.listener != null) {
                status = OptStatus.STATUS_FAILED;
                OptAdError error = new OptAdError(OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg());
                this.listener.onAdLoadEnd(status, null, error);
            }
        }

        // Only a working loader continues. With auto refresh and no queued requests, a re-check
        // task runs 30 s later; otherwise one queued request is consumed as an external check, so
        // pending 2 becomes 1, and the next queued request is taken when that flow ends.
        if (this.working) {
            if (this.refreshTask != null) {
                TaskExecutor.cancel(this.refreshTask);
            }
            if (this.autoRefresh && this.pending == 0) {
                this.refreshTask = TaskExecutor.schedule(new DelayedRunnable(this, 11), 30L, TimeUnit.SECONDS);
            } else {

                if (this.pending > 0) {
                    --this.pending;
                    if (this.pending < 0) {
                        this.pending = 0;
                    }

                    this.checkCache(false);
                }
            }
        }

    }


    /**
     * Floor loads never count down. Group loads count down groupLatch and all others loadLatch,
     * and both latches are created before the loads that release them.
     */
    public final void releaseLatch(boolean isGroup, boolean isFloor) {
        if (isFloor) {
            return;
        }


        if (isGroup) {
            this.groupLatch.countDown();
        } else {
            this.loadLatch.countDown();
        }

    }


    /**
     * Rebuilds bidAds, nonBidAds and allAdList from the rule's groups, keeping only instances
     * present in loadedAds. Ads with bid type 1 go only to bidAds; the others go to nonBidAds and
     * to their group, and groups left empty are skipped.
     */
    public final void splitGroups(AdPlacementData.AdPlacementRule rule) {
        this.bidAds.clear();
        this.nonBidAds.clear();
        List<GroupData> groups = rule.getGroups();
        ArrayList<List<OptAdInfoInner>> allGroups = this.allAdList;
        allGroups.clear();
        if (groups != null && !rule.getGroups().isEmpty()) {
            for (GroupData group : rule.getGroups()) {
                if (group.getAdList() != null && !group.getAdList().isEmpty()) {
                    List<OptAdInfoInner> groupAds = new ArrayList<>();

                    for (OptAdInfoInner inner : group.getAdList()) {
                        if (this.loadedAds.contains(inner)) {
                            if (inner.getBidType() == 1) {
                                this.bidAds.add(inner);
                                continue;
                            }

                            this.nonBidAds.add(inner);
                            groupAds.add(inner);
                        }
                    }

                    if (!groupAds.isEmpty()) {
                        allGroups.add(groupAds);
                    }
                }
            }
        }


        // the last ad of the last group is kept aside as the floor ad
        if (this.floorPreload && !allGroups.isEmpty()) {
            List<OptAdInfoInner> lastGroup = allGroups.get(allGroups.size() - 1);
            if (lastGroup != null && !lastGroup.isEmpty()) {
                this.floorAd = lastGroup.get(lastGroup.size() - 1);
                lastGroup.remove(this.floorAd);
            }

            // Example: groups [[A, B], [C]] with floorPreload give floorAd C and allAdList [[A,
            // B]], because the emptied group is dropped.
            if (lastGroup.isEmpty()) {
                allGroups.remove(lastGroup);
            }
        }
    }


    /**
     * Blocks the calling thread until every group has finished or the cache is full, then until
     * loadLatch is released, and only then calls finishLoad.
     */
    public final void loadGlobal(final Context appContext, AdPlacementData.AdPlacementRule rule) {
        this.loadTime = System.currentTimeMillis();
        // loadLatch's single count belongs to the bid branch; with no bid ads or a stopped loader
        // it is released at once.
        this.loadLatch = new CountDownLatch(1);
        AdLog.d("algorithm", new StringBuilder("[").append(this.placementId).append("] 开始全局请求，先发起bid分支").toString());

        if (!this.bidAds.isEmpty() && this.working) {

            AdLog.d("algorithm", new StringBuilder("[").append(this.placementId).append("] bid分支，开始bid").toString());
            LoadRequester.requestBids(appContext, rule, this.bidAds, new BidBranchHandler(this, appContext));

        } else {

            AdLog.d("algorithm", new StringBuilder("[").append(this.placementId).append("] bid分支，无bid类型广告").toString());
            this.releaseLatch(false, false);

        }

        // The floor ad loads with isFloor true, so its result never releases a latch and the
        // waterfall does not wait for it; a new delayed floor task replaces any earlier one.
        if (this.floorAd != null) {
            ArrayList<OptAdInfoInner> floorList = new ArrayList<>();
            floorList.add(this.floorAd);
            if (this.floorTask != null) {
                TaskExecutor.cancel(this.floorTask);
            }

            if (this.floorInterval > 0) {
                this.floorTask = TaskExecutor.schedule(new androidx.room.b_2(this, appContext, 15, floorList), this.floorInterval, TimeUnit.SECONDS);

            } else {
                AdLog.d("algorithm", new StringBuilder("[").append(this.placementId).append("] 立即开始兜底请求").toString());
                this.loadAd(appContext, floorList, true, false, true);

            }
        }

        synchronized (this.allAdList) {

            int groupIndex = 0;

            for (List<OptAdInfoInner> group : this.allAdList) {

                AdLog.d("algorithm", "[" + WaterfallAdLoader.this.placementId + "] 第" + groupIndex + "组开始请求");
                // One count per member. Each member is loaded as its own one-item list, so a
                // failure ends that member without falling through to another and releases one
                // count.
                this.groupLatch = new CountDownLatch(group.size());

                for (OptAdInfoInner inner : group) {

                    ArrayList<OptAdInfoInner> single = new ArrayList<>();
                    single.add(inner);
                    this.loadAd(appContext, single, true, true, false);

                }

                try {
                    // Members of a group load in parallel, the next group starts only after all of
                    // them have finished, and the loop stops early once the cache is full.
                    this.groupLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                AdLog.d("algorithm", "[" + WaterfallAdLoader.this.placementId + "] 第" + groupIndex + "组全部请求结束");
                ++groupIndex;

                if (this.isCacheFull()) {
                    AdLog.d("algorithm", "[" + WaterfallAdLoader.this.placementId + "] 缓存满，跳出组循环");
                    break;
                }
            }
        }

        try {
            this.loadLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        this.finishLoad(appContext);
    }


    /**
     * Loads loadedAds as one chain with that list itself as the fallback: each failure drops the
     * head and tries the next, while a success or an empty list releases loadLatch. needCheck is
     * false, so cache fullness does not stop it.
     */
    public final void loadSerial(Context appContext) {
        AdLog.d("algorithm", "[" + this.placementId + "] 开始局部串行");

        this.loadLatch = new CountDownLatch(1);
        this.loadAd(appContext, this.loadedAds, false, false, false);

        try {
            this.loadLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        AdLog.d("algorithm", "[" + this.placementId + "] 局部串行结束");
        this.finishLoad(appContext);
    }


    /**
     * Loads only the head of infos, and the rest of the list is the fallback that
     * handleInstanceResult continues with on failure. A null or empty list, or a stopped loader,
     * just releases the matching latch.
     */
    public final void loadAd(final Context context, final List<OptAdInfoInner> infos, final boolean needCheck, final boolean isGroup, final boolean isFloor) {

        if (infos != null && !infos.isEmpty() && this.working) {
            final OptAdInfoInner instance = infos.get(0);
            // needCheck lets group and floor loads stop as soon as the cache is full.
            if (needCheck) {
                if (this.isCacheFull()) {
                    this.releaseLatch(isGroup, isFloor);

                    return;
                }
            }

            // An instance whose bid payload equals "not init" is not loaded, and the latch is
            // released without trying the remaining entries.
            if (instance.getBidInfo() == null || instance.getBidInfo().payload == null || !instance.getBidInfo().payload.equals("not init")) {

                // For platform 20 a floor price comes from the cache: the second entry's eCPM if
                // there are at least two, else the first entry's, else 0. Cached eCPMs [5.0, 3.0]
                // give 3.0, and [5.0] gives 5.0.
                if (instance.getPlatformId() == 20) {
                    List cachedAds = this.getCache().get(this.placementId);
                    double floorCpm;
                    if (cachedAds.size() > 1) {
                        T second = (T) cachedAds.get(1);
                        floorCpm = second.getEcpm();
                    } else if (cachedAds.size() > 0) {
                        T first = (T) cachedAds.get(0);
                        floorCpm = first.getEcpm();
                    } else {
                        floorCpm = 0.0D;
                    }

                    instance.setCpmValueForFloor(floorCpm);
                }

                AdLog.d("algorithm", "[" + this.placementId + "] 准备开始加载广告：" + instance.getInstanceId());

                final long startTime = System.currentTimeMillis();
                AppContextHolder.getInstance();
                instance.getPlatformId();

                final T ad = (T) this.createAd(context, this.extraTag, this.placementId, instance);
                // Ties ad events back to this loader; only ready, load success, load failure,
                // shown and show-failed do anything.
                ad.listener = new AdInstanceListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onPaid(double value) {
                    }

                    @Override
                    public void onPriceUpdate(double value) {
                    }

                    @Override
                    public void close() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdReady() {
                        // Puts the ad into the cache on its own, apart from the put in
                        // onInstanceResult.
                        WaterfallAdLoader.this.getCache().put(WaterfallAdLoader.this.placementId, ad);
                    }

                    @Override
                    public void onAdInteracted() {
                    }

                    @Override
                    public void onAdShowStart() {
                    }

                    @Override
                    public void onAdLoadFailed(int code, int subCode, String message, String detail) {
                        AppContextHolder.getInstance();

                        OptAdInfoInner failed = instance;

                        // Load time measured from this loadAd call is reported only for platforms
                        // the context holder marks for reporting.
                        if (AppContextHolder.getInstance().isReportPlatform(failed.getPlatformId())) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            AdReporter.reportEnquiryPriceResult(failed, elapsed, false);
                        }

                        BidResult bidInfo = failed.getBidInfo();
                        if (bidInfo != null) {
                            BidOutcomeListener outcome = bidInfo.outcome;
                            // No bid-loss notice is sent for -2009, since that instance is kept
                            // for a retry.
                            if (outcome != null && code != -2009) {
                                if (!infos.isEmpty()) {
                                    outcome.onLose(failed, infos.get(0), BidLoseReason.AD_LOAD_FAIL);
                                } else {
                                    outcome.onLose(failed, null, BidLoseReason.AD_LOAD_FAIL);
                                }
                            }
                        }

                        WaterfallAdLoader.handleInstanceResult(WaterfallAdLoader.this, context, instance, null, infos, false, needCheck, code, subCode, message, isGroup, isFloor);
                    }

                    @Override
                    public void onAdExpired() {
                    }

                    @Override
                    public void onAdShown(OptAdInfoInner shown) {
                        WaterfallAdLoader<T, R> loader = WaterfallAdLoader.this;
                        // For platform 22, showing the ad or failing to show it re-checks the
                        // cache on the main thread, because CacheConsumeCallback skips that
                        // platform.
                        if (shown != null && loader.autoRefresh && loader.working && shown.getPlatformId() == 22) {
                            AdLog.d("algorithm", shown.getPlacementId() + " 展示成功Tradplus，准备重新检查");
                            MainThread.getInstance().handler.post(() -> loader.checkCache(true));
                        }

                        if (shown != null) {
                            BidResult bidInfo = shown.getBidInfo();
                            if (bidInfo != null && bidInfo.outcome != null) {
                                // When the list has a second entry, it is passed as the runner-up
                                // in the win notice.
                                if (infos.size() > 1) {

                                    bidInfo.outcome.onWin(shown, infos.get(1));
                                } else {

                                    bidInfo.outcome.onWin(shown, null);
                                }
                            }
                        }
                        if (shown != null) {
                            AppContextHolder.getInstance();
                            if (AppContextHolder.getInstance().isReportPlatform(shown.getPlatformId())) {
                                AdReporter.reportEnquiryPriceWin(shown);
                            }
                        }

                    }

                    @Override
                    public void onAdVideoComplete() {
                    }

                    @Override
                    public void onAdLoadSuccess(OptAdInfoInner loaded) {
                        AppContextHolder.getInstance();
                        if (AppContextHolder.getInstance().isReportPlatform(loaded.getPlatformId())) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            AdReporter.reportEnquiryPriceResult(instance, elapsed, true);
                        }

                        // handleInstanceResult receives the instance given by the callback, while
                        // the report above uses the requested head.
                        WaterfallAdLoader.handleInstanceResult(WaterfallAdLoader.this, context, loaded, ad, infos, true, needCheck, 0, 0, "", isGroup, isFloor);
                    }

                    @Override
                    public void onAdRequestEnd() {
                    }

                    @Override
                    public void onAdShowFailed(OptAdInfoInner failed) {
                        WaterfallAdLoader<T, R> loader = WaterfallAdLoader.this;
                        if (loader.autoRefresh && loader.working && failed.getPlatformId() == 22) {
                            AdLog.d("algorithm", failed.getPlacementId() + " 展示失败Tradplus，准备重新检查");
                            MainThread.getInstance().handler.post(() -> loader.checkCache(true));
                        }
                    }
                };

                // load gets the shared extras map, and its results arrive later through the
                // listener above.
                ad.load(this.extras);

            } else {
                this.releaseLatch(isGroup, isFloor);
            }
        } else {
            this.releaseLatch(isGroup, isFloor);

        }
    }

    /**
     * Full means at least cacheCount ads are cached: with cacheCount 2, two or three cached ads
     * return true and one returns false.
     */
    public final boolean isCacheFull() {

        boolean flag;

        if (this.getCache().get(this.placementId).size() >= this.cacheCount) {
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }


    /**
     * The first non-null entry of loadedAds counts as the winner, and every later entry with bid
     * info gets a LOST_TO_HIGHER_BIDDER notice naming it.
     */
    public final void finishLoad(Context appContext) {

        if (!this.loadedAds.isEmpty()) {

            OptAdInfoInner winner = null;
            int index = 0;

            synchronized (this.loadedAds) {
            for (OptAdInfoInner inner : this.loadedAds) {
                if (inner == null) {
                    continue;
                }

                if (index == 0) {
                    winner = inner;
                }

                if (index > 0) {
                    BidResult bidInfo = inner.getBidInfo();
                    if (bidInfo != null) {

                        BidOutcomeListener outcome = bidInfo.outcome;
                        if (outcome != null) {
                            outcome.onLose(inner, winner, BidLoseReason.LOST_TO_HIGHER_BIDDER);
                        }
                    }
                }

                index++;
            }
            }
        }


        // A working loader reports the elapsed time and whether anything loaded, then ends the
        // flow with a listener report; a stopped loader ends without one.
        if (this.working) {

            long elapsed = System.currentTimeMillis() - this.startTime;
            AdReporter.reportWaterfallResult(elapsed, this.hasLoaded, this.adExtraInfo);
            this.finishFlow(true, false);
        } else {
            this.finishFlow(false, false);
        }

        // When something loaded, auto refresh is on and the cache is still short, checking is
        // cleared and a new internal check starts once this flow has ended.
        if (this.hasLoaded && this.autoRefresh) {
            if (!this.isCacheFull()) {
                this.checking.set(false);
                this.loadComplete.set(true);
                this.checkCache(true);
            }
        }
    }


    public boolean isLoadComplete() {
        return this.loadComplete.get();
    }
}
