/*
 * Abstract event carrying a typed payload, a delivery priority, an optional code and optional
 * product data.
 */
package app.transport;

import androidx.annotation.Nullable;

import com.google.android.datatransport.Priority;

public abstract class Event2<T> {
    @Nullable
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    @Nullable
    public abstract ProductData getProductData();
}
