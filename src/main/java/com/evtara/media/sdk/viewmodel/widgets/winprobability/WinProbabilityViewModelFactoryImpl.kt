package com.evtara.media.sdk.viewmodel.widgets.winprobability

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.GamePlay
import com.evtara.media.sdk.model.datacrunch.response.WinProbabilityResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.WinProbabilityGraphData
import com.evtara.media.sdk.usecase.widgets.WinProbabilityWidgetUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.viewmodels.ListViewModel
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Single shared factory; every view model it builds receives the same injected use cases and
 * brand, while per-widget state arrives through method parameters.
 */
@Single
class WinProbabilityViewModelFactoryImpl(
    private val widgetUseCase: WinProbabilityWidgetUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val teamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val brand: Brand,
    private val highlightsUseCase: HighlightsUseCase,
    private val autoPlayActionFactory: AutoPlayActionFactory,
) : WinProbabilityViewModelFactory {

    @Suppress("LongParameterList")
    private fun createNotablePlayViewModel(
        winProbabilityResponse: WinProbabilityResponse,
        play: GamePlay,
        deviceWidth: Int,
        widgetsListener: WidgetsListener,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        cancellableManager: CancellableManager,
        leagueDatacrunchId: String,
        logoType: LogoType,
    ): WinProbabilityNotablePlayViewModel {
        // Brand and use cases come from this factory; everything that varies per play or per
        // widget is passed in by the caller.
        return WinProbabilityNotablePlayViewModelImpl(
            winProbabilityResponse = winProbabilityResponse,
            play = play,
            deviceWidth = deviceWidth,
            brand = brand,
            widgetsListener = widgetsListener,
            onUserLocationPermissionRequested = onUserLocationPermissionRequested,
            cancellableManager = cancellableManager,
            configurationUseCase = configurationUseCase,
            genericTeamGameStatusUseCase = teamGameStatusUseCase,
            imageProviderUseCase = imageProviderUseCase,
            highlightsUseCase = highlightsUseCase,
            autoPlayActionFactory = autoPlayActionFactory,
            leagueDatacrunchId = leagueDatacrunchId,
            logoType = logoType,
        )
    }

    override fun createGraphViewModel(
        winProbabilityResponseDataState: DataState<WinProbabilityResponse, Throwable>,
        shouldHideContent: Boolean,
        leagueDataCrunchId: String,
        selectedPlay: MutablePublisher<WinProbabilityGraphData.Point>,
        cursorPosition: MutablePublisher<Float>,
        isDraggingCursor: MutablePublisher<Boolean>,
        logoType: LogoType,
    ): WinProbabilityGraphViewModel {
        // Passes itself as viewModelFactory so the graph view model can request further view
        // models from this same factory.
        return WinProbabilityGraphViewModelImpl(
            winProbabilityWidgetUseCase = widgetUseCase,
            winProbabilityViewModelFactory = this,
            genericTeamGameStatusUseCase = teamGameStatusUseCase,
            imageProviderUseCase = imageProviderUseCase,
            brand = brand,
            winProbabilityResponse = winProbabilityResponseDataState,
            leagueDataCrunchId = leagueDataCrunchId,
            selectedPlay = selectedPlay as MutablePublisher<WinProbabilityGraphData.Point?>,
            cursorPosition = cursorPosition as MutablePublisher<Float?>,
            isDraggingCursor = isDraggingCursor as MutablePublisher<Boolean?>,
            shouldHideContent = shouldHideContent,
            logoType = logoType,
        )
    }

    override fun createNotablePlaysListViewModel(
        winProbabilityResponseDataState: DataState<WinProbabilityResponse, Throwable>,
        shouldHideContent: Boolean,
        widgetsListener: WidgetsListener,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        cancellableManager: CancellableManager,
        gameStatusNavigationData: GameStatusNavigationData,
        deviceWidth: Int,
        logoType: LogoType,
    ): ListViewModel<WinProbabilityNotablePlayViewModel> {
        // Data is used only when hasData(true, false) holds as well as value() being non-null;
        // otherwise the list is built empty.
        val data: WinProbabilityResponse? = winProbabilityResponseDataState.value()
            ?.takeIf { winProbabilityResponseDataState.hasData(true, false) }
        val notablePlays = when {
            // Only probability entries with a play become notable plays, in response order; for
            // example, 40 entries with 3 plays give 3 rows, each paired with the full response.
            data != null -> data.probabilities.mapNotNull { it.play?.let { play -> Pair(data, play) } }
            else -> emptyList()
        }
        // Each notable play takes its league id from gameStatusNavigationData, not from a separate
        // league parameter.
        val notablePlaysViewModel = notablePlays.map { (data, play) ->
            createNotablePlayViewModel(
                winProbabilityResponse = data,
                play = play,
                deviceWidth = deviceWidth,
                widgetsListener = widgetsListener,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested,
                cancellableManager = cancellableManager,
                leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
                logoType = logoType,
            )
        }

        // Hidden when the caller hides content or when no entry has a play, so an empty list is
        // never shown.
        return MutableRawValueListViewModel(
            rawElements = notablePlaysViewModel,
            rawHidden = shouldHideContent || notablePlaysViewModel.isEmpty(),
        )
    }

    override fun createTeamDetailsViewModel(
        winProbabilityResponseDataState: DataState<WinProbabilityResponse, Throwable>,
        leagueDataCrunchId: String,
    ): WinProbabilityTeamDetailsViewModel {
        // Built only from the data state and league id; receives no listener, cancellable manager
        // or logo type.
        return WinProbabilityTeamDetailsViewModelImpl(
            winProbabilityResponse = winProbabilityResponseDataState,
            winProbabilityWidgetUseCase = widgetUseCase,
            genericTeamGameStatusUseCase = teamGameStatusUseCase,
            brand = brand,
            leagueDataCrunchId = leagueDataCrunchId,
        )
    }
}
