package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.ads3.PurchaseRepairTask;

/** Reads the purchase history (the purchases the purchase screen reported) and hands it to the repair task. */
public final class PurchaseHistoryCall implements Callable<Void> {
    public final PayBillingClientImpl client;
    public final String productType;
    public final PurchaseRepairTask listener;
    public final int kind;

    public PurchaseHistoryCall(PayBillingClientImpl client, String productType, PurchaseRepairTask listener, int kind) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Void call() {
        ArrayList<PurchaseHistoryRecord> records = new ArrayList<>();
        synchronized (client.ownedPurchases) {
            for (Purchase purchase : client.ownedPurchases) {
                records.add(new PurchaseHistoryRecord(purchase.c.toString(), ""));
            }
        }
        client.resultHandler().post(() -> listener.queryAndRepair(com.android.billingclient.api.b_2.i, records));
        return null;
    }
}
