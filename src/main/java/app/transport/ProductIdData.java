/*
 * Concrete ProductData wrapping a nullable product id, with value equality and a matching hash.
 */
package app.transport;

import androidx.annotation.Nullable;

public final class ProductIdData extends ProductData {
    public final Integer productId;

    public ProductIdData(@Nullable Integer productId) {
        this.productId = productId;
    }

    @Override
    @Nullable
    public final Integer getProductId() {
        return this.productId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any ProductData through its getter, not only against this class.
        if (!(obj instanceof ProductData)) {
            return false;
        }
        Integer num = this.productId;
        Integer productId = ((ProductData) obj).getProductId();
        // Two null ids are equal; a null id never equals a non-null one.
        if (num == null) {
            if (productId == null) {
                return true;
            }
        } else if (num.equals(productId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.productId;
        // A null id hashes as 0 ^ 1000003 = 1000003; id 5 gives 5 ^ 1000003 = 1000006.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        // A null id prints as ProductData{productId=null}.
        String valueOf = String.valueOf(this.productId);
        return "ProductData{productId=" + valueOf + "}";
    }
}
