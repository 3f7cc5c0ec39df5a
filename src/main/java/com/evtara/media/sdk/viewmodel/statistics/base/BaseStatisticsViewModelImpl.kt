package com.evtara.media.sdk.viewmodel.statistics.base

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.StatsUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.components.TabListViewModel
import com.evtara.media.sdk.viewmodel.components.listButton
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.components.tabs
import com.evtara.media.sdk.viewmodel.refresh.RefreshableDataViewModel
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModel
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelListener
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.statistics.TableNavigationData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asPublisher

abstract class BaseStatisticsViewModelImpl<T>(
    private val statsUseCase: StatsUseCase,
    private val statisticsTableResolvedConfigurations: List<StatisticsTableResolvedConfiguration>,
    i18N: I18N,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    analyticsPageSection: String,
    tableNavigationData: TableNavigationData? = null,
) : MutableViewModel(), StatisticsViewModel, StatisticsViewModelListener, RefreshableDataViewModel<T> {

    /**
     * Lazy because data is supplied by the subclass and is not ready while this base constructor
     * runs.
     */
    override val loadingViewModel: MutableLoadingViewModel by lazy {
        MutableLoadingViewModel(just(i18N[KWordTranslation.LOADING_TITLE])).also {
            // Stays visible only while the data is still pending.
            it.hidden = data.map { !it.isPending() }
        }
    }

    /**
     * The tabs built in init; a subclass may expose its own selector instead.
     */
    private val defaultSectionSelector: TabListViewModel
    override val sectionSelector: TabListViewModel get() = defaultSectionSelector
    /**
     * Lazy for the same reason as loadingViewModel: it reads data from the subclass.
     */
    override val retryableError: MutableRetryableErrorViewModel<T> by lazy {
        MutableRetryableErrorViewModel(
            just(i18N),
            errorUseCase,
            data,
            just(ViewModelAction.none),
            analyticsUseCase,
            analyticsPageSection
        )
    }

    /**
     * Picks the tab whose columns template matches the navigation data; an unknown template or no
     * navigation data falls back to the first section (0).
     */
    private val initialSectionIndex = tableNavigationData?.columnsTemplate?.let { columnsTemplate ->
        statisticsTableResolvedConfigurations.indexOfFirst { it.statisticsTableConfiguration.columnsTemplate == columnsTemplate }
            .let { index ->
                if (index == -1) 0 else index
            }
    } ?: 0
    /**
     * A column id is only honoured when a columns template came with it, so a lone column id never
     * steers the initial sort.
     */
    private val initialColumnId = tableNavigationData?.let {
        if (it.columnsTemplate != null && it.columnId != null) it.columnId else null
    }

    /**
     * Depends on initialSectionIndex and initialColumnId being declared above, since property
     * initializers run in order.
     */
    protected val currentSortOptions: MutableStateFlow<StatsSortOptions> =
        MutableStateFlow(getDefaultSortOptions(initialSectionIndex, initialColumnId))

    protected val currentSelectedSectionIndex: MutableStateFlow<Int> = MutableStateFlow(initialSectionIndex)

    /**
     * The index is paired with its configuration as a string key; the configuration is null when
     * the index is out of range.
     */
    protected val currentStatisticsTableResolvedConfiguration: Flow<Pair<String, StatisticsTableResolvedConfiguration?>> =
        currentSelectedSectionIndex
            .map { index ->
                Pair(index.toString(), statisticsTableResolvedConfigurations.getOrNull(index))
            }

    init {
        defaultSectionSelector = tabs {
            // With zero or one table there is nothing to switch between, so the tabs are hidden.
            hidden = just(statisticsTableResolvedConfigurations.size <= 1)
            elements = just(statisticsTableResolvedConfigurations.mapIndexed { index, configuration ->
                listButton(comparableId = configuration.statisticsTableConfiguration.title) {
                    selected = currentSelectedSectionIndex.map { it == index }.asPublisher()
                    text = just(configuration.statisticsTableConfiguration.title)
                    action = just(
                        ViewModelAction {
                            handleNewSelectedSection(index, tableNavigationData?.columnId)
                            currentSelectedSectionIndex.value = index
                        }
                    )
                }
            })
        }
    }

    private fun getDefaultSortOptions(
        sectionIndex: Int,
        columnId: String?
    ): StatsSortOptions {
        // An out-of-range index, e.g. 0 with an empty configuration list, yields NotSet instead of
        // throwing.
        return statisticsTableResolvedConfigurations.getOrNull(sectionIndex)?.let {
            statsUseCase.getDefaultSortOptions(it, columnId)
        } ?: StatsSortOptions.NotSet
    }

    override fun handleNewSelectedSection(index: Int, columnId: String?) {
        currentSortOptions.value = getDefaultSortOptions(index, columnId)
    }

    override fun navigateToDeepLink(deepLink: String) {
    }

    override fun setSortOptions(columnIndex: Int, columnIdToColumnIndex: Map<String, Int>, tableIndex: Int) {
        // Without a configuration for the selected section no sort can be computed, so the call is
        // ignored.
        val statisticsTableResolvedConfiguration =
            statisticsTableResolvedConfigurations.getOrNull(currentSelectedSectionIndex.value) ?: return
        val resolvedConfigurationSortOptions = currentSortOptions.value

        // A sort is reset to the column default when nothing is set yet or a different column is
        // tapped; tapping the column that is already sorted flips its order instead.
        val isNotSetOrIndexConfigurationChanged =
            resolvedConfigurationSortOptions is StatsSortOptions.NotSet || (resolvedConfigurationSortOptions is StatsSortOptions.Value && resolvedConfigurationSortOptions.index != columnIndex)

        currentSortOptions.value = StatsSortOptions.Value(
            index = columnIndex,
            order = if (isNotSetOrIndexConfigurationChanged) {
                statsUseCase.getDefaultSortOrder(
                    columnIndex,
                    columnIdToColumnIndex,
                    statisticsTableResolvedConfiguration
                )
            } else {
                if (resolvedConfigurationSortOptions is StatsSortOptions.Value) {
                    resolvedConfigurationSortOptions.order.reverse()
                } else {
                    // Unreachable in practice, since the else branch only runs when the options
                    // are a Value; returning here leaves the current sort untouched.
                    return
                }
            }
        )
    }

}
