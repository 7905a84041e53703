/*
 * Second stage of order repair. It takes the in-app purchase history result, turns each record
 * into a Purchase and joins these with the subscription purchases found earlier. Each product in
 * the shared map is tagged as subs or inapp. Purchases whose b() is 1 and that still need work are
 * then checked on background tasks, and RepairRestoreHandler hands the gathered items to the
 * RepairListener.
 */
package app.ads3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.libs.paysdk.core.model.RepairData;

import app.debug.AdPlatformSettings;
import paydata.RepairListener;
import bolts.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class PurchaseRepairTask {
    public final GooglePayManager repairTask;
    public final RepairListener callback;
    public final List subsPurchases;
    public final Map purchaseTypes;
    /**
     * When false, every purchase passing the b() check is repaired regardless of its acknowledged
     * flag.
     */
    public final boolean acknowledgeRequired;

    public PurchaseRepairTask(GooglePayManager paymentActivity, RepairListener repairTaskCallback, ArrayList arrayList, Map map, boolean acknowledgeRequired) {
        this.repairTask = paymentActivity;
        this.callback = repairTaskCallback;
        this.subsPurchases = arrayList;
        this.purchaseTypes = map;
        this.acknowledgeRequired = acknowledgeRequired;
    }

    public final void queryAndRepair(BillingResult billingResult, List purchaseHistoryRecords) {
        RepairListener callback = this.callback;
        Map purchaseTypes = this.purchaseTypes;
        boolean acknowledgeRequired = this.acknowledgeRequired;
        GooglePayManager repairTask = this.repairTask;
        repairTask.getClass();
        ArrayList purchasesList = new ArrayList();
        AdPlatformSettings.log("queryPurchasesAsync(BillingClient.ProductType.INAPP) billingResult.getResponseCode(" + billingResult.a + ")");
        int responseCode = billingResult.a;
        // A failed query is reported, but processing goes on, so the subscription purchases are
        // still handled.
        if (responseCode != 0) {
            callback.onFailure(responseCode);
        } else if (purchaseHistoryRecords.isEmpty()) {
            AdPlatformSettings.log("query BillingClient.ProductType.INAPP result purchase empty");
        } else {
            Iterator it = purchaseHistoryRecords.iterator();
            while (it.hasNext()) {
                PurchaseHistoryRecord purchaseHistoryRecord = (PurchaseHistoryRecord) it.next();
                try {
                    // A record that fails to parse as JSON aborts the whole pass with a
                    // RuntimeException.
                    purchasesList.add(new Purchase(purchaseHistoryRecord.a, purchaseHistoryRecord.b));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        List list = this.subsPurchases;
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            // The key is the first d() entry. inapp tags are written after subs tags, so a key
            // found in both ends up as inapp.
            purchaseTypes.put(((Purchase) it2.next()).d().get(0), "subs");
        }
        ArrayList arrayList = new ArrayList(list);
        Iterator it3 = purchasesList.iterator();
        while (it3.hasNext()) {
            purchaseTypes.put(((Purchase) it3.next()).d().get(0), "inapp");
        }
        arrayList.addAll(purchasesList);
        // With no purchases at all, only onFailure(2000) is reported; neither onNoOrder nor
        // onGetRepairData follows.
        if (arrayList.isEmpty()) {
            callback.onFailure(2000);
        }
        if (!arrayList.isEmpty()) {
            // Keep purchased orders that are unacknowledged, or all of them when acknowledgement is not required
            ArrayList<Purchase> arrayList2 = new ArrayList();
            Iterator it4 = arrayList.iterator();
            while (it4.hasNext()) {
                Purchase purchaseInfo = (Purchase) it4.next();
                // A missing acknowledged field reads as true, so such purchases are skipped when
                // acknowledgement is required.
                if (purchaseInfo != null && purchaseInfo.b() == 1 && (!purchaseInfo.c.optBoolean("acknowledged", true) || !acknowledgeRequired)) {
                    arrayList2.add(purchaseInfo);
                }
            }
            AdPlatformSettings.log("repair order count: " + arrayList2.size());
            // With nothing to repair, an empty RepairData still follows onNoOrder, so
            // callers always get a result.
            if (arrayList2.isEmpty()) {
                callback.onNoOrder();
                RepairData repairData = new RepairData();
                repairData.setRepairDataItems(new ArrayList(0));
                callback.onGetRepairData(repairData);
                return;
            }
            ArrayList arrayList3 = new ArrayList();
            for (Purchase purchaseInfo2 : arrayList2) {
                // One background task per purchase; whenAllResult gathers them and RepairRestoreHandler
                // delivers the non-null items.
                arrayList3.add(Task.call(new RepairItemCallable(repairTask, purchaseInfo2, acknowledgeRequired, purchaseTypes, callback), Task.BACKGROUND_EXECUTOR));
            }
            // The handler is called only after every check has finished; if the combined task
            // fails, it logs and does not call the listener.
            Task.whenAllResult(arrayList3).continueWith(new RepairRestoreHandler(callback));
        }
    }
}
