package com.evtara.media.sdk.model.sapi

import kotlinx.serialization.Serializable

/**
 * Encodes to an object with one field named "query"; renaming the property changes the key sent.
 */
@Serializable
data class HistoryBodyContent(val query: String)
