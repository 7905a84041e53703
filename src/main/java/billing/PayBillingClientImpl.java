package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The billing client. There is no Play store on this host: the connection is to the purchase screen
 * {@link ProxyBillingActivity}, which answers unpaid, so a purchase is owned only after that screen
 * reports one (a test's own call); queries answer from those purchases and the store's product list.
 */
public final class PayBillingClientImpl implements PayBillingClient {
    public static final String TAG = "BillingClient";

    public final Context context;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final BroadcastManager broadcastManager;
    public final String libraryVersion = "6.0.1";
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean packageNameSupported;
    public boolean offerTokenSupported;
    public boolean pendingPurchasesEnabled = true;
    public boolean alternativeBillingEnabled;
    /** Purchases the purchase screen reported, in order. */
    public final List<Purchase> ownedPurchases = new ArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean ready;

    public PayBillingClientImpl(Context context, PurchasesUpdatedListener purchasesListener) {
        this.context = context.getApplicationContext();
        this.broadcastManager = new BroadcastManager(purchasesListener);
    }

    /** Told the outcome of a purchase flow. */
    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
    }

    /** Receives the purchase screen's outcome and hands it to the purchases listener. */
    public final class BroadcastManager extends BroadcastReceiver {
        public final PurchasesUpdatedListener purchasesListener;
        boolean registered;

        BroadcastManager(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int code = intent.getIntExtra("RESPONSE_CODE", 6);
            BillingResult result = new BillingResult(code, String.valueOf(intent.getStringExtra("DEBUG_MESSAGE")));
            ArrayList<Purchase> purchases = new ArrayList<>();
            ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = intent.getStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST");
            if (code == 0 && data != null) {
                for (int i = 0; i < data.size(); i++) {
                    try {
                        purchases.add(new Purchase(data.get(i), signatures != null && i < signatures.size() ? signatures.get(i) : ""));
                    } catch (JSONException e) {
                        Log.w(TAG, "Got an exception trying to decode the purchase!", e);
                    }
                }
                synchronized (ownedPurchases) {
                    ownedPurchases.addAll(purchases);
                }
            }
            if (purchasesListener != null) {
                purchasesListener.onPurchasesUpdated(result, purchases.isEmpty() ? null : purchases);
            }
        }
    }

    @Override
    public void startConnection(BillingStateListener listener) {
        if (!broadcastManager.registered) {
            ContextCompat.registerReceiver(context, broadcastManager,
                    new IntentFilter(ProxyBillingActivity.ACTION_PURCHASES_UPDATED), ContextCompat.RECEIVER_NOT_EXPORTED);
            broadcastManager.registered = true;
        }
        // The purchase screen ships with the app, so every feature of it is there.
        subscriptionsSupported = true;
        extraParamsSupported = true;
        multiItemSupported = true;
        productDetailsSupported = true;
        packageNameSupported = true;
        offerTokenSupported = true;
        ready = true;
        uiHandler.post(() -> listener.onSetupFinished(com.android.billingclient.api.b_2.i));
    }

    public boolean isReady() {
        return ready;
    }

    public void logResult(BillingLog entry) {
        Log.i(TAG, entry.toString());
    }

    /** Hands a purchase flow's result to the purchases listener. */
    public void deliverResult(BillingResult result) {
        uiHandler.post(() -> broadcastManager.purchasesListener.onPurchasesUpdated(result, null));
    }

    public Handler resultHandler() {
        return uiHandler;
    }

    /** The result a call gets when it cannot run: OK while connected, else disconnected. */
    public BillingResult connectionStateResult() {
        return ready ? com.android.billingclient.api.b_2.i : com.android.billingclient.api.b_2.j;
    }

    /**
     * Runs the call in the background; the timeout task is posted on the handler when it has not
     * finished in time. Null when the call cannot be taken.
     */
    public <T> Future<T> submit(Callable<T> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future<T> future;
        try {
            future = executor.submit(call);
        } catch (Exception e) {
            Log.w(TAG, "Async task throws exception!", e);
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                Log.w(TAG, "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }

    /** The owned purchases the purchase screen reported, to the listener on the result handler. */
    public void queryPurchases(PurchaseQueryParams params, PurchasesQueryListener listener) {
        if (!ready) {
            BillingResult result = com.android.billingclient.api.b_2.j;
            logResult(BillingLog.entry(2, 9, result));
            listener.onPurchasesQueried(result, new ArrayList<>());
            return;
        }
        ArrayList<Purchase> owned;
        synchronized (ownedPurchases) {
            owned = new ArrayList<>(ownedPurchases);
        }
        uiHandler.post(() -> listener.onPurchasesQueried(com.android.billingclient.api.b_2.i, owned));
    }

    /** Marks the owned purchase with this token acknowledged; a token no purchase has is not owned. */
    public void acknowledge(AckRequest request, AckResponseListener listener) {
        if (!ready) {
            BillingResult result = com.android.billingclient.api.b_2.j;
            logResult(BillingLog.entry(2, 3, result));
            listener.onAckResponse(result);
            return;
        }
        boolean owned = false;
        synchronized (ownedPurchases) {
            for (Purchase purchase : ownedPurchases) {
                if (purchase.getPurchaseToken().equals(request.purchaseToken)) {
                    try {
                        purchase.c.put("acknowledged", true);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    owned = true;
                }
            }
        }
        BillingResult result = owned ? com.android.billingclient.api.b_2.i
                : com.android.billingclient.api.b_2.a(8, "Item not owned.");
        uiHandler.post(() -> listener.onAckResponse(result));
    }

    /** Drops the owned purchase with this token; whether there was one. */
    boolean removeOwned(String purchaseToken) {
        synchronized (ownedPurchases) {
            for (int i = 0; i < ownedPurchases.size(); i++) {
                if (ownedPurchases.get(i).getPurchaseToken().equals(purchaseToken)) {
                    ownedPurchases.remove(i);
                    return true;
                }
            }
        }
        return false;
    }
}
