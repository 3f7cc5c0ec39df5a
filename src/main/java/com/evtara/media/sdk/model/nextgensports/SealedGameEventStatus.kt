package com.evtara.media.sdk.model.nextgensports

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.BrandValue
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.DateWithTimeDeserializer
import com.evtara.media.sdk.model.datacrunch.EventOdds
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.datacrunch.Player
import com.evtara.media.sdk.model.nextgensports.response.NextGenGolfCourseResponse
import korlibs.time.DateTimeTz
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The state of one sports event, as one of three payloads: the legacy feed's [GameStatusEvent],
 * or the next-gen feed's [NextGenGameStatus] (team games) and [NextGenTournament] (golf, racing).
 * The status comes from the feed's numeric status id (see EventStatus.STATUS_MAP).
 */
sealed interface SealedGameEventStatus : java.io.Serializable {
    /**
     * NextGenGameStatus reads this from its nested event; the other payloads hold it directly.
     */
    val eventId: String
    val dateGMT: DateTimeTz?
    val eventBroadcastStations: List<BroadcastStation>
    /**
     * Both this list and highlights hold one list per brand and default to empty lists in every
     * payload.
     */
    val liveStreams: BrandValue<List<EventVideoInfo.Value>>
    val highlights: BrandValue<List<EventVideoInfo.Value>>
    /**
     * GameStatusEvent takes this from gameStatus and NextGenGameStatus from the event's
     * formattedTime. NextGenTournament always gives empty text.
     */
    val localizedGameStatus: LocalizeText
    val localizedEventTitle: LocalizeText
    val localizedSeriesStatus: LocalizeText
    val venue: String?
    val status: EventStatus
    /**
     * TEAM, PLAYER or TENNIS. The legacy feed picks it from sportId, while the next-gen payloads
     * fix it by their class.
     */
    val sportType: SportType

    /** The event's SEO identifier per brand, the game code of its box score URL; the feeds give none, so it is empty. */
    val localizedSeoIdentifier: BrandValue<String> get() = BrandValue("", "")

    /** The event's id across feeds, preferred to eventId in web URLs; the feeds give none, so it is null. */
    val globalId: Long? get() = null

    /** A game between two teams. */
    sealed interface SealedTeamEventStatus : SealedGameEventStatus

    /** A tournament of single players (golf, racing). */
    sealed interface SealedPlayerEventStatus : SealedGameEventStatus {
        /** Whether the tournament can be watched in AR on the brand; only the legacy feed says so. */
        fun isArCompatible(brand: Brand): Boolean = (this as? GameStatusEvent)?.isARCompatible?.get(brand) ?: false
    }

    /** A tennis match. */
    sealed interface SealedTennisEventStatus : SealedGameEventStatus {
        /**
         * When the feed gives no matchId, the eventId is used, so this is never null.
         */
        val matchId: String
    }

    /**
     * A payload of the next-gen feed; decoded by [NextGenEventCustomSerializer], which also gives
     * [UnknownNextGenEvent] for a payload it cannot read.
     */
    @Serializable(with = NextGenEventCustomSerializer::class)
    sealed interface NextGenEvent {
        /**
         * One serializer instance, created once and shared by all callers.
         */
        companion object {
            val serializer = NextGenEventCustomSerializer()
        }
    }

    /**
     * This is what the serializer returns for a payload it cannot read. It implements none of the
     * status interfaces, so callers must check for it before reading event data.
     */
    object UnknownNextGenEvent : NextGenEvent

    /**
     * An event of the legacy feed. Team games fill the home and away results, tournaments the
     * player stats list and tennis the two player results.
     */
    @Serializable
    data class GameStatusEvent(
        override val eventId: String,
        val statusId: Int = -1,
        val sportId: Int? = null,
        @SerialName("matchId") private val rawMatchId: String? = null,
        val arEventId: String? = null,
        val round: Int? = null,
        @Serializable(with = DateWithTimeDeserializer::class)
        override val dateGMT: DateTimeTz? = null,
        override val venue: String? = null,
        private val gameStatus: String? = null,
        private val gameStatusFr: String? = null,
        private val eventTitle: String? = null,
        private val eventTitleFr: String? = null,
        private val seriesStatus: String? = null,
        private val seriesStatusFr: String? = null,
        private val roundTitle: String? = null,
        private val roundTitleFr: String? = null,
        override val eventBroadcastStations: List<BroadcastStation> = emptyList(),
        override val liveStreams: BrandValue<List<EventVideoInfo.Value>> = BrandValue(emptyList(), emptyList()),
        override val highlights: BrandValue<List<EventVideoInfo.Value>> = BrandValue(emptyList(), emptyList()),
        val isARCompatible: BrandValue<Boolean> = BrandValue(false, false),
        @SerialName("homeResult") val sealedHomeResult: SealedResult = SealedResult.NoResult,
        @SerialName("awayResult") val sealedAwayResult: SealedResult = SealedResult.NoResult,
        @SerialName("eventOdds") val sealedEventOdds: SealedEventOdds = SealedEventOdds.NoEventOddsValue,
        @SerialName("player1Result") val sealedPlayer1Result: SealedTennisPlayerResult = SealedTennisPlayerResult.NoTennisPlayerResult,
        @SerialName("player2Result") val sealedPlayer2Result: SealedTennisPlayerResult = SealedTennisPlayerResult.NoTennisPlayerResult,
        val eventSpecificData: EventSpecificData? = null,
        @SerialName("playerEventStats") val playerEventStatsList: List<PlayerEventStatsList> = emptyList(),
        /** A tournament's sub-games (for example its rounds), in feed order. */
        val events: List<GameStatusEvent> = emptyList(),
    ) : SealedTeamEventStatus, SealedPlayerEventStatus, SealedTennisEventStatus {
        // French texts fall back to the English ones, and both become empty text when the feed
        // gives neither. @Transient keeps them out of the encoded form.
        @Transient override val localizedGameStatus = LocalizeText(gameStatus.orEmpty(), gameStatusFr ?: gameStatus.orEmpty())
        @Transient override val localizedEventTitle = LocalizeText(eventTitle.orEmpty(), eventTitleFr ?: eventTitle.orEmpty())
        @Transient override val localizedSeriesStatus = LocalizeText(seriesStatus.orEmpty(), seriesStatusFr ?: seriesStatus.orEmpty())
        @Transient val localizedRoundTitle = LocalizeText(roundTitle.orEmpty(), roundTitleFr ?: roundTitle.orEmpty())
        // Falls back to eventId when the feed gives no matchId.
        override val matchId: String get() = rawMatchId ?: eventId
        // An id not held in STATUS_MAP gives UNKNOWN. An absent statusId decodes as -1.
        override val status: EventStatus get() = EventStatus.STATUS_MAP[statusId] ?: EventStatus.UNKNOWN
        // Golf and racing both map to PLAYER. A null or any other sportId is treated as a team
        // game.
        override val sportType: SportType
            get() = when (sportId) {
                SportType.SPORT_ID_TENNIS -> SportType.TENNIS
                SportType.SPORT_ID_GOLF, SportType.SPORT_ID_RACING -> SportType.PLAYER
                else -> SportType.TEAM
            }

        /**
         * The same game in the next-gen form. The next-gen feed lists the teams as first and second
         * result in the sport's display order, so the away team comes first when isHomeTeamSecond.
         */
        fun toNextGen(isHomeTeamSecond: Boolean): NextGenGameStatus {
            // NoResult becomes null here, and a null side stays null in the next-gen event.
            val home = sealedHomeResult as? SealedResult.Result
            val away = sealedAwayResult as? SealedResult.Result
            // For example, when isHomeTeamSecond is true, firstResult holds the away team and
            // secondResult the home team. homeCompetitorId and awayCompetitorId keep their own
            // sides either way.
            val (first, second) = if (isHomeTeamSecond) away to home else home to away
            // Odds, AR data, the round title, eventSpecificData, tennis results, player stats and
            // sub-events are not carried over, and bettingData stays null.
            return NextGenGameStatus(
                event = NextGenGameStatus.Event(
                    eventId = eventId,
                    statusId = statusId,
                    dateGMT = dateGMT,
                    venue = venue,
                    homeCompetitorId = home?.competitor?.competitorId,
                    awayCompetitorId = away?.competitor?.competitorId,
                    firstResult = first?.toNextGenResult(),
                    secondResult = second?.toNextGenResult(),
                    eventBroadcastStations = eventBroadcastStations,
                    liveStreams = liveStreams,
                    highlights = highlights,
                    formattedTime = gameStatus,
                    formattedTimeFr = gameStatusFr,
                    title = eventTitle,
                    titleFr = eventTitleFr,
                    seriesStatus = seriesStatus,
                    seriesStatusFr = seriesStatusFr,
                ),
                rawMatchId = rawMatchId,
            )
        }

        // timeoutsLeft is not carried, because the next-gen Result has no field for it.
        private fun SealedResult.Result.toNextGenResult() = NextGenGameStatus.Result(
            competitorId = competitor?.competitorId,
            seoIdentifier = competitor?.seoIdentifier,
            competitor = competitor,
            score = score,
            shootoutScore = shootoutScore,
            outcome = outcome,
        )

        // Each subclass's SerialName is the name its payload's type discriminator must carry.
        // Renaming one stops payloads that use the old name from decoding.
        @Serializable
        sealed class SealedResult : java.io.Serializable {
            @Serializable
            @SerialName("Result")
            data class Result(
                val competitor: Competitor? = null,
                val score: Int? = null,
                val shootoutScore: Int? = null,
                val outcome: String? = null,
                val timeoutsLeft: String? = null,
            ) : SealedResult()

            // NoResult is the default of both results, so a game without them still decodes.
            @Serializable
            @SerialName("NoResult")
            object NoResult : SealedResult()

            // NoResult gives an empty TeamResult, never null, and only Result passes timeoutsLeft
            // on.
            internal fun toTeamResult(): TeamResult = (this as? Result)
                ?.let { TeamResult(it.competitor, it.score, it.shootoutScore, it.outcome, it.timeoutsLeft) }
                ?: TeamResult()
        }

        @Serializable
        sealed class SealedEventOdds : java.io.Serializable {
            /**
             * label may be absent.
             */
            @Serializable
            @SerialName("EventOddsValue")
            data class EventOddsValue(val value: EventOdds, val label: String? = null) : SealedEventOdds()

            /** The odds tied to the favourite's result: its competitor and its spread. */
            @Serializable
            @SerialName("EventOddsLinkedValue")
            data class EventOddsLinkedValue(
                val competitor: Competitor,
                val favoritePoints: String,
                val value: EventOdds,
            ) : SealedEventOdds() {
                /**
                 * Read from the wrapped odds on each access; null when they have no total.
                 */
                val total: String? get() = value.total
            }

            /**
             * The default of sealedEventOdds, so a game without odds still decodes.
             */
            @Serializable
            @SerialName("NoEventOddsValue")
            object NoEventOddsValue : SealedEventOdds()
        }

        @Serializable
        sealed class SealedSpecialTeamState : java.io.Serializable {
            @Serializable
            @SerialName("SpecialTeamState")
            data class SpecialTeamState(
                val strength: Int? = null,
                val powerPlay: Boolean? = null,
                val shortHanded: Boolean? = null,
                val emptyNet: Boolean? = null,
            ) : SealedSpecialTeamState()

            /**
             * Used when the feed reports no special-team state for a side.
             */
            @Serializable
            @SerialName("NoSpecialTeamState")
            object NoSpecialTeamState : SealedSpecialTeamState()

            // A team neither on the power play nor shorthanded is at even strength (null type).
            internal fun toHockeySpecialTeamState(): HockeySpecialTeamState = (this as? SpecialTeamState)?.let {
                /**
                 * A state with neither flag still keeps its strength and empty-net flag; only
                 * strengthType is null. NoSpecialTeamState gives a default HockeySpecialTeamState.
                 */
                HockeySpecialTeamState(
                    strength = it.strength,
                    strengthType = when {
                        // powerPlay is checked first, so a state flagged both ways counts as
                        // POWER_PLAY.
                        it.powerPlay == true -> HockeySpecialTeamState.StrengthType.POWER_PLAY
                        it.shortHanded == true -> HockeySpecialTeamState.StrengthType.SHORTHANDED
                        else -> null
                    },
                    hasEmptyNet = it.emptyNet,
                )
            } ?: HockeySpecialTeamState()
        }

        @Serializable
        sealed class SealedTennisPlayerResult : java.io.Serializable {
            /**
             * player is required, and sets defaults to an empty list.
             */
            @Serializable
            @SerialName("TennisPlayerResult")
            data class TennisPlayerResult(
                val player: Player,
                val seed: Int? = null,
                val hasWon: Boolean? = null,
                val hasServe: Boolean? = null,
                val sets: List<Set> = emptyList(),
            ) : SealedTennisPlayerResult() {
                /**
                 * Either count may be absent.
                 */
                @Serializable
                data class Set(val games: Int? = null, val tieBreak: Int? = null) : java.io.Serializable
            }

            /**
             * The default of both tennis results, so games other than tennis decode without them.
             */
            @Serializable
            @SerialName("NoTennisPlayerResult")
            object NoTennisPlayerResult : SealedTennisPlayerResult()
        }

        /** What only some sports report: football field state, baseball bases, golf course ... */
        @Serializable
        data class EventSpecificData(
            val golfCourse: NextGenGolfCourseResponse? = null,
            val projectedCut: Int? = null,
            private val projectedCutDisplay: String? = null,
            private val projectedCutDisplayFr: String? = null,
            val possessionCompetitorId: Int? = null,
            val redZone: Boolean? = null,
            private val downAndDistanceShort: String? = null,
            private val downAndDistanceShortFr: String? = null,
            val fieldPosition: String? = null,
            val outs: Int? = null,
            val playerIdFirstBase: String? = null,
            val playerIdSecondBase: String? = null,
            val playerIdThirdBase: String? = null,
            val homeNbRedCards: Int? = null,
            val awayNbRedCards: Int? = null,
            @SerialName("homeSpecialTeamState") val sealedHomeSpecialTeamState: SealedSpecialTeamState? = null,
            @SerialName("awaySpecialTeamState") val sealedAwaySpecialTeamState: SealedSpecialTeamState? = null,
        ) : java.io.Serializable {
            /**
             * Null when the feed has no English text, even if it has a French one. The French text
             * falls back to the English one.
             */
            val localizedProjectedCutDisplay: LocalizeText?
                get() = projectedCutDisplay?.let { LocalizeText(it, projectedCutDisplayFr ?: it) }
            /**
             * Like the projected cut: null without English text, with French falling back to
             * English.
             */
            val localizedDownAndDistanceShort: LocalizeText?
                get() = downAndDistanceShort?.let { LocalizeText(it, downAndDistanceShortFr ?: it) }
        }

        /** One player's line in a golf or racing tournament. */
        @Serializable
        data class PlayerEventStatsList(
            val player: Player,
            val place: String? = null,
            private val placeDisplay: String? = null,
            private val placeDisplayFr: String? = null,
            val roundHole: String? = null,
            val scoreTotal: String? = null,
            val scoreTotalDisplay: String? = null,
            val points: String? = null,
            val grandPrixPoints: String? = null,
            val finalTime: String? = null,
            val timeDifference: String? = null,
            val make: String? = null,
            val number: String? = null,
            val qualifyingTimeOne: String? = null,
            val qualifyingTimeTwo: String? = null,
            val qualifyingTimeThree: String? = null,
            val startPosition: String? = null,
            val eventPlayerSpecificData: EventPlayerSpecificData? = null,
        ) : java.io.Serializable {
            val localizedPlaceDisplay get() = LocalizeText(placeDisplay.orEmpty(), placeDisplayFr ?: placeDisplay.orEmpty())

            /** The time behind the leader; the feed gives it once for both languages. */
            val localizeTimeDifference get() = LocalizeText(timeDifference.orEmpty(), timeDifference.orEmpty())

            /** The line's values keyed by their feed names, as the stats tables read them; absent values are left out. */
            val stats: Map<String, String>
                get() = listOf(
                    "place" to place, "placeDisplay" to placeDisplay, "roundHole" to roundHole, "scoreTotal" to scoreTotal,
                    "scoreTotalDisplay" to scoreTotalDisplay, "points" to points, "grandPrixPoints" to grandPrixPoints,
                    "finalTime" to finalTime, "timeDifference" to timeDifference, "make" to make, "number" to number,
                    "qualifyingTimeOne" to qualifyingTimeOne, "qualifyingTimeTwo" to qualifyingTimeTwo,
                    "qualifyingTimeThree" to qualifyingTimeThree, "startPosition" to startPosition,
                ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

            /**
             * Rounds keyed by the feed's map keys; empty when absent.
             */
            @Serializable
            data class EventPlayerSpecificData(val roundDetails: Map<String, RoundDetail> = emptyMap()) : java.io.Serializable

            /**
             * Both fields may be absent, so a round without a tee time still decodes.
             */
            @Serializable
            data class RoundDetail(
                val round: Int? = null,
                @Serializable(with = DateWithTimeDeserializer::class)
                val teeTimeGMT: DateTimeTz? = null,
            ) : java.io.Serializable
        }
    }

    /**
     * A team game of the next-gen feed; the game itself is under "event".
     */
    @Serializable
    data class NextGenGameStatus(
        val event: Event,
        @SerialName("matchId") private val rawMatchId: String? = null,
    ) : SealedTeamEventStatus, SealedTennisEventStatus, NextGenEvent {
        /**
         * These all delegate to event on every read, so they always reflect it.
         */
        override val eventId get() = event.eventId
        override val dateGMT get() = event.dateGMT
        override val eventBroadcastStations get() = event.eventBroadcastStations
        override val liveStreams get() = event.liveStreams
        override val highlights get() = event.highlights
        /**
         * In this feed, the game status text is the event's formatted time.
         */
        override val localizedGameStatus get() = event.localizeFormattedTime
        override val localizedEventTitle get() = event.localizedEventTitle
        override val localizedSeriesStatus get() = event.localizedSeriesStatus
        override val venue get() = event.venue
        /**
         * An id not held in STATUS_MAP gives UNKNOWN. An absent statusId decodes as -1.
         */
        override val status: EventStatus get() = EventStatus.STATUS_MAP[event.statusId] ?: EventStatus.UNKNOWN
        /**
         * Always TEAM, whatever the game.
         */
        override val sportType: SportType get() = SportType.TEAM
        /**
         * Falls back to the event's id when the feed gives no matchId.
         */
        override val matchId: String get() = rawMatchId ?: event.eventId
        val homeCompetitorId: Int? get() = event.homeCompetitorId
        val awayCompetitorId: Int? get() = event.awayCompetitorId

        /**
         * eventId is required, so a payload without it fails to decode. Every other field has a
         * default.
         */
        @Serializable
        data class Event(
            val eventId: String,
            val statusId: Int = -1,
            @Serializable(with = DateTimeTzDeserializer::class)
            val dateGMT: DateTimeTz? = null,
            val venue: String? = null,
            val homeCompetitorId: Int? = null,
            val awayCompetitorId: Int? = null,
            val firstResult: Result? = null,
            val secondResult: Result? = null,
            val bettingData: BettingData? = null,
            val eventBroadcastStations: List<BroadcastStation> = emptyList(),
            val liveStreams: BrandValue<List<EventVideoInfo.Value>> = BrandValue(emptyList(), emptyList()),
            val highlights: BrandValue<List<EventVideoInfo.Value>> = BrandValue(emptyList(), emptyList()),
            private val formattedTime: String? = null,
            private val formattedTimeFr: String? = null,
            private val title: String? = null,
            private val titleFr: String? = null,
            private val seriesStatus: String? = null,
            private val seriesStatusFr: String? = null,
        ) : java.io.Serializable {
            /**
             * These texts are built on every read. French falls back to English, and both become
             * empty text when the feed gives neither.
             */
            val localizeFormattedTime get() = LocalizeText(formattedTime.orEmpty(), formattedTimeFr ?: formattedTime.orEmpty())
            val localizedEventTitle get() = LocalizeText(title.orEmpty(), titleFr ?: title.orEmpty())
            /**
             * Another name for localizedEventTitle.
             */
            val localizeTitle get() = localizedEventTitle
            val localizedSeriesStatus get() = LocalizeText(seriesStatus.orEmpty(), seriesStatusFr ?: seriesStatus.orEmpty())
        }

        @Serializable
        data class Result(
            val competitorId: Int? = null,
            val seoIdentifier: String? = null,
            val competitor: Competitor? = null,
            val score: Int? = null,
            val shootoutScore: Int? = null,
            val outcome: String? = null,
        ) : java.io.Serializable {
            /**
             * timeoutsLeft is not passed, so TeamResult's default for it applies.
             */
            internal fun toTeamResult() = TeamResult(competitor, score, shootoutScore, outcome)
        }

        /**
         * Both default to empty strings, never null.
         */
        @Serializable
        data class BettingData(val line: String = "", val total: String = "") : java.io.Serializable
    }

    /**
     * A golf or racing tournament of the next-gen feed; its players are under "players".
     */
    @Serializable
    data class NextGenTournament(
        override val eventId: String,
        val statusId: Int = -1,
        @Serializable(with = DateTimeTzDeserializer::class)
        override val dateGMT: DateTimeTz? = null,
        override val venue: String? = null,
        val golfCourse: NextGenGolfCourseResponse = NextGenGolfCourseResponse("", "", 0, 0),
        val players: List<NexGenPlayerEventExtraStats> = emptyList(),
        override val eventBroadcastStations: List<BroadcastStation> = emptyList(),
        override val liveStreams: BrandValue<List<EventVideoInfo.Value>> = BrandValue(emptyList(), emptyList()),
        override val highlights: BrandValue<List<EventVideoInfo.Value>> = BrandValue(emptyList(), emptyList()),
        private val title: String? = null,
        private val titleFr: String? = null,
    ) : SealedPlayerEventStatus, NextGenEvent {
        /**
         * This feed gives no game status or series status for tournaments, so both are always
         * empty text.
         */
        @Transient override val localizedGameStatus = LocalizeText("", "")
        @Transient override val localizedEventTitle = LocalizeText(title.orEmpty(), titleFr ?: title.orEmpty())
        @Transient override val localizedSeriesStatus = LocalizeText("", "")
        /**
         * An id not held in STATUS_MAP gives UNKNOWN. An absent statusId decodes as -1.
         */
        override val status: EventStatus get() = EventStatus.STATUS_MAP[statusId] ?: EventStatus.UNKNOWN
        override val sportType: SportType get() = SportType.PLAYER
        /**
         * Mapped again on every read, so each access builds a new list.
         */
        val playersStats: List<PlayerEventStats> get() = players.map { it.toPlayerEventStats() }

        /**
         * Both player and stats are required, so an entry without either fails to decode.
         */
        @Serializable
        data class NexGenPlayerEventExtraStats(val player: ExtraStatsPlayer, val stats: Stats) : java.io.Serializable {
            @Serializable
            data class ExtraStatsPlayer(
                val playerId: Int,
                val seoIdentifier: String = "",
                val firstName: String = "",
                val lastName: String = "",
                val country: String? = null,
                val amateur: Boolean = false,
            ) : java.io.Serializable {
                /**
                 * competitorId is null because this player carries no team id. Fields not passed
                 * keep Player's defaults.
                 */
                fun toPlayer() = Player(playerId, seoIdentifier, null, firstName, lastName, amateur = amateur, country = country)
            }

            /**
             * The localized texts arrive already paired from the feed. Absent ones default to
             * empty text in both languages.
             */
            @Serializable
            data class Stats(
                val place: String? = null,
                val round: String? = null,
                @Serializable(with = DateTimeTzDeserializer::class)
                val teeOffTimeGMT: DateTimeTz? = null,
                val thru: String? = null,
                val localizePlaceDisplay: LocalizeText = LocalizeText("", ""),
                val localizeScoreCurrentDisplay: LocalizeText = LocalizeText("", ""),
                val localizeScoreTotalDisplay: LocalizeText = LocalizeText("", ""),
            ) : java.io.Serializable
        }
    }
}
