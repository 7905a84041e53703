/*
 * Final step of order repair. Once every per-purchase check has finished, it drops the null
 * results and passes the rest to the RepairListener as RepairData.
 */
package app.ads3;

import com.libs.paysdk.core.model.RepairData;
import com.libs.paysdk.core.model.RepairDataItem;

import app.debug.AdPlatformSettings;
import paydata.RepairListener;
import bolts.Continuation;
import bolts.Task;

import java.util.ArrayList;
import java.util.List;

public final class RepairRestoreHandler implements Continuation {
    public final RepairListener callback;

    public RepairRestoreHandler(RepairListener repairTaskCallback) {
        this.callback = repairTaskCallback;
    }

    @Override
    public final Object then(Task task) {
        // On error only a log line is written, and the listener gets no call.
        if (task.getError() != null) {
            AdPlatformSettings.log("restore fail");
        } else {
            List<RepairDataItem> list = (List) task.getResult();
            ArrayList arrayList = new ArrayList();
            for (RepairDataItem repairDataItem : list) {
                if (repairDataItem != null) {
                    arrayList.add(repairDataItem);
                }
            }
            // A result that is all nulls still produces an empty RepairData, so the listener is
            // called even then.
            RepairData repairData = new RepairData();
            repairData.setRepairDataItems(arrayList);
            AdPlatformSettings.log("restore: " + repairData);
            this.callback.onGetRepairData(repairData);
        }
        return null;
    }
}
