// Stand-in for Google Play Billing (com.android.billingclient:billing): billing answers unpaid.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();
    void onBillingSetupFinished(BillingResult billingResult);
}
