// Stand-in for Google Play Billing (com.android.billingclient:billing): billing answers unpaid.
// The products offered are those that the file named by the system property billing.productDetails
// lists (none when it is not set), in the shape of Play's product details:
//   [{"productId": "sku", "title": "…", "description": "…",
//     "subscriptionOfferDetails": [{"offerToken": "…",
//       "pricingPhases": [{"priceAmountMicros": 9990000, "billingPeriod": "P1M"}]}]}]
// Offering a product buys nothing: purchases stay refused (BillingClient.launchBillingFlow).
package com.android.billingclient.api;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    /** The system property that names the product-details file. */
    public static final String FILE_PROPERTY = "billing.productDetails";

    private final JSONObject json;

    private ProductDetails(JSONObject json) { this.json = json; }

    public String getProductId() { return json.optString("productId"); }
    public String getTitle() { return json.optString("title"); }
    public String getDescription() { return json.optString("description"); }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers == null) return null;
        List<SubscriptionOfferDetails> list = new ArrayList<>();
        for (int i = 0; i < offers.length(); i++) list.add(new SubscriptionOfferDetails(offers.optJSONObject(i)));
        return list;
    }

    /** The file that billing.productDetails names, or null. */
    static String file() {
        String file = System.getProperty(FILE_PROPERTY);
        return file == null || file.isEmpty() ? null : file;
    }

    /** The products of the file whose id is among [productIds], in the file's order. */
    static List<ProductDetails> listed(Collection<String> productIds) {
        List<ProductDetails> list = new ArrayList<>();
        String file = file();
        // With billing.productDetails unset no product is ever listed, whereas Play Billing
        // answers with the products the Play Store has for the app.
        if (file == null) return list;
        try {
            JSONArray products = new JSONArray(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (int i = 0; i < products.length(); i++) {
                ProductDetails product = new ProductDetails(products.getJSONObject(i));
                if (productIds.contains(product.getProductId())) list.add(product);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("billing stand-in: can't read the product details in " + file, e);
        }
        return list;
    }

    public static final class SubscriptionOfferDetails {
        private final JSONObject json;
        private SubscriptionOfferDetails(JSONObject json) { this.json = json; }
        public String getOfferToken() { return json.optString("offerToken"); }
        public PricingPhases getPricingPhases() { return new PricingPhases(json.optJSONArray("pricingPhases")); }
    }

    public static final class PricingPhases {
        private final JSONArray json;
        private PricingPhases(JSONArray json) { this.json = json; }
        public List<PricingPhase> getPricingPhaseList() {
            List<PricingPhase> list = new ArrayList<>();
            if (json != null) for (int i = 0; i < json.length(); i++) list.add(new PricingPhase(json.optJSONObject(i)));
            return list;
        }
    }

    public static final class PricingPhase {
        private final JSONObject json;
        private PricingPhase(JSONObject json) { this.json = json; }
        public long getPriceAmountMicros() { return json.optLong("priceAmountMicros"); }
        public String getBillingPeriod() { return json.optString("billingPeriod"); }
    }
}
