package billing;

import java.util.List;

/** The products whose details a query asks for, all of one product type. */
public final class ProductQueryParams {
    public final List<Product> productList;

    public ProductQueryParams(Builder builder) {
        this.productList = builder.productList;
    }

    public static final class Builder {
        public List<Product> productList;
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        public Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;
        }
    }
}
