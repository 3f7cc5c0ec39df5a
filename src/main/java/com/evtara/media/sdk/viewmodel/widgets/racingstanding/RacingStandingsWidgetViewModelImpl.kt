package com.evtara.media.sdk.viewmodel.widgets.racingstanding

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.RacingStandingsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.RacingStandingsWidget.RacingStandingsWidgetType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.RacingStandingsResponse
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.StatsUseCase
import com.evtara.media.sdk.usecase.widgets.RacingStandingsWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.components.MutableRawValueButtonViewModel
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions.NotSet
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions.Value
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOrder
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

internal class RacingStandingsWidgetViewModelImpl(
    private val widgetParams: WidgetParams<RacingStandingsResponse, RacingStandingsWidget>,
    sportType: Sport,
    racingStandingsWidgetUseCase: RacingStandingsWidgetUseCase,
    private val selectedTab: String? = RacingStandingsWidgetType.DRIVER.customKey,
    private val sortOptions: StatsSortOptions,
    private val internalListener: WidgetsInternalListener,
    private val statsUseCase: StatsUseCase,
    emptyViewModelFactory: EmptyViewModelFactory
) : WidgetViewModelImpl<RacingStandingsResponse, RacingStandingsWidget>(
    widgetParams,
    hasContent(
        widgetParams.widgetItem.widget,
        widgetParams.dataState
    )
), RacingStandingsWidgetViewModel, RacingStandingsWidgetViewModelListener {

    /**
     * Read once at construction, so a later data state is shown only by building a new instance.
     */
    private val response: RacingStandingsResponse? = dataState.value()
    /**
     * The widget's default sort order is matched to a StatsSortOrder key ignoring case; a missing
     * or unknown key falls back to DESCENDING.
     */
    private val sortOrder = with(widgetParams.widgetItem.widget.defaultSortOrder.orEmpty()) {
        StatsSortOrder.values().find { this.equals(it.customKey, true) }
    } ?: StatsSortOrder.DESCENDING

    /**
     * Columns come from the selected tab, and an explicit sort choice takes precedence over the
     * widget's default sort column.
     */
    override val statsTable: StatsTableViewModel = StatsTableViewModelImpl(
        racingStandingsWidgetUseCase.createStatsTableViewData(
            response,
            sportType,
            this,
            findColumns(selectedTab),
            widgetParams.logoType,
            widgetParams.widgetItem.widget.maxNumberOfRows,
            resolveSortValue(sortOptions.takeIf { it != NotSet }),
            widgetParams.widgetItem.widget.defaultSort
        ),
        separatorVisible = true,
        emptyViewModelFactory = emptyViewModelFactory
    ).apply {
        // Set once from shouldHideContent at construction and not recomputed afterwards.
        hidden = just(shouldHideContent)
    }

    override val type = WidgetViewModelType.RACING_STANDINGS

    /**
     * Without a callToActionPage the button does nothing, but it is still shown when
     * callToActionEnabled is true.
     */
    override val footer: ButtonViewModel = MutableRawValueButtonViewModel(
        rawText = i18N.get(KWordTranslation.SEE_FULL_STANDINGS),
        rawAction = widgetParams.widgetItem.widget.callToActionPage?.let { callToActionPage ->
            ViewModelAction { widgetsListener.navigateToTab(callToActionPage) }
        } ?: ViewModelAction.none,
        rawHidden = !widgetParams.widgetItem.widget.callToActionEnabled,
        rawImageResource = ZenvaZoImageResources.ARROW_RIGHT
    ).apply {
        imageAlignment = just(Alignment.RIGHT)
    }

    /**
     * A null tab means the driver tab. If no tab matches, the column list is empty rather than
     * null.
     */
    private fun findColumns(selectedTab: String?) =
        widgetParams.widgetItem.widget.tabs.firstOrNull {
            it.type.customKey == (selectedTab
                ?: RacingStandingsWidgetType.DRIVER.customKey)
        }?.columns.orEmpty()

    /**
     * A Value choice is rebuilt from its index and order. Otherwise defaultSort is looked up by
     * column id in the selected tab, paired with the widget sort order.
     */
    private fun resolveSortValue(sortOptions: StatsSortOptions?): Value? {
        val value = (sortOptions as? Value)?.let { value ->
            Value(
                value.index,
                value.order
            )
        } ?: run {

            this.widgetItem.widget.defaultSort?.let { defaultSortId ->
                val index = findColumns(this.selectedTab).indexOfFirst { it.id == defaultSortId }
                // The default sort id is not among this tab's columns, so no sort is applied
                // instead of using index -1.
                if (index < 0) {
                    null
                } else {
                    Value(index, sortOrder)
                }
            }
        }
        return value
    }

    /**
     * Selected tab, sort options, logo type and data must all match for the item to be treated as
     * unchanged, so a sort change forces a rebuild.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean =
        this === other || other is RacingStandingsWidgetViewModelImpl && widgetParams.logoType == other.widgetParams.logoType && other.selectedTab == this.selectedTab && other.sortOptions == this.sortOptions && dataState.haveTheSameData(
            other.dataState
        )

    override fun navigateToDeepLink(deepLink: String) {
        widgetsListener.navigateToDeepLink(deepLink)
    }

    override fun setSortOptions(
        columnIndex: Int,
        columnIdToColumnIndex: Map<String, Int>,
        tableIndex: Int
    ) {
        // Selecting the column that is already sorted reverses its order
        val newSortOrder = if (columnIndex == (sortOptions as? Value)?.index)
            // When no reversed order is returned, the widget default order is used.
            statsUseCase.getReversedSortOrder(sortOptions) ?: sortOrder
        else
            sortOrder
        // The sort is not stored here; the listener is expected to rebuild the widget with the new
        // options.
        internalListener.onSortOptionChanged(
            widgetParams.widgetItem.id,
            Value(columnIndex, newSortOrder)
        )
    }

    companion object {
        /**
         * Content counts as present when there are tabs, or when no data is available, so the
         * empty state can still be shown.
         */
        private fun hasContent(
            widget: RacingStandingsWidget,
            dataState: DataState<*, *>
        ) = widget.tabs.isNotEmpty() || dataState.noDataAvailable()
    }

}
