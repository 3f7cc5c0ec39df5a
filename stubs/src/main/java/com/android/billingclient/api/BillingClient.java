// Stand-in for Google Play Billing (com.android.billingclient:billing): billing answers unpaid.
// Nothing is ever bought: no purchase is held and every billing flow is refused. The connection
// answers BILLING_UNAVAILABLE and nothing is offered, unless the system property
// billing.productDetails names a product-details file (see ProductDetails): then it connects and
// offers the products that file lists. A test's own call to setConnectionResponseForTest sets
// what the connection answers.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public class BillingClient {
    @java.lang.annotation.Target(java.lang.annotation.ElementType.TYPE_USE)
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1; int OK = 0; int USER_CANCELED = 1; int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3; int ITEM_UNAVAILABLE = 4; int DEVELOPER_ERROR = 5; int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7; int ITEM_NOT_OWNED = 8; int NETWORK_ERROR = 12; int FEATURE_NOT_SUPPORTED = -2;
    }
    public @interface ConnectionState { int DISCONNECTED = 0; int CONNECTING = 1; int CONNECTED = 2; int CLOSED = 3; }
    public @interface ProductType { String INAPP = "inapp"; String SUBS = "subs"; }

    private static volatile Integer connectionResponse = null;

    /** For tests only: the response code the next connections answer. */
    public static void setConnectionResponseForTest(int responseCode) { connectionResponse = responseCode; }

    private int state = ConnectionState.DISCONNECTED;

    public static Builder newBuilder(Context context) { return new Builder(); }

    public boolean isReady() { return state == ConnectionState.CONNECTED; }

    public int getConnectionState() { return state; }

    public void startConnection(BillingClientStateListener listener) {
        Integer set = connectionResponse;
        int code = set != null ? set
            : ProductDetails.file() != null ? BillingResponseCode.OK : BillingResponseCode.BILLING_UNAVAILABLE;
        state = code == BillingResponseCode.OK ? ConnectionState.CONNECTED : ConnectionState.CLOSED;
        // The listener is called before startConnection returns. The library calls it back later,
        // on the main thread.
        listener.onBillingSetupFinished(new BillingResult(code, code == BillingResponseCode.OK ? "" : "Play Billing is not available in this build"));
    }

    /** Every purchase is refused. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Play Billing is not available in this build");
    }

    BillingResult answer() {
        return new BillingResult(isReady() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, "");
    }

    public static class Builder {
        public Builder setListener(PurchasesUpdatedListener listener) { return this; }
        public Builder enablePendingPurchases() { return this; }
        /**
         * This builds with no listener and no enablePendingPurchases call, where the library's
         * build() throws.
         */
        public BillingClient build() { return new BillingClient(); }
    }
}
