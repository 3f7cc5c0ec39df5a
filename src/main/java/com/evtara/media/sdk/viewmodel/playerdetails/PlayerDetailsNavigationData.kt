package com.evtara.media.sdk.viewmodel.playerdetails

import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import kotlinx.serialization.Serializable

/**
 * Serializable so it can be passed along with a navigation request.
 */
@Serializable
data class PlayerDetailsNavigationData(val player: PlayerIdentifier)
