package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/** What a purchase flow buys (product params), for which account and profile, and what it replaces. */
public final class FlowParams {
    public final List<SkuDetails> skuDetailsList = new ArrayList<>();
    public final List<ProductParams> productParamsList;
    public final String accountId;
    public final String profileId;
    public final UpdateParams updateParams;
    public boolean extraFlag;
    public boolean offerPersonalized;

    FlowParams(Builder builder) {
        this.productParamsList = builder.productParamsList;
        this.accountId = builder.accountId;
        this.profileId = builder.profileId;
        UpdateParams update = new UpdateParams();
        if (builder.updateParams != null) {
            update.oldPurchaseToken = builder.updateParams.oldPurchaseToken;
            update.replacementMode = builder.updateParams.replacementMode;
            update.externalTransactionId = builder.updateParams.externalTransactionId;
        }
        this.updateParams = update;
    }

    public static final class Builder {
        public List<ProductParams> productParamsList = new ArrayList<>();
        public String accountId;
        public String profileId;
        public UpdateParams.Builder updateParams;

        public FlowParams build() {
            if (productParamsList == null || productParamsList.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new FlowParams(this);
        }
    }

    /** One product of the flow and the offer it is bought with. */
    public static final class ProductParams {
        public final ProductInfo productInfo;
        public final String offerToken;

        public ProductParams(Builder builder) {
            this.productInfo = builder.productInfo;
            this.offerToken = builder.offerToken;
        }

        public static final class Builder {
            public ProductInfo productInfo;
            public String offerToken;
        }
    }

    /** The subscription a flow replaces: its purchase token (or external id) and the replacement mode. */
    public static final class UpdateParams {
        public String oldPurchaseToken;
        public int replacementMode;
        public String externalTransactionId;

        public static final class Builder {
            public String oldPurchaseToken;
            public int replacementMode;
            public String externalTransactionId;
        }
    }
}
