package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier

/**
 * Rank is optional and defaults to null when not supplied.
 */
data class LeaderData(
    val playerImageUrl: String,
    val playerIdentifier: PlayerIdentifier?,
    val teamLogoUrl: String,
    val color: String,
    val position: String,
    val number: String?,
    val firstName: String,
    val lastName: String,
    val statName: String,
    val statValue: String,
    val rank: Int? = null
)
