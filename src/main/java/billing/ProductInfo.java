package billing;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The store's details of one product, read from its JSON: id, type, tokens and offers. */
public final class ProductInfo {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String detailsToken;
    public final String serializedDocId;
    /** The subscription offers, or null for a one-time product. */
    public final List<SubscriptionOffer> subscriptionOffers;
    private final OneTimeOffer oneTimeOffer;

    public ProductInfo(String jsonString) throws JSONException {
        json = new JSONObject(jsonString);
        productId = json.optString("productId");
        productType = json.optString("type");
        if (TextUtils.isEmpty(productId)) {
            throw new IllegalArgumentException("Product id cannot be empty.");
        }
        if (TextUtils.isEmpty(productType)) {
            throw new IllegalArgumentException("Product type cannot be empty.");
        }
        detailsToken = json.optString("skuDetailsToken");
        serializedDocId = json.optString("serializedDocid");
        JSONObject oneTime = json.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = oneTime == null ? null : new OneTimeOffer(oneTime);
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            subscriptionOffers = null;
        } else {
            subscriptionOffers = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                subscriptionOffers.add(new SubscriptionOffer(offers.getJSONObject(i)));
            }
        }
    }

    public OneTimeOffer oneTimeOffer() {
        return oneTimeOffer;
    }

    public static final class SubscriptionOffer {
        public final String offerToken;
        public final Pricing pricing;

        SubscriptionOffer(JSONObject offer) {
            this.offerToken = offer.optString("offerIdToken");
            this.pricing = new Pricing(offer.optJSONArray("pricingPhases"));
        }
    }

    /** The pricing phases of a subscription offer, in the order they are billed. */
    public static final class Pricing {
        public final List<Price> phases = new ArrayList<>();

        Pricing(JSONArray array) {
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject phase = array.optJSONObject(i);
                if (phase != null) {
                    phases.add(new Price(phase));
                }
            }
        }
    }

    /** A price as the store shows it: formatted text, amount in micros and currency code. */
    public static class Price {
        public final String formattedPrice;
        public final long priceAmountMicros;
        public final String currencyCode;

        Price(JSONObject json) {
            formattedPrice = json.optString("formattedPrice");
            priceAmountMicros = json.optLong("priceAmountMicros");
            currencyCode = json.optString("priceCurrencyCode");
        }
    }

    public static final class OneTimeOffer extends Price {
        public final String offerToken;

        OneTimeOffer(JSONObject json) {
            super(json);
            this.offerToken = json.optString("offerIdToken", null);
        }
    }
}
