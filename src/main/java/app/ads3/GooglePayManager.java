/*
 * Runs Google Play purchases for the app. A GooglePayStateManager connects the billing client,
 * retrying after a delay when the service drops. Once connected it queries subscription purchases,
 * runs its queued product-detail queries and resumes a waiting pay task. launchPurchaseFlow either
 * restores an earlier purchase (mode 1) or builds flow parameters from cached product details and
 * asks the billing client for a buy intent, which it opens through ProxyBillingActivity. Purchase
 * updates come back to onPurchasesUpdated, which hands each purchase to acknowledgePurchase, and
 * the purchase, failure and acknowledgement callbacks are all forwarded to AckListenerDispatcher.
 */
package app.ads3;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;
import com.libs.paysdk.core.model.AckModel;
import com.libs.paysdk.core.model.GoogleAckModel;
import com.libs.paysdk.core.model.PayCenterData;

import ack.AckCallable;
import app.ads.AdUtils;
import app.alarm.AlarmStateHelper;
import app.callback.CallbackHandler;
import app.debug.AdPlatformSettings;
import app.observer.ViewTaskRunnable;
import billing.BillingLog;
import billing.BillingStateListener;
import billing.BuyIntentCallable;
import billing.BuyIntentExtraCallable;
import billing.FlowParams;
import billing.PayBillingClient;
import billing.PayBillingClientImpl;
import billing.ProductInfo;
import billing.ProductQueryCallable;
import billing.ProductQueryParams;
import billing.PurchaseQueryParams;
import billing.QueryTimeoutTask;
import app.callback2.DispatchCallback;
import order.PayListener;
import order.PayParams;
import order.PayTask;
import order.ProductQuery;
import order.QueryTask;
import order.ReplaceInfo;
import skudetails.SkuDetailsListener;
import prefs.PrefStore;
import bolts.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves as both the PayListener for pay results and the purchases-updated listener that the
 * billing client is built with in the constructor.
 */
public final class GooglePayManager implements PayListener, PayBillingClientImpl.PurchasesUpdatedListener {
    /**
     * Delayed reconnect attempts from the state manager are posted on this main-looper handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created once in the constructor and handed to the state manager, which keeps it through the
     * PayBillingClient interface; launchPurchaseFlow and the purchase queries use it through this
     * field.
     */
    public volatile PayBillingClientImpl billingClient;
    /**
     * Holds ProductInfo values under keys of the form "skuType=<type>,sku=<id>", for example
     * "skuType=subs,sku=month" for a subscription "month". launchPurchaseFlow reads it, and a
     * missing entry makes the flow log and return without launching.
     */
    public final ConcurrentHashMap productDetailsCache = new ConcurrentHashMap<>();
    /**
     * Maps each product type passed to queryDetails to a HashSet, which queryDetails creates the
     * first time that type is queried.
     */
    public final ConcurrentHashMap productTypeSets = new ConcurrentHashMap<>();
    public final AtomicBoolean isRunning = new AtomicBoolean(false);
    public final androidx.camera.camera2.internal.compat.workaround.a_2 retryAction = new androidx.camera.camera2.internal.compat.workaround.a_2(this,
            27);
    /**
     * launchPurchaseFlow sets this from the task's mode alone: true for mode 1, false otherwise.
     */
    public boolean lastPaySucceeded;
    /**
     * skuType and sku are set by launchPurchaseFlow just before a flow is launched.
     * onPurchasesUpdated reads them to type the acknowledgement or the failure, so they always
     * describe the most recently launched flow.
     */
    public String skuType;
    public String sku;
    /**
     * Passed to buildAckModel as the package name to use when the purchase JSON has no
     * "packageName".
     */
    public String pendingKey;
    public String orderInfo;

    /**
     * Owns the connection state of one billing client. The connecting and connected flags let at
     * most one connection attempt run at a time. Queued QueryTasks wait in pendingTasks and
     * waitingTask waits for the connection, and both are processed only after a successful setup.
     */
    public final class GooglePayStateManager {
        /**
         * Counts reconnects scheduled since the last successful setup. After three, no more are
         * scheduled until a successful setup or connectWithRetry sets it back to 0.
         */
        public int retryCount;
        public PayTask waitingTask;
        public boolean connecting = false;
        public boolean connected = false;
        /**
         * The runnable posted for a delayed reconnect. It is removed before each new post and
         * before each connection attempt, so at most one reconnect is ever pending.
         */
        public final ViewTaskRunnable retryRunnable = new ViewTaskRunnable(this, 14);
        public final ArrayList<order.QueryTask> pendingTasks = new ArrayList<>();
        public final PayBillingClient billingClient;

        public final GooglePayManager manager = GooglePayManager.this;

        /**
         * Starting the connection here means each new state manager begins its first attempt at
         * once, logged with the source "init".
         */
        public GooglePayStateManager(PayBillingClient client) {
            this.billingClient = client;
            // The check runs before connectWithRetry, so no connection is attempted with a null
            // client; the caller gets the RuntimeException instead.
            if (client == null) {
                throw new RuntimeException("GooglePayStateManager init, billingClient must not be Null!");
            }
            connectWithRetry("init");
        }

        /**
         * Passed to the billing client on each startConnection. Setup failures go through
         * onServiceDisconnected too, so both kinds of loss share one retry budget.
         */
        public final BillingStateListener connectionCallback = new BillingStateListener() {
            @Override
            public final void onServiceDisconnected() {
                // Clearing both flags lets the guard in startConnection pass on the next attempt.
                connected = false;
                connecting = false;
                // With retryCount at 0, 1 and 2, a reconnect is scheduled 5 seconds later and the
                // count becomes 1, 2 and 3. The fourth loss in a row only logs, and nothing
                // reconnects until connectWithRetry is called.
                if (retryCount < 3) {
                    AdPlatformSettings.log("google pay retry ====");
                    retryCount++;
                    GooglePayManager manager = GooglePayManager.this;
                    Handler handler = manager.mainHandler;
                    ViewTaskRunnable runnable = retryRunnable;
                    // Removing any pending retry before posting keeps a single reconnect queued
                    // even when disconnects arrive close together.
                    handler.removeCallbacks(runnable);
                    manager.mainHandler.postDelayed(runnable, 5000L);
                } else {
                    AdPlatformSettings.log("google pay retry timeout ----");
                }
            }

            @Override
            public final void onSetupFinished(@NonNull BillingResult result) {
                // A code of 0 is the only one treated as a successful setup; any other code
                // reports a failure and goes down the retry path.
                int code = result.a;
                if (code == 0) {
                    GooglePayManager manager = GooglePayManager.this;
                    HashMap map = new HashMap<>();
                    PurchaseQueryParams.Builder builder = new PurchaseQueryParams.Builder();
                    builder.productType = "subs";
                    PurchaseQueryParams queryParams = builder.build();
                    // Just after connecting, subscription purchases are queried, and the result
                    // goes to a callback built with this manager and a fresh empty map.
                    manager.billingClient.queryPurchases(queryParams, new androidx.camera.core.processing.a_2(28, manager, map));
                    AdPlatformSettings.log("google pay connected");
                    GooglePayStateManager stateManager = GooglePayStateManager.this;
                    // The counter and flags are updated before the queues are drained, so a
                    // startConnection call made meanwhile does nothing.
                    stateManager.retryCount = 0;
                    stateManager.connected = true;
                    stateManager.connecting = false;
                    ArrayList<QueryTask> tasks = stateManager.pendingTasks;
                    // Queued queries run in insertion order and null entries are skipped. If
                    // queryDetails throws for one task, the exception leaves this loop before the
                    // list is cleared and before the waiting task is processed.
                    for (QueryTask task : tasks) {
                        if (task != null) {
                            stateManager.queryDetails(task);
                        }
                    }
                    tasks.clear();
                    stateManager.processWaitingTask();
                } else {
                    // The failure is reported with null params, pay state code -1 and the billing
                    // code. Calling onServiceDisconnected afterwards resets the flags and applies
                    // the same three-retry limit.
                    GooglePayManager.this.onPayFail(null, -1, code, "google pay connect fail = " + result.b);
                    AdPlatformSettings.log("google pay connect fail, retry after 5s, code = " + code + ", msg = " + result.b);
                    onServiceDisconnected();
                }
            }
        };

        /**
         * Does nothing while a connection is up or being set up. The source string is used only in
         * the log line.
         */
        public final void startConnection(String source) {
            if (!connected && !connecting) {
                connecting = true;
                AdPlatformSettings.log("google pay, connecting ... @ ".concat(source));
                // This attempt replaces any scheduled reconnect, so the pending one is dropped.
                mainHandler.removeCallbacks(retryRunnable);
                try {
                    this.billingClient.startConnection(this.connectionCallback);
                } catch (Exception e) {
                    AdPlatformSettings.log("startConnection fail = " + e.getMessage());
                    e.printStackTrace();
                    // If startConnection throws, connecting is cleared so a later call can try
                    // again. No reconnect is scheduled from this path.
                    connecting = false;
                }
            }
        }

        /**
         * Resumes the one pay task that waited for the connection, unless its activity has gone.
         * The owned-purchase query uses the product type derived from the task's pay type. The
         * task stays in waitingTask after the query is started.
         */
        public final void processWaitingTask() {
            PayTask current = this.waitingTask;
            // A task whose activity reference returns null, or whose activity is finishing, is
            // dropped so no purchase flow is started for a dead screen.
            if (current != null && (current.activityRef.get() == null || current.activityRef.get().isFinishing())) {
                this.waitingTask = null;
            }
            PayTask task = this.waitingTask;
            if (task != null) {
                CallbackHandler handler = new CallbackHandler(this, 2);
                GooglePayManager manager = GooglePayManager.this;
                String productType = AlarmStateHelper.INSTANCE.toProductType(task.params.payType);
                manager.queryOwnedPurchases(task, new DispatchCallback(manager, handler, productType));
            } else {
                AdPlatformSettings.log("no waiting task");
            }
        }

        /**
         * Turns a QueryTask's ProductQuery into ProductQueryParams and submits it with a 30-second
         * timeout. Bad input throws IllegalArgumentException. The not-ready, unsupported and
         * not-submitted cases each log an entry and call the task's callback at once with an empty
         * list.
         */
        public final void queryDetails(QueryTask task) {
            ProductQuery query = task.query;
            // Makes sure the type has its set before any query of that type is built.
            if ((Set) productTypeSets.get(query.productType) == null) {
                HashSet set = new HashSet<>();
                productTypeSets.put(query.productType, set);
            }
            // The ids are copied, so the loop works on a snapshot of query.productIds.
            ArrayList list = new ArrayList<>(query.productIds);
            ArrayList<ProductQueryParams.Product> products = new ArrayList<>();
            for (String productId : (ArrayList<String>) list) {
                ProductQueryParams.Product.Builder builder = new ProductQueryParams.Product.Builder();
                builder.productId = productId;
                builder.productType = query.productType;
                // Every product here gets query.productType, so a "first_party" query throws on
                // its first id, and a null type throws on the first id as well.
                if ("first_party".equals(builder.productType)) {
                    throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                }
                if (builder.productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (builder.productType == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                products.add(new ProductQueryParams.Product(builder));
            }
            ProductQueryParams.Builder builder2 = new ProductQueryParams.Builder();
            // A query with no product ids throws here, so the callback is never called for it.
            if (products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // All products here share query.productType, so this set holds at most one entry and
            // the same-type check below cannot throw for queries built by this method.
            HashSet<String> types = new HashSet<>();
            for (ProductQueryParams.Product product : products) {
                if (!"play_pass_subs".equals(product.productType)) {
                    types.add(product.productType);
                }
            }
            // a single query may only mix play pass with one other product type
            if (types.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            builder2.productList = zzai.zzj(products);
            ProductQueryParams queryParams = new ProductQueryParams(builder2);
            androidx.camera.camera2.interop.f callback = new androidx.camera.camera2.interop.f(27, this, task);
            PayBillingClientImpl client = (PayBillingClientImpl) this.billingClient;
            // The client's own readiness check decides this, not the connected flag above, so a
            // query drained right after setup still depends on the client being ready.
            if (!client.isReady()) {
                BillingResult result = com.android.billingclient.api.b_2.j;
                client.logResult(BillingLog.entry(2, 7, result));
                callback.f(result, new ArrayList<>());
            } else if (!client.productDetailsSupported) {
                zzb.zzk("BillingClient", "Querying product details is not supported.");
                BillingResult result = com.android.billingclient.api.b_2.p;
                client.logResult(BillingLog.entry(20, 7, result));
                callback.f(result, new ArrayList<>());
            } else if (client.submit(new ProductQueryCallable(client, queryParams, callback, 1), 30000L,
                    new QueryTimeoutTask(0, client, callback), client.resultHandler()) == null) {
                // A null from submit means the query was not scheduled. The client's current
                // connection-state result is then delivered with an empty list. When it is
                // scheduled, the timeout task answers the callback if 30000 ms pass first.
                BillingResult result = client.connectionStateResult();
                client.logResult(BillingLog.entry(25, 7, result));
                callback.f(result, new ArrayList<>());
            }
        }

        /**
         * Gives an explicit caller a fresh retry budget. With retryCount at 3, it becomes 0 before
         * connecting, so up to three more reconnects can follow later losses. A lower count is
         * left as it is.
         */
        public final void connectWithRetry(String source) {
            if (retryCount >= 3) {
                retryCount = 0;
            }
            startConnection(source);
        }
    }

    /**
     * Assigned in the constructor, which means it is connecting by the time the constructor
     * returns.
     */
    public GooglePayStateManager stateManager;

    /** The billing client hears purchase flows through this manager; the state manager connects it. */
    public GooglePayManager(Context context) {
        // The client must exist before the state manager is built, because the state manager's
        // constructor connects with it at once.
        billingClient = new PayBillingClientImpl(context, this);
        stateManager = new GooglePayStateManager(billingClient);
    }

    /**
     * A bought purchase is acknowledged for the launched flow's type, telling listeners onPurchase;
     * any other outcome reports onPayFail with -103 (the purchase flow) and the billing code.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        AdPlatformSettings.log("google pay purchases updated, code = " + result.a);
        // Only code 0 with a non-null list counts as success. Each purchase is then handled with
        // notify true and restore false. Code 0 with a null list takes the failure branch.
        if (result.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                acknowledgePurchase(purchase, skuType, true, false);
            }
        } else {
            // The failure carries mode 0 params built from the last launched flow's skuType and
            // sku.
            onPayFail(createPayParams(0, skuType, sku), -103, result.a, result.b);
        }
    }

    /**
     * A null payType leaves the builder's own default in place. productId and mode are always set.
     */
    public static PayParams createPayParams(int mode, String payType, String productId) {
        PayParams.Builder builder = new PayParams.Builder();
        if (payType != null) {
            builder.payType = payType;
        }
        builder.productId = productId;
        builder.mode = mode;
        return builder.build();
    }

    /**
     * Saves the mode, pay type and product id through AdUtils before branching. It then restores
     * (mode 1) or builds and launches a single-product buy flow on the task's activity. The launch
     * result is only logged, and the purchase outcome is not known here.
     */
    public static void launchPurchaseFlow(GooglePayManager manager, PayTask task, ProductInfo info) {
        PayParams params = task.params;
        int mode = params.mode;
        AdUtils.INSTANCE.savePrefInt(mode, params.payType, info.productId);
        // The flag follows the mode alone, before anything is restored or launched.
        manager.lastPaySucceeded = mode == 1;
        if (mode == 1) {
            // mode 1 restores an earlier purchase instead of opening a new purchase flow
            manager.restorePurchase(task.params.payType, info.productId, false);
        } else if (!task.activityRef.get().isFinishing()) {
            // Reached only when the task's activity is not finishing; otherwise a non-restore task
            // ends without any call to the billing client.
            String productType = info.productType;
            String productId = info.productId;
            String accountId = task.accountId;
            String profileId = task.profileId;
            ReplaceInfo replaceInfo = task.replaceInfo;
            Activity activity = task.activityRef.get();
            // The key must match the cache's "skuType=<type>,sku=<id>" form exactly, using the
            // type and id from info.
            ProductInfo details = (ProductInfo) manager.productDetailsCache.get("skuType=" + productType + ",sku=" + productId);
            if (details == null) {
                AdPlatformSettings.log("google pay, detail is null, sku = " + productId + ", type = " + productType);
            } else {
                FlowParams.ProductParams productParams;
                // A subscription needs at least one subscription offer, or the flow logs and
                // returns. The token of the first offer is used.
                if ("subs".equals(details.productType)) {
                    List offers = details.subscriptionOffers;
                    if (offers == null || offers.isEmpty()) {
                        AdPlatformSettings.log("google pay, OfferToken null");
                        return;
                    }
                    String offerToken = ((ProductInfo.SubscriptionOffer) offers.get(0)).offerToken;
                    FlowParams.ProductParams.Builder builder = new FlowParams.ProductParams.Builder();
                    builder.productInfo = details;
                    // For a subscription, any one-time offer token set here is replaced by
                    // offerToken below, so the first subscription offer's token is the one that is
                    // kept.
                    if (details.oneTimeOffer() != null) {
                        String oneTimeToken = details.oneTimeOffer().offerToken;
                        if (oneTimeToken != null) {
                            builder.offerToken = oneTimeToken;
                        }
                    }
                    // An empty token on the first offer throws IllegalArgumentException out of
                    // launchPurchaseFlow, before skuType and sku are changed.
                    if (TextUtils.isEmpty(offerToken)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                    builder.offerToken = offerToken;
                    zzaa.zzc(builder.productInfo, "ProductDetails is required for constructing ProductDetailsParams.");
                    if (builder.productInfo.subscriptionOffers != null) {
                        zzaa.zzc(builder.offerToken,
                                "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    productParams = new FlowParams.ProductParams(builder);
                } else {
                    // A product that is not a subscription carries an offer token only when it has
                    // a one-time offer with a non-null token; otherwise the token stays unset.
                    FlowParams.ProductParams.Builder builder = new FlowParams.ProductParams.Builder();
                    builder.productInfo = details;
                    if (details.oneTimeOffer() != null) {
                        String oneTimeToken = details.oneTimeOffer().offerToken;
                        if (oneTimeToken != null) {
                            builder.offerToken = oneTimeToken;
                        }
                    }
                    zzaa.zzc(builder.productInfo, "ProductDetails is required for constructing ProductDetailsParams.");
                    if (builder.productInfo.subscriptionOffers != null) {
                        zzaa.zzc(builder.offerToken,
                                "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    productParams = new FlowParams.ProductParams(builder);
                }
                // The flow always holds exactly this one product.
                ArrayList list = new ArrayList<>();
                list.add(productParams);
                // Recorded before the launch, so onPurchasesUpdated can type a result for this
                // product even if the launch fails.
                manager.skuType = productType;
                manager.sku = productId;
                FlowParams flowParams;
                // Without replace info, the flow carries only the product and the account and
                // profile ids.
                if (replaceInfo == null) {
                    AdPlatformSettings.log("no Flow Show");
                    FlowParams.Builder builder = new FlowParams.Builder();
                    builder.productParamsList = new ArrayList<>(list);
                    builder.accountId = accountId;
                    builder.profileId = profileId;
                    flowParams = builder.build();
                } else {
                    // A replacement needs a non-empty purchase token. The external transaction id
                    // is always null here, so an empty token throws "must be provided", and the
                    // "not both" case cannot arise.
                    int replacementMode = replaceInfo.replacementMode;
                    String purchaseToken = replaceInfo.purchaseToken;
                    boolean hasOldPurchase = !TextUtils.isEmpty(purchaseToken) || !TextUtils.isEmpty(null);
                    boolean hasExternalId = !TextUtils.isEmpty(null);
                    if (hasOldPurchase && hasExternalId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    if (!hasOldPurchase && !hasExternalId) {
                        throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                    }
                    // The old token, the replacement mode and a null external id are copied into
                    // the builder, and that builder becomes the flow's update parameters.
                    FlowParams.UpdateParams updateParams = new FlowParams.UpdateParams();
                    updateParams.oldPurchaseToken = purchaseToken;
                    updateParams.replacementMode = replacementMode;
                    updateParams.externalTransactionId = null;
                    AdPlatformSettings.log("Flow Show");
                    FlowParams.Builder builder = new FlowParams.Builder();
                    FlowParams.UpdateParams.Builder updateBuilder = new FlowParams.UpdateParams.Builder();
                    updateBuilder.oldPurchaseToken = updateParams.oldPurchaseToken;
                    updateBuilder.replacementMode = updateParams.replacementMode;
                    updateBuilder.externalTransactionId = updateParams.externalTransactionId;
                    builder.updateParams = updateBuilder;
                    builder.productParamsList = new ArrayList<>(list);
                    builder.accountId = accountId;
                    builder.profileId = profileId;
                    flowParams = builder.build();
                }
                PayBillingClientImpl client = manager.billingClient;
                BillingResult result;
                // every path in this block settles the result before leaving it
                launch:
                {
                    // Needs a purchases listener registered on the client's broadcast manager.
                    // Without one, the result is logged but not delivered; every other failure
                    // below is both logged and delivered.
                    if (client.broadcastManager != null && client.broadcastManager.purchasesListener != null) {
                        // A client that is not ready gets the same result that queryDetails uses
                        // for this case, logged under the purchase-flow entry.
                        if (!client.isReady()) {
                            result = com.android.billingclient.api.b_2.j;
                            client.logResult(BillingLog.entry(2, 2, result));
                            client.deliverResult(result);
                        } else {
                            ArrayList skuDetailsList = new ArrayList<>();
                            // Flows built here have no SkuDetails and one product param, so the
                            // first SkuDetails is null and the first product param is the one
                            // built above.
                            skuDetailsList.addAll(flowParams.skuDetailsList);
                            List productParamsList = flowParams.productParamsList;
                            SkuDetails skuDetails = (SkuDetails) zzan.zza(skuDetailsList, null);
                            FlowParams.ProductParams firstParams = (FlowParams.ProductParams) zzan.zza(productParamsList, null);
                            if (skuDetails != null) {
                                throw null;
                            }
                            ProductInfo firstProduct = firstParams.productInfo;
                            String firstId = firstProduct.productId;
                            String firstType = firstProduct.productType;
                            // A subscription on a client without subscription support is rejected
                            // before any buy intent is requested.
                            if (firstType.equals("subs") && !client.subscriptionsSupported) {
                                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                                result = com.android.billingclient.api.b_2.l;
                                client.logResult(BillingLog.entry(9, 2, result));
                                client.deliverResult(result);
                            } else {
                                FlowParams.UpdateParams updateParams;
                                // True when any of these is set: the account id, the profile id,
                                // the external id, a non-zero replacement mode, extraFlag or
                                // offerPersonalized. For example, a flow with only accountId "a"
                                // has extra params, and one with none of these does not.
                                boolean hasExtraParams = !(flowParams.accountId == null && flowParams.profileId == null
                                        && (updateParams = flowParams.updateParams).externalTransactionId == null
                                        && updateParams.replacementMode == 0 && !flowParams.extraFlag
                                        && !flowParams.offerPersonalized);
                                // Extra params need a client with extra-params support; the plain
                                // buy-intent path below cannot carry them.
                                if (hasExtraParams && !client.extraParamsSupported) {
                                    zzb.zzk("BillingClient",
                                            "Current client doesn't support extra params for buy intent.");
                                    result = com.android.billingclient.api.b_2.f;
                                    client.logResult(BillingLog.entry(18, 2, result));
                                    client.deliverResult(result);
                                } else if (skuDetailsList.size() > 1 && !client.multiItemSupported) {
                                    zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                                    result = com.android.billingclient.api.b_2.n;
                                    client.logResult(BillingLog.entry(19, 2, result));
                                    client.deliverResult(result);
                                } else if (!productParamsList.isEmpty() && !client.productDetailsSupported) {
                                    zzb.zzk("BillingClient",
                                            "Current client doesn't support purchases with ProductDetails.");
                                    result = com.android.billingclient.api.b_2.p;
                                    client.logResult(BillingLog.entry(20, 2, result));
                                    client.deliverResult(result);
                                } else {
                                    Future future;
                                    int missingResponseCode;
                                    // With extra-params support, a Bundle of flow details goes to
                                    // BuyIntentExtraCallable; otherwise BuyIntentCallable gets
                                    // only the id and type. missingResponseCode (78 or 80) is the
                                    // log entry used when the response bundle comes back null.
                                    if (client.extraParamsSupported) {
                                        boolean pendingEnabled = client.pendingPurchasesEnabled;
                                        boolean alternativeBilling = client.alternativeBillingEnabled;
                                        Bundle extras = new Bundle();
                                        extras.putString("playBillingLibraryVersion", client.libraryVersion);
                                        int prorationMode = flowParams.updateParams.replacementMode;
                                        // The replacement mode is put only when it is non-zero, so
                                        // a plain purchase sends no "prorationMode".
                                        if (prorationMode != 0) {
                                            extras.putInt("prorationMode", prorationMode);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.accountId)) {
                                            extras.putString("accountId", flowParams.accountId);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.profileId)) {
                                            extras.putString("obfuscatedProfileId", flowParams.profileId);
                                        }
                                        if (flowParams.offerPersonalized) {
                                            extras.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extras.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(flowParams.updateParams.oldPurchaseToken)) {
                                            extras.putString("oldSkuPurchaseToken", flowParams.updateParams.oldPurchaseToken);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extras.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.updateParams.externalTransactionId)) {
                                            extras.putString("originalExternalTransactionId",
                                                    flowParams.updateParams.externalTransactionId);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extras.putString("paymentsPurchaseParams", null);
                                        }
                                        if (pendingEnabled) {
                                            extras.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (alternativeBilling) {
                                            extras.putBoolean("enableAlternativeBilling", true);
                                        }
                                        if (!skuDetailsList.isEmpty()) {
                                            ArrayList<String> detailsTokens = new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            Iterator iterator = skuDetailsList.iterator();
                                            if (iterator.hasNext()) {
                                                iterator.next();
                                                throw null;
                                            }
                                            if (!detailsTokens.isEmpty()) {
                                                extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                                            }
                                            if (skuDetailsList.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                if (1 < skuDetailsList.size()) {
                                                    skuDetailsList.get(1);
                                                    throw null;
                                                }
                                                extras.putStringArrayList("additionalSkus", additionalSkus);
                                                extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        } else {
                                            // The product-params branch. Each item's offer token
                                            // is added in order, and items after the first go into
                                            // additionalSkus and additionalSkuTypes. With the
                                            // single item from launchPurchaseFlow both lists start
                                            // at capacity 0, stay empty and are not put.
                                            ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> detailsTokens = new ArrayList<>();
                                            ArrayList<String> offerTokens = new ArrayList<>();
                                            ArrayList<String> docIds = new ArrayList<>();
                                            for (int index = 0; index < productParamsList.size(); index++) {
                                                FlowParams.ProductParams item = (FlowParams.ProductParams) productParamsList.get(index);
                                                ProductInfo product = item.productInfo;
                                                if (!product.detailsToken.isEmpty()) {
                                                    detailsTokens.add(product.detailsToken);
                                                }
                                                // The offer token can be null for a product that is
                                                // not a subscription and has no one-time offer, and
                                                // it is added to the list as null.
                                                offerTokens.add(item.offerToken);
                                                if (!TextUtils.isEmpty(product.serializedDocId)) {
                                                    docIds.add(product.serializedDocId);
                                                }
                                                if (index > 0) {
                                                    additionalSkus.add(((FlowParams.ProductParams) productParamsList.get(index)).productInfo.productId);
                                                    additionalSkuTypes.add(((FlowParams.ProductParams) productParamsList.get(index)).productInfo.productType);
                                                }
                                            }
                                            extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                            if (!detailsTokens.isEmpty()) {
                                                extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                                            }
                                            if (!docIds.isEmpty()) {
                                                extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                extras.putStringArrayList("additionalSkus", additionalSkus);
                                                extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }
                                        // The product-params branch always puts
                                        // SKU_OFFER_ID_TOKEN_LIST, so on a client without offer
                                        // token support every purchase built by launchPurchaseFlow ends
                                        // here.
                                        if (extras.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokenSupported) {
                                            result = com.android.billingclient.api.b_2.o;
                                            client.logResult(BillingLog.entry(21, 2, result));
                                            client.deliverResult(result);
                                            break launch;
                                        }
                                        if (skuDetails != null) {
                                            throw null;
                                        }
                                        boolean hasPackageName;
                                        // The package name comes from the first product's JSON.
                                        // hasPackageName then decides whether flowKind 15 is
                                        // possible.
                                        if (!TextUtils.isEmpty(firstParams.productInfo.json.optString("packageName"))) {
                                            extras.putString("skuPackageName", firstParams.productInfo.json.optString("packageName"));
                                            hasPackageName = true;
                                        } else {
                                            hasPackageName = false;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extras.putString("accountName", null);
                                        }
                                        // When the activity was started with a "PROXY_PACKAGE"
                                        // extra, that package and its version name go into the
                                        // extras. A package the package manager cannot find gets
                                        // the version "package not found".
                                        Intent activityIntent = activity.getIntent();
                                        if (activityIntent == null) {
                                            zzb.zzk("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                            String stringExtra = activityIntent.getStringExtra("PROXY_PACKAGE");
                                            extras.putString("proxyPackage", stringExtra);
                                            try {
                                                extras.putString("proxyPackageVersion",
                                                        client.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                extras.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // Checked in order: product-details support with a
                                        // non-empty product list gives 17, package-name support
                                        // with a package name gives 15, enabled pending purchases
                                        // gives 9, and otherwise 6. Flows from launchPurchaseFlow
                                        // on a client with product-details support always get 17.
                                        int flowKind = client.productDetailsSupported && !productParamsList.isEmpty() ? 17
                                                : client.packageNameSupported && hasPackageName ? 15
                                                : client.pendingPurchasesEnabled ? 9 : 6;
                                        // The call runs on the client's executor with a 5000 ms
                                        // limit and no timeout task. Its result is read back
                                        // below.
                                        future = client.submit(new BuyIntentExtraCallable(client, flowKind, firstId, firstType, flowParams, extras),
                                                5000L, null, client.uiHandler);
                                        // 78 and 80 tell the two request kinds apart in the log
                                        // when no response bundle is returned.
                                        missingResponseCode = 78;
                                    } else {
                                        future = client.submit(new BuyIntentCallable(client, firstId, firstType, 1), 5000L, null,
                                                client.uiHandler);
                                        missingResponseCode = 80;
                                    }
                                    try {
                                        // A null future means the request was never scheduled, and
                                        // it is reported with the same result as a client that is
                                        // not ready.
                                        if (future == null) {
                                            result = com.android.billingclient.api.b_2.j;
                                            client.logResult(BillingLog.entry(25, 2, result));
                                            client.deliverResult(result);
                                            break launch;
                                        }
                                        // Blocks the calling thread for up to 5000 ms. A timeout
                                        // or cancellation lands in the first catch, and any other
                                        // exception in the second.
                                        Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = zzb.zzb(response, "BillingClient");
                                        String debugMessage = zzb.zzg(response, "BillingClient");
                                        // A non-zero response code is delivered as the flow's
                                        // result. Its log entry is 23 when a bundle came back and
                                        // missingResponseCode when the bundle was null.
                                        if (responseCode != 0) {
                                            zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                            result = com.android.billingclient.api.b_2.a(responseCode, debugMessage);
                                            client.logResult(BillingLog.entry(response != null ? 23 : missingResponseCode, 2, result));
                                            client.deliverResult(result);
                                            break launch;
                                        }
                                        // On success, the buy PendingIntent from the response is
                                        // wrapped in an Intent for ProxyBillingActivity and
                                        // started from the task's activity.
                                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                        intent.putExtra("BUY_INTENT",
                                                (PendingIntent) response.getParcelable("BUY_INTENT"));
                                        activity.startActivity(intent);
                                    } catch (TimeoutException | CancellationException e) {
                                        // A timeout or cancellation and any other exception get
                                        // different results and log entries, and both are
                                        // delivered to the client's listener.
                                        zzb.zzl("BillingClient",
                                                "Time out while launching billing flow. Try to reconnect", e);
                                        result = com.android.billingclient.api.b_2.k;
                                        client.logResult(BillingLog.entry(4, 2, result));
                                        client.deliverResult(result);
                                        break launch;
                                    } catch (Exception e) {
                                        zzb.zzl("BillingClient",
                                                "Exception while launching billing flow. Try to reconnect", e);
                                        result = com.android.billingclient.api.b_2.j;
                                        client.logResult(BillingLog.entry(5, 2, result));
                                        client.deliverResult(result);
                                        break launch;
                                    }
                                    // A successful launch is given its result here but is not
                                    // delivered; it only reaches the log line below.
                                    result = com.android.billingclient.api.b_2.i;
                                }
                            }
                        }
                    } else {
                        // Logged but not passed to deliverResult, unlike the other failures in
                        // this block.
                        result = com.android.billingclient.api.b_2.r;
                        client.logResult(BillingLog.entry(12, 2, result));
                    }
                }
                // Logs the settled code for each path. A path that throws instead of setting a
                // result never reaches this line.
                AdPlatformSettings.log("show pay, code = " + result.a);
            }
        }
    }

    /**
     * Forwards the acknowledgement outcome unchanged to AckListenerDispatcher.
     */
    @Override
    public final void onAcknowledged(PayParams params, boolean succeeded, PayCenterData payCenterData, @NonNull GoogleAckModel googleAckModel) {
        AckListenerDispatcher.INSTANCE.onAcknowledged(params, succeeded, payCenterData, googleAckModel);
    }

    /**
     * Pay state codes raised in this class: -1 for a failed setup, -101 for a restore with an
     * unknown pay type, -103 for a failed purchase flow. The detail code carries the billing
     * response code, or 0.
     */
    @Override
    public final void onPayFail(PayParams params, int payStateCode, int detailCode, String message) {
        AdPlatformSettings.log("onPayFail, payStateCode = " + payStateCode + ";detailCode = " + detailCode);
        AckListenerDispatcher.INSTANCE.onPayFail(params, payStateCode, detailCode, message);
    }

    @Override
    public final void onPurchase(PayParams params, Purchase purchase) {
        AckListenerDispatcher.INSTANCE.onPurchase(params, purchase);
    }

    /**
     * Builds a QueryTask for one product id of the given type, wraps the runnable in a
     * CallbackHandler and starts the task. No manager instance is used.
     */
    public static void queryProductDetails(@NonNull String productType, @NonNull String productId, @NonNull Runnable runnable) {
        ArrayList arrayList = new ArrayList<>(1);
        arrayList.add(productId);
        QueryTask.Builder builder = new QueryTask.Builder();
        ProductQuery.Builder builder2 = new ProductQuery.Builder();
        builder2.productType = productType;
        builder2.setProductIds(arrayList);
        builder.query = builder2.build();
        builder.listener = new CallbackHandler(runnable, 1);
        builder.build().start();
    }

    /**
     * Mode 1 looks up owned purchases of the product type derived from the pay type and hands them
     * to an AckInappListener around the callback. Any other mode skips the billing client and
     * returns the requested product id.
     */
    public final void queryOwnedPurchases(PayTask task, SkuDetailsListener callback) {
        PayParams params = task.params;
        int mode = params.mode;
        if (mode == 1) {
            String payType = params.payType;
            AckInappListener ackInappListener = new AckInappListener(this, params, null, callback);
            AdPlatformSettings.log("query Purchase, payType " + payType);
            String productType = AlarmStateHelper.INSTANCE.toProductType(payType);
            ArrayList arrayList = new ArrayList<>();
            // A pay type with no product type skips the billing client, and the listener gets an
            // empty list at once.
            if (productType == null) {
                ackInappListener.onBidListLoaded(arrayList);
            } else {
                PurchaseQueryParams.Builder builder = new PurchaseQueryParams.Builder();
                builder.productType = productType;
                PurchaseQueryParams queryParams = builder.build();
                billingClient.queryPurchases(queryParams, new androidx.camera.camera2.interop.f(26, ackInappListener, arrayList));
            }
        } else {
            // The callback gets productId only when it is a String, and null otherwise.
            Object obj = params.productId;
            callback.onSkuDetailsResult(obj instanceof String ? (String) obj : null);
        }
    }

    /**
     * Does nothing unless the purchase is non-null, payType is non-empty and purchase.b() returns
     * 1. Passing checks may notify onPurchase, then gate on the account form and a stored state,
     * and may start an acknowledgement in the background.
     */
    public final void acknowledgePurchase(Purchase purchase, String payType, boolean notify, boolean restore) {
        if (purchase != null && !TextUtils.isEmpty(payType) && purchase.b() == 1) {
            // Without an account object the id stays "", which isAppAccount rejects.
            String accountId = "";
            if (purchase.a() != null) {
                accountId = purchase.a().a;
            }
            // Listeners hear about the purchase before the account and acknowledgement checks, so
            // onPurchase can fire for a purchase that is never acknowledged here.
            if (notify) {
                String productId = (String) purchase.d().get(0);
                PayParams.Builder builder = new PayParams.Builder();
                if (payType != null) {
                    builder.payType = payType;
                }
                builder.productId = productId;
                onPurchase(builder.build(), purchase);
            }
            // The stored state is keyed by pay type and the purchase's first product id, and
            // defaults to 0 when nothing is stored.
            String resumeKey = AdUtils.INSTANCE.buildResumeKey(payType, (String) purchase.d().get(0));
            PrefStore store = PrefStore.instance;
            int state;
            // The read holds the PrefStore lock, and ensureEditor runs before preferences is used.
            synchronized (store) {
                store.ensureEditor();
                state = store.preferences.getInt(resumeKey, 0);
            }
            // Stored state 1 skips both account checks. Otherwise a subscription needs restore or
            // isAppAccount(accountId), and an in-app product always needs isAppAccount(accountId).
            if (state != 1) {
                if ("subs".equals(payType) && !restore && !isAppAccount(accountId)) {
                    return;
                }
                if ("inapp".equals(payType) && !isAppAccount(accountId)) {
                    return;
                }
            }
            // Proceeds when the purchase JSON has "acknowledged" false, when the stored state is
            // 1, or on restore. A purchase JSON with no "acknowledged" key counts as acknowledged,
            // so it proceeds only through the state or restore.
            if (!purchase.c.optBoolean("acknowledged", true) || state == 1 || restore) {
                AdPlatformSettings.log("1.Google pay finish");
                AckModel ackModel = buildAckModel(purchase, payType, pendingKey);
                // The AckCallable runs on the bolts background executor. Its result goes to
                // AckResultCallback on the UI thread along with the model, purchase, pay type and
                // stored state.
                Task.call(new ack.AckCallable(ackModel, 3), Task.BACKGROUND_EXECUTOR)
                        .continueWith(new AckResultCallback(this, ackModel, purchase, payType, state), Task.UI_THREAD_EXECUTOR);
            }
        }
    }

    /** Whether the purchase was made with an account id of this app's form, "app,v1,<uid>". */
    public static boolean isAppAccount(String accountId) {
        // "app,v1,42" passes. "app,v1,4,2" has four parts and fails. "app,v1," fails because split
        // drops the trailing empty string and leaves two parts.
        return accountId != null && accountId.startsWith("app,v1,") && accountId.split(",").length == 3;
    }

    /** The pay center request for a purchase: its pay type, token, first product and package name. */
    public static AckModel buildAckModel(Purchase purchase, String payType, String packageName) {
        AckModel ackModel = new AckModel();
        ackModel._payType = payType;
        ackModel.purchase_token = purchase.getPurchaseToken();
        ackModel.product_id = purchase.d().get(0);
        // The purchase JSON's package name wins, and the parameter is used only when that key is
        // absent.
        ackModel.package_name = purchase.c.optString("packageName", packageName);
        return ackModel;
    }

    /** The first wanted product that is among the owned ones, or null. */
    public static String firstOwned(List<String> wanted, List owned) {
        // The order of wanted decides the result. With wanted [a, b] and owned [b, a], the result
        // is a. An empty wanted list gives null.
        for (String productId : wanted) {
            if (owned.contains(productId)) {
                return productId;
            }
        }
        return null;
    }

    /**
     * Queries owned purchases of the product type derived from payType and passes the result, with
     * the pay type, product id, type and fromUser flag, to a RestoreQueryListener.
     * launchPurchaseFlow calls this with fromUser false.
     */
    public final void restorePurchase(String payType, String productId, boolean fromUser) {
        AdPlatformSettings.log("Request Server, payType = " + payType);
        String productType = AlarmStateHelper.INSTANCE.toProductType(payType);
        // An unknown pay type fails at once with mode 1 params, pay state -101 and detail 0, and
        // no query is made.
        if (productType == null) {
            onPayFail(createPayParams(1, payType, productId), -101, 0, "\u6062\u590d\u8d2d\u4e70\u5931\u8d25");
            return;
        }
        PurchaseQueryParams.Builder builder = new PurchaseQueryParams.Builder();
        builder.productType = productType;
        PurchaseQueryParams queryParams = builder.build();
        billingClient.queryPurchases(queryParams, new RestoreQueryListener(this, payType, productId, productType, fromUser));
    }
}
