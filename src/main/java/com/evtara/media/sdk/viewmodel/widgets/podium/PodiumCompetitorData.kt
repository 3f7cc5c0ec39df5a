package com.evtara.media.sdk.viewmodel.widgets.podium

import com.dralanor.trikot.viewmodels.properties.Color

/**
 * Display-ready values for one podium row; winner decides whether the trophy or the time is shown.
 */
data class PodiumCompetitorData(
    val position: String,
    val thumbnailUrl: String?,
    val teamUrl: String?,
    val teamColor: Color,
    val number: String,
    val firstName: String,
    val lastName: String,
    val time: String,
    val winner: Boolean
)
