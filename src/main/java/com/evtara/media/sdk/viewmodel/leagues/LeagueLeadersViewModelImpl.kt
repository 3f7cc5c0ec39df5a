package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.KeyedLabel
import com.evtara.media.sdk.model.configuration.navigation.page.LeadersPage
import com.evtara.media.sdk.model.datacrunch.response.NextGenLeagueLeadersResponse
import com.evtara.media.sdk.model.datacrunch.response.SealedSeasonStatsResponse
import com.evtara.media.sdk.model.datacrunch.response.SeasonStatsResponseWrapper
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.LeagueLeadersUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.components.TabListViewModel
import com.evtara.media.sdk.viewmodel.components.list
import com.evtara.media.sdk.viewmodel.components.listButton
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.components.tabs
import com.evtara.media.sdk.viewmodel.refresh.RefreshableDataViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.PickerViewModel
import com.dralanor.trikot.viewmodels.mutable.MutablePickerItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutablePickerViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

class LeagueLeadersViewModelImpl(
    i18N: I18N,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    private val leagueLeadersNavigationData: LeagueLeadersNavigationData,
    private val configurationUseCase: ConfigurationUseCase,
    leagueLeadersUseCase: LeagueLeadersUseCase,
    listener: LeadersListener,
    private val cancellableManager: CancellableManager,
    themeProvider: ThemeProvider
) : MutableViewModel(),
    LeagueLeadersViewModel,
    RefreshableDataViewModel<SealedSeasonStatsResponse> {

    /**
     * A retry reruns the leaders request with the same url, sport type and league id.
     */
    override val data: IRetryablePublisher<DataState<SealedSeasonStatsResponse, Throwable>> =
        RetryablePublisher {
            leagueLeadersUseCase.getLeadersData(
                leagueLeadersNavigationData.url,
                leagueLeadersNavigationData.sportType,
                leagueLeadersNavigationData.leagueDatacrunchId
            )
        }

    /**
     * Only loaded values pass on, and the result is shared so the derived streams reuse one
     * upstream.
     */
    private val loadedData = data.filterValue().shared()

    override var hidden: Publisher<Boolean> = data.map {
        // Hidden on error and on every reload, not only the first load.
        it.isError() || it.isPending(pendingIfDataIsAvailable = true)
    }
    private val sections: List<LeadersPage.StatsGroup> = leagueLeadersNavigationData.sections
    private val seasonTypes: List<KeyedLabel> = leagueLeadersNavigationData.seasonTypes

    // Season types present in the response with stats in every one of their groups
    private val availableSeasonTypes = loadedData.map { data ->
        when (data) {
            is SeasonStatsResponseWrapper ->
                seasonTypes.filter { seasonType ->
                    data.response.containsKey(seasonType.key)
                }
            is NextGenLeagueLeadersResponse -> data.seasonTypeToStatsGroupMap.mapNotNull { seasonTypeToStatsGroupEntry ->
                val seasonType = seasonTypeToStatsGroupEntry.key
                val statsGroup = seasonTypeToStatsGroupEntry.value

                val matchingSeasonType = seasonTypes.firstOrNull { it.key == seasonType }
                when {
                    // Season types with an empty group or any empty leader list are dropped, as
                    // are those not found among the configured types.
                    statsGroup.isEmpty()
                        || statsGroup.values.any { leaders -> leaders.isNullOrEmpty() } -> null
                    else -> matchingSeasonType
                }
            }
        }
    }

    override val seasonTypePicker: PickerViewModel<LeagueLeadersSeasonTypeData> =
        MutablePickerViewModel<LeagueLeadersSeasonTypeData>().apply {
            elements = availableSeasonTypes.map { seasonTypes ->
                seasonTypes.map({
                    MutablePickerItemViewModel(
                        title = it.label,
                        data = LeagueLeadersSeasonTypeData(it.key, it.label)
                    )
                })
            }
            hidden = availableSeasonTypes.map {
                // A single season type gives no choice, so the picker stays hidden.
                it.size < 2
            }
        }

    /**
     * The picker index points into the filtered list, so index 1 means the second available type,
     * not the second configured one.
     */
    private val selectedSeasonKey = safeCombine(seasonTypePicker.selectedElementIndex, availableSeasonTypes).filter { (index, seasonTypes) ->
        index.toInt() in seasonTypes.indices
    }.map { (index, seasonTypes) ->
        seasonTypes[index.toInt()].key
    }

    // Configured sections whose stats group has data for the selected season type
    private val sectionKeys = safeCombine(loadedData, selectedSeasonKey).map { (response, selectedSeasonKey) ->
        val sectionsToDisplay = when (response) {
            is SeasonStatsResponseWrapper -> {
                // Stats types with empty stats are left out.
                response.response[selectedSeasonKey]?.mapNotNull {
                    if (it.stats.isEmpty()) {
                        null
                    } else {
                        it.statsType
                    }
                }
            }
            is NextGenLeagueLeadersResponse -> {
                response.seasonTypeToStatsGroupMap[selectedSeasonKey]?.mapNotNull {
                    // A group with a null or empty leader list gets no tab.
                    when ((it.value.isNullOrEmpty())) {
                        true -> null
                        false -> it.key
                    }
                }
            }
        }.orEmpty()
        // Configured order is kept; the response only decides which sections stay.
        sections.filter { perSection ->
            perSection.statsGroup.key in sectionsToDisplay
        }
    }

    /**
     * Empty until onReady sets it, so leaders emit nothing before then.
     */
    private val selectedStatsGroupKey: MutablePublisher<String> = Publishers.behaviorSubject()
    /**
     * One section needs no tab bar.
     */
    private val sectionSelectorHidden = sectionKeys.map { it.size < 2 }
    override val sectionSelector: TabListViewModel = tabs {
        elements = sectionKeys.map { sectionKeys ->
            sectionKeys.map { perSection ->
                listButton(
                    perSection.statsGroup.key
                ) {
                    selected = selectedStatsGroupKey.map { it == perSection.statsGroup.key }
                    text = just(perSection.statsGroup.label)
                    action = just(
                        ViewModelAction {
                            // Tapping a tab stores its key, which updates both tab highlighting
                            // and the leaders list.
                            selectedStatsGroupKey.value = perSection.statsGroup.key
                        }
                    )
                }
            }
        }
        hidden = sectionSelectorHidden
    }

    override val leaders: ListViewModel<LeagueLeadersSectionViewModel> = list<LeagueLeadersSectionViewModel> {
        // Emits only after data, tab, season type and logo type have each produced a value.
        elements = safeCombine(
            loadedData,
            selectedStatsGroupKey,
            selectedSeasonKey,
            themeProvider.defaultLogoType().asPublisher()
        ).map { (r, spt, selectedSeasonType, preferredLogoType) ->
            leagueLeadersUseCase.getLeaders(
                statsResponse = r,
                selectedSectionKey = spt,
                selectedSeasonTypeKey = selectedSeasonType,
                sections,
                listener,
                configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueLeadersNavigationData.leagueDatacrunchId),
                preferredLogoType
            )
        }
        // Hidden when no leader sections come back.
        hidden = elements.map { it.isEmpty() }
    }

    override val loadingViewModel by lazy {
        MutableLoadingViewModel(
            text = just(i18N.get(KWordTranslation.LOADING_TITLE))
        ).apply {
            // Visible during any load, including reloads.
            hidden = data.map { !it.isPending() }
        }
    }

    override val retryableError by lazy {
        MutableRetryableErrorViewModel(
            i18N = just(i18N),
            errorUseCase = errorUseCase,
            retryablePublisher = data,
            cancelAction = just(ViewModelAction.none),
            analyticsUseCase = analyticsUseCase,
            pageSection = "league leaders"
        )
    }

    /**
     * Only the first emitted section list is used, so later season changes keep the chosen tab
     * even if it no longer exists.
     */
    override fun onReady() {
        Promise.from(sectionKeys, cancellableManager)
            .onSuccess {
                // With no sections no tab is selected, and the leaders list stays empty.
                it.firstOrNull()?.let { firstSection -> selectedStatsGroupKey.value = firstSection.statsGroup.key }
            }
    }
}
