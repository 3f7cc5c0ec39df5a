package com.evtara.media.smartid.internal

import kotlinx.serialization.Serializable

/**
 * error response, casted as a JSON object
 * {
 *   "errorCode": "ABC",
 *   "errorMessage": "error message"
 * }
 */
@Serializable
internal data class SmartIdResponseError(val errorCode: String, val errorMessage: String)
