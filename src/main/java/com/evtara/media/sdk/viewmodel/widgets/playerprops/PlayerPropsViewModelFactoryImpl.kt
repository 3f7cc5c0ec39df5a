package com.evtara.media.sdk.viewmodel.widgets.playerprops

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerPropsConfiguration
import com.evtara.media.sdk.viewmodel.leagues.PlayerPropsListener
import com.evtara.media.sdk.viewmodel.widgets.PlayerProsWidgetListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.playerprops.content.PlayerPropsWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.playerprops.content.PlayerPropsWidgetContentViewModelImpl
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.annotation.Single

/**
 * A single instance is shared through Koin, so it must hold no per-widget state. Everything
 * specific to a widget arrives as call arguments.
 */
@Single
class PlayerPropsViewModelFactoryImpl(
    private val viewModelFactory: VMDViewModelFactory,
    private val i18N: I18N,
) : PlayerPropsViewModelFactory {
    /**
     * The page size and whether selection is allowed come from the configuration. The two
     * listeners are passed under different parameter names: internalListener becomes
     * playerPropsWidgetListener and widgetsListener becomes playerPropsListener.
     */
    override fun createPlayerPropsWidgetContentViewModel(
        configuration: PlayerPropsConfiguration,
        viewData: StateFlow<PlayerPropsWidgetViewData>,
        selectedBetIds: StateFlow<Set<BetData>>,
        internalListener: PlayerProsWidgetListener,
        widgetsListener: PlayerPropsListener,
        widgetId: String,
        widgetType: String,
        coroutineScope: CoroutineScope
    ): PlayerPropsWidgetContentViewModel =
        PlayerPropsWidgetContentViewModelImpl(
            viewData = viewData,
            selectedBetIds = selectedBetIds,
            widgetId = widgetId,
            widgetType = widgetType,
            listener = internalListener,
            widgetsListener = widgetsListener,
            i18N = i18N,
            coroutineScope = coroutineScope,
            viewModelFactory = viewModelFactory,
            maxPlayersPerPage = configuration.maxPlayersPerPage,
            isSelectionEnabled = configuration.selectionEnabled,
        )
}
