package com.evtara.media.sdk.viewmodel.widgets.gameflow

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.navigation.page.widget.GameFlowChartWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.datacrunch.response.EventScoringChancesResponse
import com.evtara.media.sdk.usecase.widgets.GameFlowChartWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetItem
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModel
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModelFactory
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * Builds the game flow chart, team tabs, legend and notable plays from one scoring-chances
 * response. It keeps the chart marker and the notable play list selection in step through
 * selectedPlay.
 */
@Suppress("LongParameterList")
class GameFlowContentViewModelImpl(
    params: WidgetParams<EventScoringChancesResponse, GameFlowChartWidget>,
    cancellableManager: CancellableManager,
    leagueDatacrunchId: String,
    brand: Brand,
    private val selectedPlay: MutablePublisher<Int>,
    selectedTab: String?,
    widgetsListener: WidgetsListener,
    internalListener: WidgetsInternalListener,
    useCase: GameFlowChartWidgetUseCase,
    widgetDataState: DataState<EventScoringChancesResponse, Throwable>,
    widgetShouldHideContent: Boolean,
    notablePlayFactory: NotablePlayViewModelFactory,
    onUserLocationPermissionRequested: Publisher<Boolean>,
    deviceWidth: Int,
    i18N: I18N,
) : MutableViewModel(), GameFlowContentViewModel {

    /**
     * Null when the data state has no value yet. Every derived value below then receives null
     * totalTime and minutes.
     */
    private val scoringChancesResponse = widgetDataState.value()

    private val competitorScoringChances = useCase.getScoringChances(
        leagueDataCrunchId = leagueDatacrunchId,
        data = scoringChancesResponse,
        selectedTab = selectedTab
    )

    private val notablePlayData = useCase.scoringChancesToNotablePlays(competitorScoringChances, params.logoType)

    private val chartData = useCase.scoringChancesToChartData(
        competitorData = competitorScoringChances,
        totalTime = scoringChancesResponse?.totalTime,
        minutes = scoringChancesResponse?.minutes,
        isSelected = true
    )

    private val unselectedChartData = useCase.getUnselectedChartData(scoringChancesResponse, competitorScoringChances)

    /**
     * Same inputs as axisData; only the boolean flag differs between the two.
     */
    private val timeAxisData = useCase.getAxisDataWithTime(
        scoringChancesResponse?.totalTime,
        scoringChancesResponse?.minutes,
        true
    )

    private val axisData = useCase.getAxisDataWithTime(
        scoringChancesResponse?.totalTime,
        scoringChancesResponse?.minutes,
        false
    )

    /**
     * Unchecked cast: createTabs takes WidgetItem<Widget>, while params holds the
     * GameFlowChartWidget item.
     */
    @Suppress("UNCHECKED_CAST")
    override val teamSelector = params.widgetsViewModelFactory.createTabs(
        tabs = useCase.getTabs(leagueDatacrunchId, scoringChancesResponse, brand, params.logoType),
        selectedTab = selectedTab,
        widgetItem = params.widgetItem as WidgetItem<Widget>,
        listener = internalListener,
        forceHidden = widgetShouldHideContent
    )

    override val chart: GameFlowChartViewModel = GameFlowChartViewModelImpl(
        chartData,
        unselectedChartData,
        timeAxisData,
        axisData,
        selectedPlay
    )

    override val chartLegend: GameFlowChartLegendViewModel = GameFlowChartLegendViewModelImpl(i18N)

    override val notablePlays = notablePlayFactory.createNotablePlayListViewModel(
        notablePlayData,
        cancellableManager,
        onUserLocationPermissionRequested,
        deviceWidth,
        widgetsListener
    )

    /**
     * Runs after chartData and chart are built. A play that was already selected and still has a
     * chart point is kept. Otherwise the first point is selected; with no points, selectedPlay is
     * left as it was.
     */
    init {
        val alreadySelectedEventMarker = selectedPlay.value != null &&
                chartData.points.any { it.playId == selectedPlay.value }
        if (!alreadySelectedEventMarker) {
            chartData.points.firstOrNull()?.let {
                selectedPlay.value = it.playId
            }
        }
    }

    /**
     * Emits only once both selectedPlay and the list elements have values. A play missing from the
     * list gives -1, which is dropped, so the list keeps its last index. Repeated indexes are not
     * emitted again.
     */
    override val selectedNotablePlayIndex: Publisher<Int> = selectedPlay
        .safeCombine(notablePlays.elements)
        .map { findNotablePlayIndex(it) }
        .filter { isValidIndex(it) }
        .distinctUntilChanged()
        .shared()

    /**
     * An index outside notablePlayData sets selectedPlay to null, clearing the selection.
     */
    override fun setSelectedNotablePlayIndex(index: Int) {
        selectedPlay.value = notablePlayData.getOrNull(index)?.playId
    }

    private fun findNotablePlayIndex(data: Pair<Int, List<NotablePlayViewModel>>): Int {
        val selectedEventMarker = data.first
        val notablePlays = data.second
        // -1 when no notable play has the selected playId.
        return notablePlays.indexOfFirst { it.playId == selectedEventMarker }
    }

    private fun isValidIndex(index: Int) = index >= 0
}
