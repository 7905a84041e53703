/*
 * Continuation run when a task yielding an RspModel finishes. It turns the reply into
 * PayCenterData and a GoogleAckModel for the stored purchase. It then saves a preference value and
 * reports the outcome through the manager's onAcknowledged, using pay params rebuilt from the
 * stored type and the AckModel.
 */
package app.ads3;

import com.android.billingclient.api.Purchase;
import com.libs.paysdk.core.model.AckModel;
import com.libs.paysdk.core.model.AckRspModel;
import com.libs.paysdk.core.model.GoogleAckModel;
import com.libs.paysdk.core.model.PayCenterData;
import com.libs.paysdk.core.model.RspModel;

import app.ads.AdUtils;
import bolts.Continuation;
import bolts.Task;

public final class AckResultCallback implements Continuation {
    public final GooglePayManager repairTask;
    public final AckModel ackModel;
    public final Purchase purchase;
    public final String productId;
    public final int type;

    public AckResultCallback(GooglePayManager paymentActivity, AckModel ackModel, Purchase purchaseInfo, String key, int type) {
        this.repairTask = paymentActivity;
        this.ackModel = ackModel;
        this.purchase = purchaseInfo;
        this.productId = key;
        this.type = type;
    }

    @Override
    public final Object then(Task task) {
        GooglePayManager repairTask = this.repairTask;
        repairTask.getClass();
        RspModel rspModel = (RspModel) task.getResult();
        // A null result ends the continuation without any callback, so onAcknowledged is never
        // called in that case.
        if (rspModel != null) {
            // Only code 0 counts as success. The order id and code are copied only when data is
            // present; otherwise PayCenterData stays empty.
            boolean success = rspModel.code == 0;
            PayCenterData payCenterData = new PayCenterData();
            Object obj = rspModel.data;
            if (obj != null) {
                payCenterData.setPcOrderId(((AckRspModel) obj).pc_order_id);
                payCenterData.setCode(rspModel.code);
            }
            AckModel ackModel = this.ackModel;
            GoogleAckModel googleAckModel = new GoogleAckModel(ackModel._payType, ackModel.purchase_token, ackModel.product_id);
            Purchase purchaseInfo = this.purchase;
            googleAckModel.setPurchase(purchaseInfo);
            // Saves the int 0 through savePrefInt with the stored productId and the purchase's
            // first d() entry, before listeners hear of the result.
            AdUtils.INSTANCE.savePrefInt(0, this.productId, (String) purchaseInfo.d().get(0));
            // createPayParams rebuilds the request from the stored type plus the AckModel's pay
            // type and product id.
            repairTask.onAcknowledged(GooglePayManager.createPayParams(this.type, ackModel._payType, ackModel.product_id), success, payCenterData, googleAckModel);
        }
        return null;
    }
}
