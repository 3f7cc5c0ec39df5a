package com.evtara.media.sdk.viewmodel.widgets.scorebyperiod

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ScoreByPeriodWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.widgets.ScoreByPeriodConfiguration
import com.evtara.media.sdk.model.datacrunch.response.ScoreByPeriodResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.widgets.ScoreByPeriodWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetItem
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Builds the tab selector, stats table and footer once, from the data state and the selected tab
 * given at construction.
 */
class ScoreByPeriodWidgetViewModelImpl(
    private val params: WidgetParams<ScoreByPeriodResponse, ScoreByPeriodWidget>,
    configurationUseCase: ConfigurationUseCase,
    brand: Brand,
    sportType: Sport,
    leagueDatacrunchId: String,
    private val selectedTab: String?,
    scoreByPeriodWidgetUseCase: ScoreByPeriodWidgetUseCase,
    emptyViewModelFactory: EmptyViewModelFactory,
    internalListener: WidgetsInternalListener,
    sportConfiguration: ScoreByPeriodConfiguration.SportConfiguration = configurationUseCase.getScoreByPeriodSportConfiguration(sportType),
) : WidgetViewModelImpl<ScoreByPeriodResponse, ScoreByPeriodWidget>(
    params = params,
    isContentValid = hasTabsOrData(sportConfiguration, params.dataState),
), ScoreByPeriodWidgetViewModel,
    ScoreByPeriodWidgetViewModelListener {

    /**
     * Null when the data state holds no value yet; every part below must handle that.
     */
    private val response: ScoreByPeriodResponse? = dataState.value()

    override val statSelector: WidgetTabsViewModel = widgetsViewModelFactory.createTabs(
        tabs = sportConfiguration.tabs.map {
            // A tab with no title gets an empty label rather than being dropped, so the tab count
            // always matches the configuration.
            WidgetTabsViewModel.Tab(it.key, it.title ?: "")
        },
        selectedTab = selectedTab,
        widgetItem = widgetItem as WidgetItem<Widget>,
        listener = internalListener,
        forceHidden = shouldHideContent,
    )

    /**
     * Column widths depend on the selected tab, so a widget built for another tab needs a new
     * instance.
     */
    private val columnsWidth = sportConfiguration.getColumnWidthForTab(selectedTab)
    override val statsTable: StatsTableViewModel =
        StatsTableViewModelImpl(
            data = scoreByPeriodWidgetUseCase.createStatsTableViewData(
                data = response,
                selectedTab = selectedTab,
                leagueDatacrunchId = leagueDatacrunchId,
                scoreByPeriodWidgetViewModelListener = this,
                columnWidth = columnsWidth,
                logoType = params.logoType,
            ),
            separatorVisible = false,
            emptyViewModelFactory = emptyViewModelFactory
        ).apply {
            // The table follows the same hide flag as the selector, so both stay hidden together.
            hidden = shouldHideContent.just()
        }

    override val footer: LabelViewModel =
        response?.home?.extraInfo?.localizedFooterText?.getTranslatedValue(brand).let { footerText ->
            MutableRawValueLabelViewModel(
                rawText = footerText.orEmpty(),
                rawHidden = footerText.isNullOrEmpty() || shouldHideContent
            )
        }

    override val type = WidgetViewModelType.SCORE_BY_PERIOD

    override fun navigateToDeepLink(deepLink: String) {
        widgetsListener.navigateToDeepLink(deepLink)
    }

    /**
     * Sorting is not offered for this table, so sort requests are ignored.
     */
    override fun setSortOptions(
        columnIndex: Int,
        columnIdToColumnIndex: Map<String, Int>,
        tableIndex: Int,
    ) {
        // Nothing to do
    }

    /**
     * Lets the list reuse an item only when its logo type, selected tab and data all match.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is ScoreByPeriodWidgetViewModelImpl) return false

        if (params.logoType != other.params.logoType) return false

        return when {
            // Different tabs show different columns and widths, so they never count as the same
            // content even with equal data.
            other.selectedTab != this.selectedTab -> false
            else -> haveTheSameData(
                this.dataState,
                other.dataState
            )
        }
    }

    companion object {
        /**
         * True when tabs are configured or no data is available, which keeps the widget in the
         * list.
         */
        private fun hasTabsOrData(
            sportConfiguration: ScoreByPeriodConfiguration.SportConfiguration,
            dataState: DataState<*, *>,
        ) = (sportConfiguration.tabs.isNotEmpty() || dataState.noDataAvailable())
    }
}
