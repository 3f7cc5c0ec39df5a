package ca.talveno.mobile.android.bootstrap

import com.android.billingclient.api.BillingResult

/**
 * The message override is non-null, so a billing failure always carries a string.
 */
class BillingException: Throwable {
    override val message: String

    constructor(message: String) : super(message) {
        this.message = message
    }
    /**
     * Uses the billing result's debug message as the exception text.
     */
    constructor(billingResult: BillingResult) : this(billingResult.debugMessage)
}
