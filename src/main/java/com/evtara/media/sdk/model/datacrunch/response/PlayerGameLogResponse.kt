package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.DateWithoutTimeDeserializer
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerGameLogResponse
import korlibs.time.Date
import kotlinx.serialization.Serializable

/**
 * Decodes one game log entry. Only id and playerId are required; every other field falls back to
 * null or an empty map when absent.
 */
@Serializable
data class PlayerGameLogResponse(
    val id: String,
    val playerId: Int,
    val opponentCompetitorId: Int? = null,
    val opponentSeoId: String? = null,
    val position: String? = null,
    @Serializable(with = DateWithoutTimeDeserializer::class)
    val date: Date? = null,
    val stats: Map<String, String> = emptyMap()
) {
    /**
     * Maps to the NextGen shape. Opponent is never null: unless both opponentCompetitorId and
     * opponentSeoId are present, a default Opponent() is used.
     */
    internal fun toNextGen(): NextGenPlayerGameLogResponse.Statistics {
        return NextGenPlayerGameLogResponse.Statistics(
            eventDate = date,
            id = id,
            opponent = if (opponentCompetitorId != null && opponentSeoId != null) {
                NextGenPlayerGameLogResponse.Statistics.Opponent(
                    competitorId = opponentCompetitorId,
                    competitorSeoId = opponentSeoId
                )
            } else null ?: NextGenPlayerGameLogResponse.Statistics.Opponent(),
            internalStats = stats
        )
    }
}
