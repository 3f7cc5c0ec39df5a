package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ComparativeStatsWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.widgets.ComparativeStatsConfiguration
import com.evtara.media.sdk.model.nextgensports.response.NextGenComparativeStatsResponse
import com.evtara.media.sdk.usecase.widgets.ComparativeStatsData
import com.evtara.media.sdk.usecase.widgets.ComparativeStatsWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetItem
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Widget for comparative stats; its list rows are built once at construction from the params' data
 * state, so later changes need a new instance.
 */
internal class ComparativeStatsWidgetViewModelImpl(
    private val params: WidgetParams<NextGenComparativeStatsResponse, ComparativeStatsWidget>,
    sportType: Sport,
    leagueDatacrunchId: String,
    comparativeStatsWidgetUseCase: ComparativeStatsWidgetUseCase,
    comparativeStatsViewModelFactory: ComparativeStatsViewModelFactory,
    listener: WidgetsListener,
    statsElements: List<ComparativeStatListItemViewModel> = createListItems(
        params.dataState,
        params.widgetItem,
        comparativeStatsWidgetUseCase,
        leagueDatacrunchId,
        sportType,
        comparativeStatsViewModelFactory,
        listener,
        params.logoType
    )
) : WidgetViewModelImpl<NextGenComparativeStatsResponse, ComparativeStatsWidget>(
    params = params,
    isContentValid = hasDisplayableContent(statsElements, params.dataState)
),
    ComparativeStatsWidgetViewModel {
    override val type: WidgetViewModelType
        get() = WidgetViewModelType.COMPARATIVE_STATS

    /**
     * Shares the base visibility flag so the list hides together with the widget.
     */
    override val statsList = MutableRawValueListViewModel(
        rawElements = statsElements,
        rawHidden = shouldHideContent
    )

    /**
     * Equal when the logo type matches and the data states hold the same data; the row view models
     * themselves are not compared.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is ComparativeStatsWidgetViewModelImpl) return false

        if (params.logoType != other.params.logoType) return false
        return dataState.haveTheSameData(other.dataState)
    }

    companion object {
        /**
         * Returns the header rows followed by the regular rows, or an empty list when the widget
         * has no stats type, the state has no value, or the use case returns no stats.
         */
        private fun createListItems(
            dataState: DataState<NextGenComparativeStatsResponse, Throwable>,
            widgetItem: WidgetItem<*>,
            comparativeStatsWidgetUseCase: ComparativeStatsWidgetUseCase,
            leagueDatacrunchId: String,
            sportType: Sport,
            comparativeStatsViewModelFactory: ComparativeStatsViewModelFactory,
            listener: WidgetsListener,
            logoType: LogoType
        ): List<ComparativeStatListItemViewModel> {
            // The cast throws if the widget item carries another widget type.
            val comparativeStatsType = (widgetItem.widget as ComparativeStatsWidget).statsType
            val response = dataState.value()

            if (comparativeStatsType == null || response == null) return emptyList()

            val statsData = comparativeStatsWidgetUseCase.createStatsData(response, leagueDatacrunchId, sportType, comparativeStatsType, logoType)

            if (statsData.stats.isEmpty()) return emptyList()

            val items = mutableListOf<ComparativeStatListItemViewModel>()
            items.addAll(
                buildHeaderItems(
                    statsData = statsData,
                    comparativeStatsViewModelFactory = comparativeStatsViewModelFactory,
                    comparativeStatsWidgetUseCase = comparativeStatsWidgetUseCase,
                    listener = listener
                )
            )

            // The first numberOfStatsInHeader stats belong to the header, so regular rows start
            // after them; with 5 stats and 3 in the header, two regular rows follow.
            items.addAll(
                statsData.stats.drop(statsData.numberOfStatsInHeader).map { item -> comparativeStatsViewModelFactory.createRegularListItemViewModel(statsData, item) }
            )

            return items
        }

        private fun hasDisplayableContent(statsElements: List<ComparativeStatListItemViewModel>, dataState: DataState<NextGenComparativeStatsResponse, Throwable>) =
            noDataAvailable(dataState) || statsElements.isNotEmpty()

        /**
         * At most two rows, built from the first stat or the first numberOfStatsInHeader stats
         * depending on the header style; an empty stats list gives no header.
         */
        private fun buildHeaderItems(
            statsData: ComparativeStatsData,
            comparativeStatsViewModelFactory: ComparativeStatsViewModelFactory,
            comparativeStatsWidgetUseCase: ComparativeStatsWidgetUseCase,
            listener: WidgetsListener
        ): List<ComparativeStatListItemViewModel> {
            val firstItem = statsData.stats.firstOrNull() ?: return emptyList()
            // Under REGULAR only a team header is added, so any stats skipped by
            // numberOfStatsInHeader get no row of their own.
            return when (statsData.headerStyle) {
                ComparativeStatsConfiguration.HeaderStyle.REGULAR -> listOf(comparativeStatsViewModelFactory.createTeamHeaderListItemViewModel(statsData))
                ComparativeStatsConfiguration.HeaderStyle.SINGLE_GRAPH -> listOf(comparativeStatsViewModelFactory.createFeaturedListItemViewModel(statsData, firstItem))
                // A team ratio stat gets the two-donut row; any other stat falls back to the
                // single featured row.
                ComparativeStatsConfiguration.HeaderStyle.DOUBLE_GRAPH -> if (firstItem.isTeamRatio) {
                    listOf(comparativeStatsViewModelFactory.createFeaturedDualListItemViewModel(statsData, firstItem))
                } else {
                    listOf(comparativeStatsViewModelFactory.createFeaturedListItemViewModel(statsData, firstItem))
                }

                ComparativeStatsConfiguration.HeaderStyle.TRIPLE_VERTICAL -> {
                    // Fewer stats than the header needs drops the header entirely, while the
                    // regular rows are still added by the caller.
                    if (statsData.stats.size >= statsData.numberOfStatsInHeader) {
                        listOfNotNull(
                            comparativeStatsViewModelFactory.createFeaturedTripleVerticalListItemViewModel(
                                comparativeStatsWidgetUseCase.normalizeData(
                                    comparativeStatsData = statsData,
                                    count = statsData.numberOfStatsInHeader
                                )
                            ),
                            // The team header is only shown when regular rows follow the featured header
                            if (statsData.stats.size > statsData.numberOfStatsInHeader) {
                                comparativeStatsViewModelFactory.createTeamHeaderListItemViewModel(statsData)
                            } else {
                                null
                            }
                        )
                    } else {
                        emptyList()
                    }
                }

                ComparativeStatsConfiguration.HeaderStyle.EXPECTED_GOALS -> {
                    // When the data cannot be turned into expected goals no header is shown, but
                    // the regular rows are unaffected.
                    if (statsData.canTransformToExpectedGoals()) {
                        listOf(
                            comparativeStatsViewModelFactory.createFeaturedExpectedGoalsListItemViewModel(
                                comparativeStatsWidgetUseCase.createExpectedGoalsData(statsData),
                                listener
                            )
                        )
                    } else {
                        emptyList()
                    }
                }
            }
        }
    }
}
