package billing;

/** The product type ("subs" or "inapp") whose owned purchases a query asks for. */
public final class PurchaseQueryParams {
    public final String productType;

    PurchaseQueryParams(Builder builder) {
        this.productType = builder.productType;
    }

    public static final class Builder {
        public String productType;

        public PurchaseQueryParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new PurchaseQueryParams(this);
        }
    }
}
