package com.evtara.media.sdk.viewmodel.widgets.shotschart

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ShotsChartWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.datacrunch.response.EventLocationPlaysResponse
import com.evtara.media.sdk.usecase.widgets.ShotsChartWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.PickerItemViewDataViewModel
import com.evtara.media.sdk.viewmodel.components.SportsPickerViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableSportsPickerViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetItem
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModel
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModelFactory
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

class ShotsChartContentViewModelImpl(
    private val params: WidgetParams<EventLocationPlaysResponse, ShotsChartWidget>,
    configuration: Configuration,
    notablePlayFactory: NotablePlayViewModelFactory,
    onUserLocationPermissionRequested: Publisher<Boolean>,
    cancellableManager: CancellableManager,
    leagueDatacrunchId: String,
    brand: Brand,
    private val selectedPlay: MutablePublisher<Int>,
    selectedTab: String?,
    private val selectedPickerItems: Map<String, String>?,
    private val internalListener: WidgetsInternalListener,
    useCase: ShotsChartWidgetUseCase,
    listener: WidgetsListener,
    widgetDataState: DataState<EventLocationPlaysResponse, Throwable>,
    widgetShouldHideContent: Boolean
) : MutableViewModel(), ShotsChartContentViewModel {

    /**
     * Everything below is computed once from this snapshot, so a new response needs a new instance
     * rather than an update.
     */
    private val playsResponse = widgetDataState.value()

    /**
     * The plays are filtered by the selected tab and picker values; the chart, the notable plays
     * and the index lookup all use this one list, so their positions match.
     */
    private val plays = useCase.getPlays(
        leagueDatacrunchId,
        playsResponse,
        selectedTab,
        selectedPickerItems ?: emptyMap()
    )
    private val shotsChartData = useCase.playsToShotsChartData(plays)
    private val notablePlaysData = useCase.playsToNotablePlaysViewData(
        leagueDatacrunchId,
        plays,
        playsResponse,
        configuration,
        params.logoType
    )

    /**
     * Counts are computed from the full response with the same filters, not from plays, so they
     * are not tied to the plays list order.
     */
    private val countByPlayTypeData = useCase.getCountForEachPlayType(
        leagueDatacrunchId,
        playsResponse,
        selectedTab,
        selectedPickerItems ?: emptyMap(),
        brand,
        params.logoType
    )

    /**
     * The cast is unchecked: params.widgetItem is typed for ShotsChartWidget, and createTabs
     * expects the general Widget type.
     */
    @Suppress("UNCHECKED_CAST")
    override val teamSelector = params.widgetsViewModelFactory.createTabs(
        tabs = useCase.getTabs(leagueDatacrunchId, playsResponse, brand, params.logoType),
        selectedTab = selectedTab,
        widgetItem = params.widgetItem as WidgetItem<Widget>,
        listener = internalListener,
        forceHidden = widgetShouldHideContent
    )

    /**
     * The picker keys "Players", "PlayType" and "Periods" must match the keys written by
     * updatePickerSelection, or the restored selection is lost.
     */
    override val playerPicker: SportsPickerViewModel = MutableSportsPickerViewModel(
        itemsViewDataViewModels = useCase.getPlayerItems(
            leagueDatacrunchId,
            playsResponse,
            selectedTab
        ).map { PickerItemViewDataViewModel(key = it.first, value = it.second) },
        initialSelectedId = selectedPickerItems?.get("Players"),
        onSelectedIdChanged = { onPlayerSelected(it) }
    )

    override val playTypePicker: SportsPickerViewModel = MutableSportsPickerViewModel(
        itemsViewDataViewModels = useCase.getPlayTypes().map { PickerItemViewDataViewModel(key = it.first, value = it.second) },
        initialSelectedId = selectedPickerItems?.get("PlayType"),
        onSelectedIdChanged = { onPlayTypeSelected(it) }
    )
    override val periodPicker: SportsPickerViewModel = MutableSportsPickerViewModel(
        itemsViewDataViewModels = useCase.getPeriods(
            leagueDatacrunchId,
            playsResponse,
            selectedTab,
            brand
        ).map { PickerItemViewDataViewModel(key = it.first, value = it.second) },
        initialSelectedId = selectedPickerItems?.get("Periods"),
        onSelectedIdChanged = { onPeriodSelected(it) }
    )

    /**
     * The chart shares the selectedPlay publisher, so a selection made here moves the chart
     * highlight without rebuilding the chart.
     */
    override val chart: ShotChartViewModel = ShotChartViewModelImpl(
        data = shotsChartData,
        selectedPlayId = selectedPlay
    )
    override val countByPlayType: ShotsChartCountByPlayTypeViewModelImpl =
        ShotsChartCountByPlayTypeViewModelImpl(
            data = countByPlayTypeData,
            listener = listener
        )

    override val notablePlays: ListViewModel<NotablePlayViewModel> = notablePlayFactory.createNotablePlayListViewModel(
        plays = notablePlaysData,
        cancellableManager = cancellableManager,
        onUserLocationPermissionRequested = onUserLocationPermissionRequested,
        deviceWidth = params.deviceWidth,
        listener = params.widgetsListener
    )

    override fun setSelectedNotablePlayIndex(index: Int) {
        // getOrNull keeps an out-of-range index from throwing; the selection becomes null instead.
        selectedPlay.value = plays.getOrNull(index)?.playId
    }

    /**
     * This must run after plays is initialized. A stale id from earlier filters would otherwise
     * match no play and leave nothing highlighted.
     */
    init {
        // Fall back to the first play when the current selection is not among the plays
        val initialSelectedPlayId = selectedPlay.value
        if (initialSelectedPlayId == null || plays.none { it.playId == initialSelectedPlayId }) {
            // With no plays at all the previous selection is left unchanged.
            plays.firstOrNull()?.let { selectedPlay.value = it.playId }
        }
    }

    /**
     * This is declared after notablePlays because property initializers run in order;
     * notablePlays.elements must already exist.
     */
    override val selectedNotablePlayIndex: Publisher<Int> =
        selectedPlay.safeCombine(notablePlays.elements)
            .map {
                val playId = it.first
                // The index is looked up among the notable play view models by playId, so it stays
                // correct even if that list orders plays differently.
                it.second.indexOfFirst { vm -> vm.playId == playId }
            }.filter {
                // A selected id missing from the list gives -1, which is dropped, so observers
                // keep the last valid index rather than getting -1.
                0 <= it
            }.distinctUntilChanged().shared()

    private fun onPlayerSelected(value: String?) {
        updatePickerSelection("Players", value)
    }

    private fun onPlayTypeSelected(value: String?) {
        updatePickerSelection("PlayType", value)
    }

    private fun onPeriodSelected(value: String?) {
        updatePickerSelection("Periods", value)
    }

    private fun updatePickerSelection(pickerType: String, selectedPickerItemId: String?) {
        // A null selection is ignored, so clearing a picker never removes an existing filter.
        selectedPickerItemId?.let {
            internalListener.onSelectedPickerItemChanged(
                widgetId = params.widgetItem.id,
                selectedPickerItem = selectedPickerItems.orEmpty() + mapOf(pickerType to it)
            )
        }
    }
}
