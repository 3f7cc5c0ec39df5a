package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.datacrunch.DateWithoutTimeDeserializer
import korlibs.time.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class NextGenPlayerGameLogResponse(
    val category: String = "",
    val player: Player = Player(),
    val stats: List<Statistics> = emptyList()
) {

    /**
     * playerId defaults to -1 when the response omits the player.
     */
    @Serializable
    data class Player(
        val playerId: Int = -1
    )

    /**
     * A null or absent eventDate stays null. internalStats is read from the JSON key "stats", and
     * safeStats and stats are not serialized.
     */
    @Serializable
    data class Statistics(
        @Serializable(with = DateWithoutTimeDeserializer::class)
        val eventDate: Date? = null,
        val id: String = "",
        val opponent: Opponent = Opponent(),
        @SerialName("stats")
        private val internalStats: Map<String, String?> = emptyMap()
    ) {
        // Missing stat values are shown as "-"
        @Transient
        val safeStats = internalStats.mapValues { it.value ?: "-" }

        /**
         * Derived after construction from safeStats, so it always holds the opponent's
         * competitorSeoId under "competitor-seo-identifier". A stat arriving with that same key is
         * replaced, because plus lets the right-hand pair win.
         */
        @Transient
        val stats = safeStats.plus(
            "competitor-seo-identifier" to opponent.competitorSeoId
        )

        @Serializable
        data class Opponent(
            val competitorId: Int = -1,
            val competitorSeoId: String = ""
        )
    }
}
