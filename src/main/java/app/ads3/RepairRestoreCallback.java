/*
 * Continuation that keeps the non-null RepairDataItem results of a batch task and only logs the
 * outcome: an error, a count of zero, or the assembled RepairData. Unlike RepairRestoreHandler, it
 * passes nothing to any listener.
 */
package app.ads3;

import com.libs.paysdk.core.model.RepairData;
import com.libs.paysdk.core.model.RepairDataItem;

import app.debug.AdPlatformSettings;
import bolts.Continuation;
import bolts.Task;

import java.util.ArrayList;
import java.util.List;

public final class RepairRestoreCallback implements Continuation {
    @Override
    public final Object then(Task task) {
        if (task.getError() != null) {
            AdPlatformSettings.log("restore error");
        } else {
            List<RepairDataItem> list = (List) task.getResult();
            ArrayList arrayList = new ArrayList();
            // Null entries are dropped before counting, so a list of only nulls logs the zero
            // case.
            for (RepairDataItem repairDataItem : list) {
                if (repairDataItem != null) {
                    arrayList.add(repairDataItem);
                }
            }
            if (arrayList.size() == 0) {
                AdPlatformSettings.log("restore = 0");
            } else {
                RepairData repairData = new RepairData();
                repairData.setRepairDataItems(arrayList);
                AdPlatformSettings.log("restore data:" + repairData);
            }
        }
        return null;
    }
}
