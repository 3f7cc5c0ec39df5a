package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.datacrunch.Player
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Unlike the base, player is required and non-null here.
 */
@Serializable
data class SoccerCard(
    override val player: Player,
    override val competitorId: Int? = null,
    override val formattedTime: String? = null,
    override val time: String? = null,
    override val half: Int? = null,
    @SerialName("cardType") private val cardTypeRaw: String? = null,
) : SoccerPlay(player, competitorId, formattedTime, time, half) {
    /**
     * Derived from cardTypeRaw on construction and never written back; matching ignores case, so
     * "yel" gives YELLOW, and null or any other code gives UNKNOWN.
     */
    @Transient
    val cardType: CardType = when ((cardTypeRaw ?: "").uppercase()) {
        "RED" -> CardType.RED
        "YEL" -> CardType.YELLOW
        else -> CardType.UNKNOWN
    }

    enum class CardType {
        RED,
        YELLOW,
        UNKNOWN
    }
}
