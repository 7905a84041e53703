package pending;

import android.text.TextUtils;

import app.ads3.GooglePayManager;
import app.callback.CallbackHandler;
import app.debug.AdPlatformSettings;
import billing.ProductInfo;
import callback.ResultCallback;

import java.util.ArrayList;

/**
 * Told which product the waiting pay task is for. With the product's details cached the handler
 * launches it; otherwise the details are queried and the task keeps waiting for them.
 */
public final class WaitingTaskCallback implements ResultCallback<String> {
    public final GooglePayManager manager;
    public final CallbackHandler handler;
    public final String productType;

    public WaitingTaskCallback(GooglePayManager manager, CallbackHandler handler, String productType) {
        this.manager = manager;
        this.handler = handler;
        this.productType = productType;
    }

    @Override
    public void onResult(String productId) {
        if (TextUtils.isEmpty(productId)) {
            AdPlatformSettings.log("waiting task, no product");
            return;
        }
        ProductInfo details = (ProductInfo) manager.productDetailsCache.get("skuType=" + productType + ",sku=" + productId);
        if (details != null) {
            handler.onSkuReady(details);
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        ids.add(productId);
        order.ProductQuery.Builder query = new order.ProductQuery.Builder();
        query.productType = productType;
        query.setProductIds(ids);
        order.QueryTask.Builder task = new order.QueryTask.Builder();
        task.query = query.build();
        manager.stateManager.queryDetails(task.build());
    }
}
