// Stand-in for Play Billing's Purchase (not served here): a purchase read from its JSON.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    /** The purchase JSON. */
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.c = new JSONObject(json);
    }

    /** The account ids the purchase was made with, or null when it has none. */
    public AccountIdentifiers a() {
        String accountId = c.optString("obfuscatedAccountId", null);
        return accountId == null ? null : new AccountIdentifiers(accountId);
    }

    /** The purchase state: 1 purchased, 2 pending (JSON state 4). */
    public int b() {
        return c.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    /** The product ids of the purchase. */
    public List<String> d() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    public List<String> getProducts() {
        return d();
    }

    public int getPurchaseState() {
        return b();
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged", true);
    }

    public String getPurchaseToken() {
        return c.optString("token", c.optString("purchaseToken"));
    }
}
