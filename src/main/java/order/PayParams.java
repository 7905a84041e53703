package order;

import java.util.ArrayList;
import java.util.List;

/** What a payment is for: the pay type ("subs"/"inapp"), the product, and the mode (1 restores). */
public final class PayParams {
    public final String payType;
    public final String productId;
    public final int mode;
    /** The products a restore looks for among the owned purchases. */
    public final List<String> productIds = new ArrayList<>();

    PayParams(Builder builder) {
        this.payType = builder.payType;
        this.productId = builder.productId;
        this.mode = builder.mode;
        if (builder.productId != null) {
            productIds.add(builder.productId);
        }
    }

    public static final class Builder {
        public String payType = "subs";
        public String productId;
        public int mode;

        public PayParams build() {
            return new PayParams(this);
        }
    }
}
