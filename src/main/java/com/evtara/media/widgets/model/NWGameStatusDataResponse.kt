package com.evtara.media.widgets.model

import com.evtara.media.widgets.brand.NWBrand
import com.evtara.media.widgets.serializer.NWDateWithTimeDeserializer
import korlibs.time.DateTimeTz
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The competitor schedule feed: English fields with their French twins ("…Fr"), picked by brand locale.
 */
@Serializable
data class NWGameStatusDataResponse(val events: List<Event> = emptyList()) {
    /**
     * Every field has a default, so a missing key decodes to that default instead of failing the
     * whole feed.
     */
    @Serializable
    data class Event(
        val eventId: String = "",
        val statusId: Int = -1,
        @Serializable(with = NWDateWithTimeDeserializer::class)
        val dateGMT: DateTimeTz? = null,
        private val gameStatus: String? = null,
        private val gameStatusFr: String? = null,
        private val eventTitle: String? = null,
        private val eventTitleFr: String? = null,
        private val seriesStatus: String? = null,
        private val seriesStatusFr: String? = null,
        val eventBroadcastStations: List<BroadcastStation> = emptyList(),
        val liveStreams: Map<String, List<LiveStream>> = emptyMap(),
        val homeResult: Result? = null,
        val awayResult: Result? = null,
        val eventSpecificData: EventSpecificData? = null,
    ) {
        /**
         * A missing statusId stays -1 and maps to UNKNOWN, as does any code above 4.
         */
        val eventStatus: EventStatus
            get() = when (statusId) {
                0, 1 -> EventStatus.NOT_STARTED
                2, 3 -> EventStatus.IN_PROGRESS
                4 -> EventStatus.ENDED
                else -> EventStatus.UNKNOWN
            }

        fun localizedGameStatus(brand: NWBrand): String? = localized(brand, gameStatus, gameStatusFr)
        fun localizedEventTitle(brand: NWBrand): String? = localized(brand, eventTitle, eventTitleFr)
        fun localizedSeriesStatus(brand: NWBrand): String? = localized(brand, seriesStatus, seriesStatusFr)
        /**
         * Streams are keyed by brand code; a missing key or an empty list both give false.
         */
        fun hasLiveStream(brand: NWBrand): Boolean = !liveStreams[brand.code].isNullOrEmpty()

        /** Soccer lists the home side first; the other sports list the visitors first. */
        fun firstTeamResult(sport: String): Result? = if (sport.lowercase() == SOCCER) homeResult else awayResult
        /**
         * Mirror of firstTeamResult. The sport is lowercased first, so "Soccer" and "SOCCER" match
         * too.
         */
        fun secondTeamResult(sport: String): Result? = if (sport.lowercase() == SOCCER) awayResult else homeResult

        enum class EventStatus { NOT_STARTED, IN_PROGRESS, ENDED, UNKNOWN }
    }

    @Serializable
    data class BroadcastStation(val callLetters: String = "", val name: String? = null)

    @Serializable
    data class LiveStream(val id: String? = null)

    @Serializable
    data class EventSpecificData(
        val playerIdFirstBase: Int? = null,
        val playerIdSecondBase: Int? = null,
        val playerIdThirdBase: Int? = null,
    )

    @Serializable
    data class Result(
        val competitor: Competitor? = null,
        val score: Int? = null,
        val shootoutScore: Int? = null,
    )

    @Serializable
    data class Competitor(
        val competitorId: Int = 0,
        val recordOverall: String? = null,
        private val shortName: String? = null,
        private val shortNameFr: String? = null,
        private val club: String? = null,
        private val clubFr: String? = null,
    ) {
        fun localizedShortName(brand: NWBrand): String? = localized(brand, shortName, shortNameFr)
        /**
         * Club falls back to the short name within each language first. For RDS the order is
         * clubFr, shortNameFr, club, shortName; for other brands it is club, then shortName.
         */
        fun localizedClub(brand: NWBrand): String? = localized(brand, club ?: shortName, clubFr ?: shortNameFr)
    }
}

/**
 * The next-gen schedule feed; format gives it the legacy shape that the widget maps.
 */
@Serializable
data class NWNextGenGameStatusDataResponse(@SerialName("events") val events: List<NWGameStatusDataResponse.Event> = emptyList()) {
    /**
     * Both feeds share the Event shape, so the list is wrapped as it is.
     */
    fun format(sport: String): NWGameStatusDataResponse = NWGameStatusDataResponse(events)
}

/**
 * Compared only against a lowercased sport name.
 */
private const val SOCCER = "soccer"

/**
 * RDS prefers French and falls back to English. Every other brand gets English only, even when
 * English is null and French is set.
 */
private fun localized(brand: NWBrand, english: String?, french: String?): String? =
    if (brand == NWBrand.RDS) french ?: english else english
