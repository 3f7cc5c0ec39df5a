package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.datacrunch.Player
import kotlinx.serialization.Serializable

/**
 * A substitution is recorded against the entering player in the parent fields, while playerOut
 * keeps the player leaving; both are required.
 */
@Serializable
data class Substitution(
    override val player: Player,
    override val competitorId: Int? = null,
    override val formattedTime: String? = null,
    override val time: String? = null,
    override val half: Int? = null,
    val playerOut: Player,
) : SoccerPlay(player, competitorId, formattedTime, time, half)
