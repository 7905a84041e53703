package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Asks the store (the purchase screen stand-in) for the details of the queried products it lists. */
public final class ProductQueryCallable implements Callable<Void> {
    public final PayBillingClientImpl client;
    public final ProductQueryParams params;
    public final androidx.camera.camera2.interop.f callback;
    public final int kind;

    public ProductQueryCallable(PayBillingClientImpl client, ProductQueryParams params, androidx.camera.camera2.interop.f callback, int kind) {
        this.client = client;
        this.params = params;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Void call() {
        ArrayList<ProductInfo> details = new ArrayList<>();
        for (ProductQueryParams.Product product : params.productList) {
            String json = ProxyBillingActivity.productDetails(product.productType, product.productId);
            try {
                if (json != null) {
                    details.add(new ProductInfo(json));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        BillingResult result = com.android.billingclient.api.b_2.i;
        client.resultHandler().post(() -> callback.f(result, details));
        return null;
    }
}
