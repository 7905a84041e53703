package paydata;

import com.libs.paysdk.core.model.RepairData;

/** Told how a purchase restore ended: the checked purchases, nothing to restore, or a store error code. */
public interface RepairListener {
    void onGetRepairData(RepairData repairData);

    void onNoOrder();

    void onFailure(int code);
}
