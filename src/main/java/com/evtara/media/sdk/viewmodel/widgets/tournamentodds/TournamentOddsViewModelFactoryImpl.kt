package com.evtara.media.sdk.viewmodel.widgets.tournamentodds

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.widgets.TournamentOddsConfiguration
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.content.TournamentOddsWidgetContentSuccessViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.content.TournamentOddsWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.content.TournamentOddsWidgetContentViewModelImpl
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.annotation.Single

/**
 * One instance is registered with Koin, so every widget shares these injected dependencies.
 */
@Single
class TournamentOddsViewModelFactoryImpl(
    private val visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase,
    private val viewModelFactory: VMDViewModelFactory,
    private val i18N: I18N
) : TournamentOddsViewModelFactory {

    /**
     * Passes itself as the factory so the content model can build success states through this same
     * instance. The page size is taken from configuration.maxPlayersPerPage.
     */
    override fun createTournamentOddsWidgetContentViewModel(
        configuration: TournamentOddsConfiguration,
        viewData: StateFlow<TournamentOddsWidgetViewData>,
        selectedBetIds: StateFlow<Set<BetData>>,
        widgetId: String,
        internalListener: WidgetsInternalListener,
        widgetsListener: WidgetsListener?,
        coroutineScope: CoroutineScope,
    ): TournamentOddsWidgetContentViewModel = TournamentOddsWidgetContentViewModelImpl(
        configuration = configuration,
        viewData = viewData,
        selectedBetIds = selectedBetIds,
        widgetId = widgetId,
        listener = internalListener,
        widgetsListener = widgetsListener,
        factory = this,
        viewModelFactory = viewModelFactory,
        maxPlayersPerPage = configuration.maxPlayersPerPage,
        coroutineScope = coroutineScope
    )

    /**
     * The sponsor use case and I18N come from the injected dependencies rather than from the
     * caller. Selection is turned on or off by configuration.selectionEnabled. Both listeners are
     * passed through, and the widget listener may be null.
     */
    override fun createTournamentOddsWidgetSuccessViewModel(
        configuration: TournamentOddsConfiguration,
        viewData: TournamentOddsWidgetViewData,
        selectedBetIds: Set<BetData>,
        widgetId: String,
        listener: WidgetsInternalListener,
        widgetsListener: WidgetsListener?,
        coroutineScope: CoroutineScope,
    ): TournamentOddsWidgetContentViewModel.SuccessStateViewModel =
        TournamentOddsWidgetContentSuccessViewModelImpl(
            configuration = configuration,
            viewData = viewData,
            selectedBetIds = selectedBetIds,
            widgetId = widgetId,
            visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
            widgetsListener = widgetsListener,
            listener = listener,
            i18N = i18N,
            coroutineScope = coroutineScope,
            isSelectionEnabled = configuration.selectionEnabled
        )
}
