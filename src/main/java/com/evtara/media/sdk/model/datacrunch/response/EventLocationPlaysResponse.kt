package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.brand.Brands
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.datacrunch.Player
import com.evtara.media.sdk.serialization.EnumWithCustomKey

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class EventLocationPlaysResponse(
    val away: EventLocationPlays,
    val home: EventLocationPlays
) {
    @Serializable
    data class EventLocationPlays(
        val competitor: Competitor,
        val playsByCategory: List<PlaysByCategory> = emptyList()
    ) {
        @Serializable
        data class PlaysByCategory(
            @SerialName("category")
            private val rawCategory: String,
            val playsByPeriod: Map<String, PeriodPlays> = emptyMap()
        ) {
            /**
             * This is derived from rawCategory at construction and is excluded from serialization,
             * so re-encoding keeps the original string.
             */
            @Transient
            val category = CategoryDataType.entries.firstOrNull {
                rawCategory.equals(it.customKey, true)
            } ?: CategoryDataType.UNKNOWN

            enum class CategoryDataType(override val customKey: String) : EnumWithCustomKey<String> {
                GOAL("GOAL"),
                SHOT_ON_GOAL("SHOT_ON_GOAL"),
                UNKNOWN("UNKNOWN")
            }

            @Serializable
            data class PeriodPlays(
                val period: Int,
                private val periodTitle: String?,
                private val periodTitleFr: String?,
                val plays: List<Play> = emptyList(),
            ) {
                /**
                 * A missing title becomes the orDefault value in each language, and the French
                 * text never falls back to the English one.
                 */
                @Transient
                val localizedPeriodTitle = LocalizeText(
                    periodTitle.orDefault(),
                    periodTitleFr.orDefault()
                )

                /**
                 * rawPlayType, competitorId and both positions have no defaults, so JSON lacking
                 * any of them fails to decode.
                 */
                @Serializable
                data class Play(
                    val playId: Int,
                    val period: Int? = null,
                    val minutes: Int? = null,
                    val seconds: Int? = null,
                    val additionalMinutes: Int? = null,
                    private val homeAway: String? = null,
                    @SerialName("playType")
                    private val rawPlayType: String,
                    private val playTitle: String? = null,
                    private val playTitleFr: String? = null,
                    private val playDetails: String? = null,
                    private val playDetailsFr: String? = null,
                    private val formattedTime: String? = null,
                    private val formattedTimeFr: String? = null,
                    private val highlightsTsn: List<EventVideoInfo.Value> = emptyList(),
                    private val highlightsRds: List<EventVideoInfo.Value> = emptyList(),
                    val competitorId: Int,
                    val playerOne: Player? = null,
                    val playerTwo: Player? = null,
                    @SerialName("xpos")
                    val xPosition: Float,
                    @SerialName("ypos")
                    val yPosition: Float
                ) {
                    // Null means the side is unknown. "HOME" in any case gives true, and any other
                    // non-null value, not only "away", gives false.
                    @Transient
                    val isHome: Boolean? = homeAway
                        ?.lowercase()
                        ?.let { it == "home" }

                    // This check is case-sensitive and exact, unlike the playType lookup. "own
                    // goal" still counts as a goal in playType but gives false here.
                    @Transient
                    val isOwnGoal = rawPlayType == "Own Goal"

                    @Transient
                    val localizedPlayTitle = LocalizeText(
                        playTitle.orDefault(),
                        playTitleFr.orDefault()
                    )

                    @Transient
                    val localizedPlayDetails = LocalizeText(
                        playDetails.orDefault(),
                        playDetailsFr.orDefault()
                    )

                    @Transient
                    val localizedFormattedTime = LocalizeText(
                        formattedTime.orDefault(),
                        // fall back to the default text when the French one is missing
                        formattedTimeFr.orDefault(formattedTime ?: "")
                    )

                    enum class PlayDataType(override val customKey: String) : EnumWithCustomKey<String> {
                        GOAL("Goal"),
                        SHOT_ON_GOAL("Shot on Goal"),
                        SHOT("Shot"),
                        UNKNOWN("UNKNOWN")
                    }

                    private enum class RawPlayType(override val customKey: String) : EnumWithCustomKey<String> {
                        GOAL("Goal"),
                        PENALTY_KICK_GOAL("Penalty Kick - Good"),
                        OWN_GOAL("Own Goal"),
                        NON_GOAL("NON_GOAL")
                    }

                    @Transient
                    val playType = rawPlayType.run {
                        // The match ignores case, so "goal" and "GOAL" both resolve to GOAL. Any
                        // string not listed becomes NON_GOAL, and that entry is only a fallback,
                        // never a match target in practice.
                        val rawType = RawPlayType.entries.firstOrNull {
                            rawPlayType.equals(it.customKey, true)
                        } ?: RawPlayType.NON_GOAL

                        // Every goal variant, including own goals and scored penalty kicks,
                        // collapses to PlayDataType.GOAL. Only raw types that are not goals are
                        // matched against PlayDataType's own keys.
                        when (rawType) {
                            RawPlayType.GOAL,
                            RawPlayType.OWN_GOAL,
                            RawPlayType.PENALTY_KICK_GOAL -> PlayDataType.GOAL
                            RawPlayType.NON_GOAL -> {
                                PlayDataType.entries.find {
                                    // Inside run the receiver is rawPlayType, so this is
                                    // String.equals(customKey, ignoreCase). A raw "shot" therefore
                                    // maps to SHOT, and any unmatched text falls to UNKNOWN.
                                    equals(it.customKey, true)
                                } ?: PlayDataType.UNKNOWN
                            }
                        }
                    }

                    // Only TSN and RDS have highlight lists. Every other brand gets an empty list.
                    fun highlights(brand: Brand) = when (brand) {
                        Brands.TSN -> highlightsTsn
                        Brands.RDS -> highlightsRds
                        else -> emptyList()
                    }
                }
            }
        }
    }
}
