package com.evtara.media.sdk.model.datacrunch

import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.dralanor.trikot.viewmodels.properties.Color
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A player as the sports data feed describes it; positions come as English and French pairs.
 */
@Serializable
data class Player(
    val playerId: Int = 0,
    val seoIdentifier: String = "",
    val competitorId: Int? = null,
    val firstName: String = "",
    val lastName: String = "",
    val displayName: String? = null,
    val amateur: Boolean = false,
    val number: Int? = null,
    val country: String? = null,
    val teamSeoIdentifier: String? = null,
    val positionShort: String? = null,
    val positionShortFr: String? = null,
    @SerialName("teamColor") private val teamColorHex: String? = null,
) : java.io.Serializable {
    @Transient
    val localizedPositionShort = LocalizeText(positionShort.orEmpty(), positionShortFr ?: positionShort.orEmpty())

    /** The team's colour, none when the feed gives no colour. */
    val teamColor: Color get() = teamColorHex.toColor()
}
