package com.evtara.media.sdk.usecase.sportstracker.draft

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.appendIfNotEmpty
import com.evtara.media.sdk.model.configuration.navigation.page.TrackerPage
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.response.DraftPickResponse
import com.evtara.media.sdk.model.datacrunch.response.DraftResponse
import com.evtara.media.sdk.repository.DraftTrackerRepository
import com.evtara.media.sdk.repository.exception.NoContentException
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import kotlinx.datetime.Instant
import org.koin.core.annotation.Single

@Single
class DraftTrackerUseCaseImpl(
    private val draftTrackerRepository: DraftTrackerRepository,
    private val configurationUseCase: ConfigurationUseCase,
    private val i18N: I18N,
    private val brand: Brand
) : DraftTrackerUseCase {

    private companion object {
        /**
         * These are placeholder keys inside the translated templates and must match them exactly.
         */
        const val TEAM = "team_name"

        const val PLAYER_NAME = "player_name"

        const val PLAYER_POSITION = "player_position"

        const val PLAYER_LAST_LEAGUE = "player_last_league"
    }

    /**
     * Before the next draft's start date, the previous season is the default: season N gives N - 1
     * until startDate has passed, then N.
     */
    override fun getDefaultSeason(
        nextDraft: TrackerPage.Filter.Season.NextDraft,
        now: Instant
    ) = if (now > nextDraft.startDate) nextDraft.season else nextDraft.season - 1

    /**
     * transformLatest cancels the drafts request for the previous league whenever the
     * configuration emits again. An unknown league id yields an empty season list.
     */
    override fun getDraftSeasons(leagueDataCrunchId: String): Flow<List<Int>> =
        observeLeague(leagueDataCrunchId)
            .transformLatest {
                emitAll(
                    if (it == null) {
                        flowOf(emptyList())
                    } else {
                        observeDrafts(it.sportType, leagueDataCrunchId)
                    }
                )
            }

    override fun getDraftTrackerData(
        leagueDataCrunchId: String,
        nextDraft: TrackerPage.Filter.Season.NextDraft,
        statsConfiguration: List<TrackerPage.StatsConfiguration>,
        positionFilter: TrackerPage.Filter.Position,
        season: Int
    ): Flow<DataState<DraftTrackerViewData, Throwable>> =
        observeLeague(leagueDataCrunchId)
            .transformLatest {
                // An unknown league id emits a single error state wrapping NoContentException,
                // with no repository call.
                emitAll(
                    if (it == null) {
                        flowOf(DataState.error(Throwable(NoContentException())))
                    } else {
                        draftTrackerRepository.getDraftPicks(it.sportType, leagueDataCrunchId, season)
                            .map {
                                it.mapData { response ->
                                    toDraftTrackerViewData(response, statsConfiguration, positionFilter)
                                }
                            }
                    }
                )
            }

    private fun observeLeague(leagueDataCrunchId: String): Flow<TeamEntity.League?> =
        configurationUseCase.configuration
            .asFlow()
            .map { configuration ->
                configuration.getLeagueByDatacrunchId(leagueDataCrunchId)
            }

    private fun observeDrafts(sport: Sport, leagueDataCrunchId: String): Flow<List<Int>> =
        draftTrackerRepository.getDrafts(sport, leagueDataCrunchId)
            .filterNot(DataState<List<DraftResponse>, Throwable>::isPending)
            .map { datastate ->
                datastate.value()?.map { it.season } ?: emptyList()
            }

    private fun toDraftTrackerViewData(
        response: DraftPickResponse,
        statsConfiguration: List<TrackerPage.StatsConfiguration>,
        positionFilter: TrackerPage.Filter.Position
    ): DraftTrackerViewData {
        // Picks are grouped by round in first-seen order, so the sections are sorted by round
        // afterwards.
        val draftsByRound = mutableMapOf<Int?, MutableList<DraftPickResponse.DraftPick>>()
        response.draftPicks.forEach {
            draftsByRound.getOrPut(it.round, ::mutableListOf).add(it)
        }
        return DraftTrackerViewData(
            sections = draftsByRound.toSections(statsConfiguration, positionFilter)
        )
    }

    private fun Map<Int?, List<DraftPickResponse.DraftPick>>.toSections(
        statsConfiguration: List<TrackerPage.StatsConfiguration>,
        positionFilter: TrackerPage.Filter.Position
    ): List<DraftTrackerViewData.SectionViewData> {
        return map {
            // Within a round, picks are ordered by pickNumber whatever order the response used.
            DraftTrackerViewData.SectionViewData(
                title = "${i18N.get(KWordTranslation.TRACKER_ROUND)} ${it.key}",
                round = it.key!!,
                drafts = it.value
                    .sortedBy { draft -> draft.pickNumber }
                    .map { draft -> draft.toDraftViewData(statsConfiguration, positionFilter) }
            )
        }
            .filter { section -> section.drafts.isNotEmpty() }
            .sortedBy { section -> section.round }
    }

    private fun DraftPickResponse.DraftPick.toDraftViewData(
        statsConfiguration: List<TrackerPage.StatsConfiguration>,
        positionFilter: TrackerPage.Filter.Position
    ): DraftTrackerViewData.DraftViewData {
        // Teams are resolved from the current configuration snapshot, so team is null when no
        // configuration is loaded yet or the id is unknown.
        val selectedTeam = configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(competitor.seoIdentifier)
        // With no previous competitor there is no "from" team, and teamFromTitle stays null as
        // well.
        val selectedTeamFrom = previousCompetitor?.seoIdentifier?.let {
            configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(it)
        }
        val pick = DraftTrackerViewData.Statistic(
            title = i18N.get(KWordTranslation.DRAFT_TRACKER_PICK),
            value = pickNumber.toString()
        )
        // The shown name uses the first initial, for example "J. Smith". With no first name it is
        // only the last name. The accessibility label uses the full first name.
        val playerName = draftPlayer.firstName?.take(1)?.appendIfNotEmpty(". ").orEmpty() +
            draftPlayer.lastName.orEmpty()
        // Statistics follow the order of statsConfiguration. Names match ignoring case, only the
        // first stat with a non-empty value is used, and entries with no match are left out.
        val statistics = statsConfiguration.mapNotNull {
            draftStats?.firstOrNull { stats ->
                !stats.value.isNullOrEmpty() && it.name.equals(stats.statName, true)
            }?.let { stats ->
                DraftTrackerViewData.Statistic(
                    title = it.displayName,
                    value = stats.value.orEmpty(),
                    accessibilityLabel = AccessibilityViewData(it.accessibility)
                )
            }
        }
        // For example "Team (League)". Either part is omitted when its localized text is empty,
        // and both empty give "".
        val lastLeague = listOfNotNull(
            draftPlayer.localizedPreviousTeam.get(brand).takeIf { it.isNotEmpty() },
            draftPlayer.localizedPreviousLeague.get(brand).takeIf { it.isNotEmpty() }?.let { "($it)" }
        ).joinToString(" ")
        val accessibilityLabel = buildAccessibilityLabel(
            pick = pick,
            team = selectedTeam,
            fromTeam = selectedTeamFrom,
            playerName = draftPlayer.firstName?.appendIfNotEmpty(" ").orEmpty() + draftPlayer.lastName.orEmpty(),
            playerLastLeague = lastLeague,
            playerPosition = draftPlayer.position,
            playerStats = statistics,
            hasCallToAction = localizedUrl.get(brand).isNotEmpty()
        )
        return DraftTrackerViewData.DraftViewData(
            pick = pick,
            team = selectedTeam,
            fromTeamLabel = if (selectedTeamFrom != null) {
                i18N.get(KWordTranslation.DRAFT_TRACKER_FROM).uppercase()
            } else {
                null
            },
            fromTeam = selectedTeamFrom,
            name = playerName,
            league = lastLeague,
            position = draftPlayer.position,
            positionAbbreviation = positionFilter.options
                .firstOrNull { it.identifier == draftPlayer.position }?.let { ", ${it.abbreviation}".uppercase() },
            stats = statistics,
            callToAction = localizedUrl.get(brand).takeIf(String::isNotEmpty)?.let {
                DraftTrackerViewData.Action(i18N.get(KWordTranslation.DRAFT_TRACKER_READ_MORE).uppercase(), it)
            },
            searchTerms = listOfNotNull(
                draftPlayer.firstName,
                draftPlayer.lastName,
                selectedTeam?.fullName,
                selectedTeam?.shortName,
                selectedTeamFrom?.fullName,
                selectedTeamFrom?.shortName,
                draftPlayer.localizedPreviousTeam.get(brand).takeIf(String::isNotEmpty),
                draftPlayer.localizedPreviousLeague.get(brand).takeIf(String::isNotEmpty)
            ),
            accessibilityLabel = AccessibilityViewData(accessibilityLabel),
            openTeamPageAccessibility = AccessibilityViewData(
                i18N.t(
                    KWordTranslation.TRACKER_OPEN_TEAM_PAGE_ACCESSIBILITY,
                    TEAM to (selectedTeam?.fullName ?: "")
                )
            )
        )
    }

    /**
     * For example "Pick 5, FROM Team X." is followed by the translated sentence and then " Goals:
     * 3, Assists: 2. ". Each stat prefers its accessibility label over its title.
     */
    private fun buildAccessibilityLabel(
        pick: DraftTrackerViewData.Statistic,
        team: TeamEntity.Team?,
        fromTeam: TeamEntity.Team?,
        playerName: String?,
        playerLastLeague: String?,
        playerPosition: String?,
        playerStats: List<DraftTrackerViewData.Statistic>,
        hasCallToAction: Boolean
    ) = buildString {
        val pickFromString = fromTeam?.fullName?.let { from ->
            "${i18N.get(KWordTranslation.DRAFT_TRACKER_FROM).uppercase()} $from"
        }.orEmpty()
        append("${pick.title} ${pick.value}${if (pickFromString.isNotEmpty()) ", $pickFromString" else ""}.")
        append(
            i18N.t(
                KWordTranslation.DRAFT_TRACKER_ACCESSIBILITY,
                TEAM to (team?.fullName ?: ""),
                PLAYER_NAME to (playerName ?: ""),
                PLAYER_POSITION to (playerPosition ?: ""),
                PLAYER_LAST_LEAGUE to (playerLastLeague ?: "")
            )
        )
        playerStats.forEachIndexed { index, statistic ->
            append(" ${statistic.accessibilityLabel?.label ?: statistic.title}: ${statistic.value}")
            // The last stat ends the list with a period; the others are separated by commas.
            if (index < playerStats.lastIndex) {
                append(", ")
            } else {
                append(". ")
            }
        }
        if (hasCallToAction) {
            append(" ${i18N.get(KWordTranslation.DRAFT_TRACKER_READ_MORE)}")
        }
    }
}
