/*
 * Checks one purchase with the pay center on a background thread. It builds an AckModel from the
 * purchase and its recorded product type, then calls PayCenterApi.check. On success it returns a
 * RepairDataItem bundling the purchase, a GoogleAckModel and the PayCenterData. On failure it
 * posts onFailure to the UI thread and returns null, which RepairRestoreHandler filters out.
 */
package app.ads3;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.libs.paysdk.core.model.AckModel;
import com.libs.paysdk.core.model.AckRspModel;
import com.libs.paysdk.core.model.GoogleAckModel;
import com.libs.paysdk.core.model.PayCenterData;
import com.libs.paysdk.core.model.RepairDataItem;
import com.libs.paysdk.core.model.RspModel;

import app.debug.AdPlatformSettings;
import payment.PayCenterApi;
import paydata.RepairListener;
import bolts.Task;

import java.util.Map;
import java.util.concurrent.Callable;

public final class RepairItemCallable implements Callable {
    public final GooglePayManager repairTask;
    public final Purchase purchase;
    public final boolean ackFlag;
    public final Map productTypeMap;
    public final RepairListener callback;

    public RepairItemCallable(GooglePayManager paymentActivity, Purchase purchase, boolean ackFlag, Map productTypeMap, RepairListener repairTaskCallback) {
        this.repairTask = paymentActivity;
        this.purchase = purchase;
        this.ackFlag = ackFlag;
        this.productTypeMap = productTypeMap;
        this.callback = repairTaskCallback;
    }

    @Override
    public final Object call() {
        GooglePayManager repairTask = this.repairTask;
        repairTask.getClass();
        Purchase purchaseInfo = this.purchase;
        Object productIdStr = purchaseInfo.d().get(0);
        // The type comes from the map PurchaseRepairTask filled, keyed by the first d() entry; a
        // key missing from the map yields null.
        AckModel ackModel = GooglePayManager.buildAckModel(purchaseInfo, (String) this.productTypeMap.get(productIdStr), "");
        if (TextUtils.isEmpty(ackModel.package_name)) {
            // An empty package name falls back to the manager's pendingKey.
            ackModel.package_name = repairTask.pendingKey;
        }
        RspModel rspModel = PayCenterApi.check(ackModel, 3);
        if (rspModel == null || rspModel.code != 0) {
            if (rspModel != null) {
                AdPlatformSettings.log("paycenter check code " + rspModel.code);
            } else {
                AdPlatformSettings.log("paycenter check: result null");
            }
            RepairListener callback = this.callback;
            // A null reply is reported as -1. The code is copied into an effectively final local
            // so the lambda can capture it.
            int code = rspModel != null ? rspModel.code : -1;
            // The callable runs on the background executor, but the failure is delivered on the UI
            // thread.
            Task.call(() -> {
                callback.onFailure(code);
                return null;
            }, Task.UI_THREAD_EXECUTOR);
            return null;
        }
        PayCenterData payCenterData = new PayCenterData();
        Object obj = rspModel.data;
        // As in the acknowledgement path, the order id and code are copied only when data is
        // present.
        if (obj != null) {
            payCenterData.setPcOrderId(((AckRspModel) obj).pc_order_id);
            payCenterData.setCode(rspModel.code);
        }
        GoogleAckModel googleAckModel = new GoogleAckModel(ackModel._payType, ackModel.purchase_token, ackModel.product_id);
        googleAckModel.setPurchase(purchaseInfo);
        RepairDataItem repairDataItem = new RepairDataItem();
        repairDataItem.setPurchase(purchaseInfo);
        repairDataItem.setGoogleAckModel(googleAckModel);
        repairDataItem.setPayCenterData(payCenterData);
        return repairDataItem;
    }
}
