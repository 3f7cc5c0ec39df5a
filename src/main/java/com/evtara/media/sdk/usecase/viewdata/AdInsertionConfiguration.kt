package com.evtara.media.sdk.usecase.viewdata

import kotlinx.serialization.Serializable

/**
 * Serializable list of ad slots; each entry maps to one ad list model.
 */
@Serializable
data class AdInsertionConfiguration(
    val adInsertions: List<AdInsertion>
)
