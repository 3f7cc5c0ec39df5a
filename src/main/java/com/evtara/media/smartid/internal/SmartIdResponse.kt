package com.evtara.media.smartid.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * success response, casted as a JSON object
 * {
 *   "smart_id": "ABC",
 *   "showConsentPopup": false
 * }
 */
@Serializable
internal data class SmartIdResponse(val showConsentPopup: Boolean, @SerialName("smart_id") val smartId: String)
