package com.evtara.media.widgets.usecase

/**
 * A limit of Int.MAX_VALUE leaves the number of items uncapped.
 */
public data class NWGameStatusConfiguration(
    val teamsCompetitorId: List<Int>,
    val fetchImages: Boolean = false,
    val limit: Int = Int.MAX_VALUE,
)
