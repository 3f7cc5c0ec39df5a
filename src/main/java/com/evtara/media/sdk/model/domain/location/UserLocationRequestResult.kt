package com.evtara.media.sdk.model.domain.location

import com.evtara.media.capi.models.Location

/**
 * Either a resolved location or NotAvailable, so consumers never handle a null location.
 */
sealed class UserLocationRequestResult {
    data class Value(
        val location: Location,
    ) : UserLocationRequestResult()

    data object NotAvailable : UserLocationRequestResult()
}
