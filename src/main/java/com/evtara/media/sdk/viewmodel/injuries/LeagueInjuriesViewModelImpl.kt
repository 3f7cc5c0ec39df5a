package com.evtara.media.sdk.viewmodel.injuries

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.getOrNull
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.LeagueInjuriesUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.SectionViewModel
import com.evtara.media.sdk.viewmodel.components.EmptyViewData
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.leagues.LeagueSectionsNavigationData
import com.evtara.media.sdk.viewmodel.teamdetails.SectionsViewModelImpl
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.skip
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.PickerViewModel
import com.dralanor.trikot.viewmodels.mutable.MutablePickerItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutablePickerViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

import org.reactivestreams.Publisher

/**
 * Shows a league's injuries as sections, with a team picker whose selection narrows the list
 * through competitorFilter, which starts as Filter.All.
 */
internal class LeagueInjuriesViewModelImpl(
    navigationData: LeagueSectionsNavigationData,
    i18N: I18N,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    private val leagueInjuriesUseCase: LeagueInjuriesUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    emptyViewModelFactory: EmptyViewModelFactory,
    analyticsConst: String,
    teamDetailsListener: TeamDetailsListener,
    private val cancellableManager: CancellableManager,
    private val competitorFilter: MutablePublisher<LeagueInjuriesUseCase.Filter> = Publishers.behaviorSubject(LeagueInjuriesUseCase.Filter.All)
) : MutableViewModel(), LeagueInjuriesViewModel {

    override val injuriesList = SectionsViewModelImpl(
        i18N,
        errorUseCase,
        analyticsUseCase,
        analyticsConst,
        createSectionsDataPublisher(
            navigationData,
            configurationUseCase,
            leagueInjuriesUseCase,
            competitorFilter,
            teamDetailsListener
        ),
        emptyViewModelFactory,
        emptyViewData = EmptyViewData(
            imageResource = ZenvaZoImageResources.EMPTY_INJURIES,
            title = KWordTranslation.EMPTY_LEAGUE_INJURIES_TITLE
        )
    ).apply {
        // The list stays hidden while the first load is pending and when it yields null or no
        // sections, so the empty view is never shown by this list.
        hidden = data.map { sections -> sections.isPending() || sections.value().isNullOrEmpty() }
    }

    /**
     * -1 means no team has been chosen yet; it keeps the picker hidden until entries arrive and
     * index 0 is selected.
     */
    private val selectedTeamIndex: MutablePublisher<Int> = Publishers.behaviorSubject(-1)
    private val teamPickerDataPublisher: IRetryablePublisher<DataState<List<TeamPickerEntryData>, Throwable>> =
        createTeamPickerPublisher(navigationData)

    override val teamPicker: PickerViewModel<TeamPickerEntryData> = object : MutablePickerViewModel<TeamPickerEntryData>() {
        init {
            // Starts with no selection so the picker shows nothing until onReady picks an index.
            selectedElementIndex.value = null
        }
    }.apply {
        elements = teamPickerDataPublisher
            .filterValue()
            .map { entries -> entries.map { MutablePickerItemViewModel(it.displayName, it) } }

        // Enabled only once entries have loaded; while loading or after an error the picker cannot
        // be used.
        enabled = teamPickerDataPublisher.map { it.hasData() }

        // Hidden on error, on an empty entry list, or while selectedTeamIndex is still -1.
        hidden = teamPickerDataPublisher
            .safeCombine(this@LeagueInjuriesViewModelImpl.selectedTeamIndex)
            .map { (state, index) -> state.isError() || state.value().isNullOrEmpty() || index == -1 }
    }

    override fun onReady() {
        // Only the first non-empty load selects entry 0; later reloads do not reset what the user
        // picked.
        teamPickerDataPublisher
            .filterValue()
            .first()
            .subscribe(cancellableManager) { teamPickerData ->
                if (teamPickerData.isNotEmpty()) {
                    selectedTeamIndex.value = 0
                }
            }

        // Forwards selectedTeamIndex to the picker, ignoring the -1 placeholder, which is not a
        // valid index.
        selectedTeamIndex.subscribe(cancellableManager) { index ->
            if (index != -1) {
                teamPicker.setSelectedElementIndex(index)
            }
        }

        // The skip drops the first distinct value, so no filter is set until the user changes the
        // selection and the list stays on Filter.All.
        teamPicker.selectedElementIndex
            .distinctUntilChanged()
            .skip(1) // Ignores the picker's initial selection
            .subscribe(cancellableManager) { updateCompetitorFilter(it) }
    }

    private fun createTeamPickerPublisher(
        navigationData: LeagueSectionsNavigationData
    ): IRetryablePublisher<DataState<List<TeamPickerEntryData>, Throwable>> {
        // Without a leagueId, or when the league is not in the current configuration, sport type
        // and datacrunch id fall back to orEmpty values.
        val league = navigationData.leagueId?.let { configurationUseCase.currentConfiguration?.getLeagueById(it) }
        return RetryablePublisher {
            leagueInjuriesUseCase
                .getTeamPickerEntries(
                    url = navigationData.url,
                    sportType = league?.sportType.orEmpty(),
                    leagueDatacrunchId = league?.datacrunchId.orEmpty()
                )
                .shared()
        }
    }

    /**
     * Entry 0 maps to Filter.All, and any other index to that entry's competitor; an index with no
     * loaded entry leaves the filter unchanged.
     */
    private fun updateCompetitorFilter(index: Int) {
        val selectedPickerEntry = teamPicker.elements.getOrNull()?.getOrNull(index)

        if (selectedPickerEntry != null) {
            competitorFilter.value = if (index == 0) {
                LeagueInjuriesUseCase.Filter.All
            } else {
                LeagueInjuriesUseCase.Filter.Competitor(selectedPickerEntry.data.competitorId)
            }
        }
    }

    companion object {
        fun createSectionsDataPublisher(
            navigationData: LeagueSectionsNavigationData,
            configurationUseCase: ConfigurationUseCase,
            leagueInjuriesUseCase: LeagueInjuriesUseCase,
            competitorFilter: Publisher<LeagueInjuriesUseCase.Filter>,
            teamDetailsListener: TeamDetailsListener
        ): IRetryablePublisher<DataState<List<SectionViewModel>, Throwable>> = RetryablePublisher({
            // Each filter change drops the previous request and starts a new one, and the league
            // is looked up again each time in case the configuration changed.
            competitorFilter.switchMap { filter ->
                val league = navigationData.leagueId
                    ?.let { configurationUseCase.currentConfiguration?.getLeagueById(it) }
                leagueInjuriesUseCase
                    .getListSectionViewModels(
                        url = navigationData.url,
                        sportType = league?.sportType.orEmpty(),
                        leagueDatacrunchId = league?.datacrunchId.orEmpty(),
                        competitorFilter = filter,
                        teamDetailsListener = teamDetailsListener
                    )
                    .shared()
            }
        })
    }
}
