/*
 * A built query takes the builder's list by reference, not as a copy. setProductIds swaps in a
 * fresh copy, so queries built earlier keep their old list.
 */
package order;

import java.util.ArrayList;
import java.util.List;

/** The products of one type whose store details are wanted. */
public final class ProductQuery {
    public final String productType;
    public final List<String> productIds;

    ProductQuery(Builder builder) {
        this.productType = builder.productType;
        this.productIds = builder.productIds;
    }

    public static final class Builder {
        public String productType;
        /**
         * Empty by default, so a query built without ids has an empty list rather than null.
         */
        List<String> productIds = new ArrayList<>();

        public void setProductIds(List<String> productIds) {
            this.productIds = new ArrayList<>(productIds);
        }

        public ProductQuery build() {
            return new ProductQuery(this);
        }
    }
}
