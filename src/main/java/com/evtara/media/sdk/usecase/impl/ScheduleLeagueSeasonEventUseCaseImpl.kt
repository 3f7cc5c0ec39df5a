package com.evtara.media.sdk.usecase.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateRangeFormat
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleV2Response
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapper
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.widgets.ScheduleLeagueSeasonEventUseCase
import com.evtara.media.sdk.viewmodel.eventdetails.EventTemplates
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonEventData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.koin.core.annotation.Single

@Single
class ScheduleLeagueSeasonEventUseCaseImpl(
    imageResourceProviderUseCase: ImageProviderUseCase,
    sportEventsRepositoryMapper: SportEventsRepositoryMapper,
    brand: Brand,
    i18N: I18N,
    dateFormatterFactory: DateFormatterFactory
) : ScheduleLeagueSeasonEventUseCase {

    private val imageProvider = imageResourceProviderUseCase
    private val sportEventsRepository = sportEventsRepositoryMapper
    private val brand = brand
    private val translations = i18N
    private val dateFormatter = dateFormatterFactory

    override fun getEvents(
        sportType: Sport,
        leagueDatacrunchId: String,
        association: String,
        themeProvider: ThemeProvider
    ): Flow<DataState<List<LeagueSeasonEventData>, Throwable>> =
        sportEventsRepository.getScheduleLeagueSeason(sportType, leagueDatacrunchId, association)
            .combine(themeProvider.isDark()) { events, isDark ->
                events.mapData {
                    it.mapIndexed { index, event ->
                        createLeagueSeasonEvent(event, index, sportType, leagueDatacrunchId, isDark)
                    } }
            }

    private fun createLeagueSeasonEvent(
        event: NextGenScheduleV2Response,
        index: Int,
        leagueSportType: Sport,
        league: String,
        isDark: Boolean
    ): LeagueSeasonEventData {
        // A date range is formatted only when both dates exist and fall on different days of the
        // year. A single-day event, or one with a missing date, uses the start date alone, which
        // may yield null when there is no start date.
        val scheduleDate = when (
            event.startDate?.dayOfYear != event.endDate?.dayOfYear &&
                event.startDate != null &&
                event.endDate != null
        ) {
            true -> dateFormatter.createDateRangeFormatter(
                LocalizedDateRangeFormat.AbbreviatedMonthAndDay
            ).formatDate(event.startDate!!, event.endDate!!, true)
            // Comparing day of year ignores the year, so an event running exactly one year apart
            // would show as a single date.
            false -> null
        } ?: dateFormatter.createDateFormatter(
            LocalizedDateTimeFormat.AbbreviatedMonthAndDay
        ).formatNullableDate(event.startDate, true)

        val eventTemplate = EventTemplates.forLeagueSportType(leagueSportType)

        // Only golf and racing templates are supported; any other sport throws
        // IllegalArgumentException.
        return when (eventTemplate) {
            EventTemplates.GOLF -> buildGolfEvent(event, scheduleDate, leagueSportType, league)
            EventTemplates.RACING -> buildRacingEvent(event, index, scheduleDate, leagueSportType, league, isDark)
            else -> throw IllegalArgumentException(
                "League $leagueSportType is not supported as league season event"
            )
        }
    }

    private fun buildGolfEvent(
        event: NextGenScheduleV2Response,
        scheduleDate: String?,
        sportType: Sport,
        league: String
    ): LeagueSeasonEventData {
        // The status is matched on the English status text; if no entry lists it among its keys,
        // UNKNOWN is used.
        val status = EventStatus.entries
            .find { it.keys.contains(event.localizedStatus.en) }
            ?: EventStatus.UNKNOWN

        // When an active event has ended, the champion becomes the title, falling back to the
        // event name if there is no champion.
        val title = if (event.isActive && status.ended) {
            event.champion.orDefault(event.localizedEventName.get(brand))
        } else {
            event.localizedEventName.get(brand)
        }
        // The winner label replaces the date only when an active, ended event has a non-empty
        // champion, so the subtitle never announces a winner without one.
        val subTitle = if (event.isActive && status.ended && !event.champion.isNullOrEmpty()) {
            translations.get(KWordTranslation.RACING_WINNER)
        } else {
            scheduleDate
        }

        return LeagueSeasonEventData(
            id = event.eventId.toString(),
            eventStatus = status,
            leagueName = league,
            eventName = title,
            isActive = event.isActive,
            flagIconUrl = null,
            mapIconUrl = event.logoSeoId?.let { imageProvider.getVenueImageAssetUrl("$league/$it") },
            startDate = scheduleDate,
            roundAndDate = subTitle,
            status = event.localizedStatus.get(brand),
            championShortName = event.championShortName,
            sportType = sportType
        )
    }

    private fun buildRacingEvent(
        event: NextGenScheduleV2Response,
        index: Int,
        scheduleDate: String?,
        sportType: Sport,
        league: String,
        isDark: Boolean
    ): LeagueSeasonEventData {
        // The round number is one-based by list position, so it depends on the order of events
        // returned by the repository.
        val rankingTitle = "${translations.get(KWordTranslation.RACING_ROUND)} ${index + 1}"

        return LeagueSeasonEventData(
            id = event.eventId.toString(),
            eventStatus = EventStatus.entries.find {
                it.keys.contains(event.localizedStatus.en)
            } ?: EventStatus.UNKNOWN,
            leagueName = league,
            eventName = replaceGrandPrix(event.localizedEventName.get(brand)),
            isActive = event.isActive,
            flagIconUrl = event.countrySeoId?.let { imageProvider.getRemoteImageAssetUrl(it, 150) },
            mapIconUrl = event.logoSeoId?.let { imageProvider.getRemoteImageAssetUrl(it, 256, isDark) },
            startDate = scheduleDate,
            round = rankingTitle,
            roundAndDate =
                "$rankingTitle ${if (!scheduleDate.isNullOrEmpty()) " / $scheduleDate" else ""}",
            status =
                "${translations.get(KWordTranslation.RACING_STATUS_PREFIX)} ${event.localizedStatus.get(brand)}",
            championShortName = event.championShortName,
            winningTime = event.winningTime,
            sportType = sportType
        )
    }

    /**
     * The match is case-insensitive, so "grand prix" also becomes "GP".
     */
    private fun replaceGrandPrix(value: String): String = value.replace(
        oldValue = GRAND_PRIX_LONG,
        newValue = GRAND_PRIX_SHORT,
        ignoreCase = true
    )

    private companion object {
        @Deprecated("here for  repo integration")
        const val GRAND_PRIX_LONG = "Grand Prix"

        @Deprecated("here for  repo integration")
        const val GRAND_PRIX_SHORT = "GP"
    }
}
