package com.evtara.media.sdk.usecase.notifications

import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import kotlinx.coroutines.flow.Flow

/**
 * Selection is a Flow, so data-class equality depends on comparing these Flow instances.
 */
data class SportItemTabViewData(
    val id: String,
    val teamName: String,
    val selected: Flow<Boolean>,
    val sportIdentifier: SportIdentifier,
    val logoUrl: String? = null
)
