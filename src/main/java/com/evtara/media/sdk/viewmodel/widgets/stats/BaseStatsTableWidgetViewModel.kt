package com.evtara.media.sdk.viewmodel.widgets.stats

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.navigation.page.widget.StatsTableWidget
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.TabListViewModel
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.listButton
import com.evtara.media.sdk.viewmodel.components.tabs
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelListener
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Shared base for stats table widgets; the no-data flag handed to the parent is computed by
 * hasNoData from the data state, the use case's emptiness check and the resolved configurations.
 */
abstract class BaseStatsTableWidgetViewModel<T, U : StatsTableWidget>(
    type: WidgetViewModelType,
    private val params: WidgetParams<T, U>,
    statsTableWidgetUseCase: StatsTableWidgetUseCase<T>,
    private val statisticsTableResolvedConfigurations: List<StatisticsTableResolvedConfiguration>,
    private val internalListener: WidgetsInternalListener,
    private val currentSelectedSectionIndex: Int = 0,
) : WidgetViewModelImpl<T, U>(params, hasNoData(params.dataState, statsTableWidgetUseCase.isDataNullOrEmpty(params.dataState.value()), statisticsTableResolvedConfigurations)), StatisticsViewModelListener, StatsTableWidgetViewModel {

    /**
     * Read once at construction; later data needs a new instance.
     */
    protected val data = params.dataState.value()

    override val callToActionButton: ButtonViewModel = button {
        text = just(i18N.get(KWordTranslation.SEE_ALL))
        imageResource = just(StateSelector(ZenvaZoImageResources.ARROW_RIGHT))
        imageAlignment = just(Alignment.RIGHT)
        action = just(ViewModelAction {
            // A missing call-to-action page is passed as an empty string rather than null.
            params.widgetsListener.navigateToTab((params.widgetItem.widget as StatsTableWidget).callToActionPage ?: "")
        })

        hidden = just(!(params.widgetItem.widget as StatsTableWidget).callToActionEnabled)
    }

    /**
     * Mirrors the button's hidden state as a plain Boolean for callers that read it without
     * subscribing.
     */
    private val callToActionButtonHidden: Boolean = !(params.widgetItem.widget as StatsTableWidget).callToActionEnabled
    override val rawCallToActionButtonHidden: Boolean get() = callToActionButtonHidden

    /**
     * The selector is hidden with zero or one configuration, since there is nothing to switch
     * between.
     */
    override val rawSectionSelectorHidden: Boolean = statisticsTableResolvedConfigurations.size <= 1
    override val sectionSelector: TabListViewModel = tabs {
        hidden = just(rawSectionSelectorHidden)
        elements = just(statisticsTableResolvedConfigurations.mapIndexed { index, configuration ->
            listButton(configuration.statisticsTableConfiguration.title) {
                // Only the button whose position equals currentSelectedSectionIndex is selected;
                // an index outside the list selects none.
                selected = just(currentSelectedSectionIndex == index)
                text = just(configuration.statisticsTableConfiguration.title)
                action = just(
                        ViewModelAction {
                            // Tab changes are reported only when the selector is shown and the
                            // widget declares tabs; the tab id sent is the position in the
                            // configuration list as a string.
                            if (!rawSectionSelectorHidden && params.widgetItem.widget.hasTabs) {
                                internalListener.onSelectedTabChanged(params.widgetItem.id, index.toString())
                            }
                        }
                    )
            }
        })
    }

    abstract override val statsTableViewModel: StatsTableViewModel

    override val type: WidgetViewModelType = type

    override fun navigateToDeepLink(deepLink: String) {
        params.widgetsListener.navigateToDeepLink(deepLink)
    }

    open fun handleSortOptions(columnIndex: Int, columnIdToColumnIndex: Map<String, Int>) {}

    /**
     * tableIndex is ignored here; subclasses override handleSortOptions, which does nothing by
     * default.
     */
    override fun setSortOptions(columnIndex: Int, columnIdToColumnIndex: Map<String, Int>, tableIndex: Int) {
        handleSortOptions(columnIndex, columnIdToColumnIndex)
    }

    companion object {
        const val COLUMN_WIDTH = 45

        private fun hasNoData(dataState: DataState<*, *>, isDataNullOrEmpty: Boolean, statisticsTableResolvedConfigurations: List<StatisticsTableResolvedConfiguration>): Boolean {
            val hasColumns = statisticsTableResolvedConfigurations.any {
                it.resolvedColumns.isNotEmpty()
            }
            // With several configurations the flag depends on columns alone, whatever the data
            // holds.
            val hasMultipleConfigurations = statisticsTableResolvedConfigurations.size > 1
            // True when the state has no data or when some configuration has columns and either
            // data is present or more than one configuration exists. Example: one configuration
            // with columns and empty data gives false.
            return dataState.noDataAvailable() || (hasColumns && (!isDataNullOrEmpty || hasMultipleConfigurations))
        }
    }
}
