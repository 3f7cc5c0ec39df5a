// Stand-in for Google Play Billing (com.android.billingclient:billing): billing answers unpaid.
// No purchase is ever made here: the class only gives the shape the repository reads.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    public @interface PurchaseState { int UNSPECIFIED_STATE = 0; int PURCHASED = 1; int PENDING = 2; }

    private Purchase() {}

    /**
     * Fixed here: never PURCHASED or PENDING.
     */
    public int getPurchaseState() { return PurchaseState.UNSPECIFIED_STATE; }
    public boolean isAcknowledged() { return false; }
    public String getPurchaseToken() { return ""; }
    public List<String> getProducts() { return java.util.Collections.emptyList(); }
    public String getOrderId() { return null; }
    public String getPackageName() { return ""; }
    public String getSignature() { return ""; }
}
