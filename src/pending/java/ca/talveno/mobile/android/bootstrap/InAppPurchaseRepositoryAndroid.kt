package ca.talveno.mobile.android.bootstrap

import com.android.billingclient.api.BillingClient

@Suppress("MagicNumber")
private fun @BillingClient.BillingResponseCode Int.isTerminalState(): Boolean =
	when (this) {
		BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
		BillingClient.BillingResponseCode.DEVELOPER_ERROR,
		-> true

		else -> false
	}
