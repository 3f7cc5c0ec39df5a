package com.evtara.media.sdk.viewmodel.teamdetails

import kotlinx.serialization.Serializable

/**
 * Serializable so it can travel as a navigation argument; competitorId may be null.
 */
@Serializable
data class TransactionsNavigationData(val url: String, val competitorId: Int?)
