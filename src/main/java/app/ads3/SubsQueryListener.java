/*
 * First stage of order repair. It receives the subscription purchase query and keeps the purchases
 * if the query succeeded. It then starts the in-app purchase history query with a
 * PurchaseRepairTask, which carries those subscriptions, the product-type map and the acknowledge
 * flag. If the client is not ready or submit returns null, the repair task runs at once with the
 * client's result and no history list.
 */
package app.ads3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import billing.BillingLog;
import billing.PayBillingClientImpl;
import billing.PurchaseHistoryCall;
import billing.PurchasesQueryListener;
import billing.QueryTimeoutTask;
import app.debug.AdPlatformSettings;
import paydata.RepairListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SubsQueryListener implements PurchasesQueryListener {
    public final GooglePayManager repairTask;
    public final RepairListener callback;
    public final Map productTypes;
    public final boolean isRestore;

    public SubsQueryListener(GooglePayManager paymentActivity, RepairListener repairTaskCallback, HashMap map, boolean restore) {
        this.repairTask = paymentActivity;
        this.callback = repairTaskCallback;
        this.productTypes = map;
        this.isRestore = restore;
    }

    @Override
    public final void onPurchasesQueried(BillingResult billingResult, List<Purchase> purchasesList) {
        GooglePayManager repairTask = this.repairTask;
        RepairListener callback = this.callback;
        Map productTypes = this.productTypes;
        boolean isRestore = this.isRestore;
        repairTask.getClass();
        ArrayList arrayList = new ArrayList();
        AdPlatformSettings.log("queryPurchasesAsync(BillingClient.ProductType.SUBS) billingResult.getResponseCode(" + billingResult.a + ")");
        int i = billingResult.a;
        // A failed query is reported to the listener, and the in-app stage still runs with an
        // empty subscription list.
        if (i != 0) {
            callback.onFailure(i);
        } else if (purchasesList.isEmpty()) {
            AdPlatformSettings.log("query BillingClient.ProductType.SUBS result purchase empty");
        } else {
            arrayList.addAll(purchasesList);
        }
        // Continue with the in-app purchase history query
        try {
            PayBillingClientImpl client = repairTask.billingClient;
            PurchaseRepairTask listener = new PurchaseRepairTask(repairTask, callback, arrayList, productTypes, isRestore);
            client.getClass();
            if (!client.isReady()) {
                // Without a ready client, the repair stage runs right away with the result from
                // b_2.j and a null history list, logged with codes 2 and 11.
                BillingResult disconnectedResult = com.android.billingclient.api.b_2.j;
                client.logResult(BillingLog.entry(2, 11, disconnectedResult));
                listener.queryAndRepair(disconnectedResult, null);
                return;
            }
            // The history call has a 30000 ms timeout handled by QueryTimeoutTask. When submit
            // returns null, the client's connection-state result is passed on instead.
            if (client.submit(new PurchaseHistoryCall(client, "inapp", listener, 0), 30000L, new QueryTimeoutTask(1, client, listener), client.resultHandler()) == null) {
                BillingResult unavailableResult = client.connectionStateResult();
                client.logResult(BillingLog.entry(25, 11, unavailableResult));
                listener.queryAndRepair(unavailableResult, null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
