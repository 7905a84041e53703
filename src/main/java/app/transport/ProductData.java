/*
 * Abstract holder of an optional integer product id attached to events.
 */
package app.transport;

import androidx.annotation.Nullable;

public abstract class ProductData {
    @Nullable
    public abstract Integer getProductId();
}
