package billing;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Asks the store for the details of the queried products; the store here lists none, so none come back. */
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
        BillingResult result = com.android.billingclient.api.b_2.i;
        client.resultHandler().post(() -> callback.f(result, details));
        return null;
    }
}
