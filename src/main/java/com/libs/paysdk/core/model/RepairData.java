package com.libs.paysdk.core.model;

import java.util.List;

/** The purchases a restore found, each checked with the pay center. */
public class RepairData {
    private List<RepairDataItem> repairDataItems;

    public List<RepairDataItem> getRepairDataItems() {
        return repairDataItems;
    }

    public void setRepairDataItems(List<RepairDataItem> repairDataItems) {
        this.repairDataItems = repairDataItems;
    }
}
