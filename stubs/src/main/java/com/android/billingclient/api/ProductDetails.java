// Stand-in for Google Play Billing (com.android.billingclient:billing): billing answers unpaid.
// No product is ever offered here: the class only gives the shape the repository reads.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    private ProductDetails() {}

    public String getProductId() { return ""; }
    public String getTitle() { return ""; }
    public String getDescription() { return ""; }
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return null; }

    public static final class SubscriptionOfferDetails {
        private SubscriptionOfferDetails() {}
        public String getOfferToken() { return ""; }
        public PricingPhases getPricingPhases() { return new PricingPhases(); }
    }

    public static final class PricingPhases {
        private PricingPhases() {}
        public List<PricingPhase> getPricingPhaseList() { return java.util.Collections.emptyList(); }
    }

    public static final class PricingPhase {
        private PricingPhase() {}
        public long getPriceAmountMicros() { return 0; }
        public String getBillingPeriod() { return ""; }
    }
}
