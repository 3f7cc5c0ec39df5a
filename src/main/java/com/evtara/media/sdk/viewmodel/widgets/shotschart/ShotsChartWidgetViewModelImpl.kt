package com.evtara.media.sdk.viewmodel.widgets.shotschart

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ShotsChartWidget
import com.evtara.media.sdk.model.datacrunch.response.EventLocationPlaysResponse
import com.evtara.media.sdk.usecase.widgets.ShotsChartWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModelFactory
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

/**
 * Widget view model for the shots chart; all data handling is delegated to the content view model
 * built below.
 */
class ShotsChartWidgetViewModelImpl(
	params: WidgetParams<EventLocationPlaysResponse, ShotsChartWidget>,
	configuration: Configuration,
	notablePlayViewModelFactory: NotablePlayViewModelFactory,
	onUserLocationPermissionRequested: Publisher<Boolean>,
	cancellableManager: CancellableManager,
	leagueDatacrunchId: String,
	brand: Brand,
	selectedPlay: MutablePublisher<Int>,
	private val selectedTab: String?,
	private val selectedPickerItems: Map<String, String>?,
	internalListener: WidgetsInternalListener,
	useCase: ShotsChartWidgetUseCase,
	listener: WidgetsListener,
) : WidgetViewModelImpl<EventLocationPlaysResponse, ShotsChartWidget>(
	params,
	isUseCaseValid(useCase, params.dataState)
), ShotsChartWidgetViewModel {

    private val widgetParams = params

	override val type = WidgetViewModelType.SHOTS_CHART
	override val content: ShotsChartContentViewModelImpl =
		ShotsChartContentViewModelImpl(
			widgetParams,
			configuration,
			notablePlayViewModelFactory,
			onUserLocationPermissionRequested,
			cancellableManager,
			leagueDatacrunchId,
			brand,
			selectedPlay,
			selectedTab,
			selectedPickerItems,
			internalListener,
			useCase,
			listener,
			dataState,
			shouldHideContent
		).apply {
			// Content stays hidden while loading and starts hidden, so nothing shows before the
			// first loading value arrives.
			this.hidden = loading.hidden.reverse().startWith(true)
		}

	/**
	 * Two items match only if they are the same kind, share a logo type, and agree on data,
	 * selected tab, picker items and device width.
	 */
	override fun haveTheSameContent(other: ListItemViewModel): Boolean {
		return if (this === other) {
			true
		} else if (other !is ShotsChartWidgetViewModelImpl
			|| widgetParams.logoType != other.widgetParams.logoType) {
			false
		} else {
			// A change of device width counts as new content so the chart gets rebuilt for the new
			// size.
			dataState.haveTheSameData(other.dataState)
                    && selectedTab == other.selectedTab
					&& selectedPickerItems == other.selectedPickerItems
					&& widgetParams.deviceWidth == other.widgetParams.deviceWidth
		}
	}

	companion object {
		private fun isUseCaseValid(
			useCase: ShotsChartWidgetUseCase,
			dataState: DataState<EventLocationPlaysResponse, Throwable>
		) = useCase.isValid(dataState)
	}
}
