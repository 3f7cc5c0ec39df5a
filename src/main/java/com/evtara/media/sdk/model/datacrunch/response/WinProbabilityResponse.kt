package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes to no probabilities, no competitors and a
 * regular season.
 */
@Serializable
data class WinProbabilityResponse(
    val probabilities: List<WinProbability> = listOf(),
    val home: Competitor? = null,
    val away: Competitor? = null,
    val seasonType: SeasonType = SeasonType.REGULAR,
) {

    @Serializable
    enum class SeasonType {
        /**
         * The JSON value must match this text exactly; any other season label fails to decode
         * unless the Json instance coerces or ignores unknown values.
         */
        @SerialName("Regular Season")
        REGULAR,

        @SerialName("Post Season")
        PLAYOFFS,

        @SerialName("Preseason")
        PRESEASON,
    }

    /**
     * Only clock and play may be absent; a missing numeric field fails decoding.
     */
    @Serializable
    data class WinProbability(
        val competitorId: Int,
        val sequence: Int,
        val clock: String? = null,
        val winProbability: Int,
        val period: Int,
        val minutes: Int,
        val seconds: Int,
        val play: GamePlay? = null,
    )

}
