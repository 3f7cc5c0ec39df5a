package com.evtara.media.sdk.viewmodel.widgets.playerprops

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerPropsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerPropsResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.widgets.playerprops.PlayerPropsWidgetUseCase
import com.evtara.media.sdk.viewmodel.common.createMainScope
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsHeaderNavigationListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.playerprops.content.PlayerPropsWidgetContentViewModel
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ListItemViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

internal class PlayerPropsWidgetViewModelImpl(
    params: WidgetParams<NextGenPlayerPropsResponse, PlayerPropsWidget>,
    private val selectedPickerItem: Map<String, String>?,
    selectedPageIndex: StateFlow<Int>,
    private val selectedBetIds: StateFlow<Set<BetData>>,
    playerPropsViewModelFactory: PlayerPropsViewModelFactory,
    playerPropsWidgetUseCase: PlayerPropsWidgetUseCase,
    configurationUseCase: ConfigurationUseCase,
    leagueDatacrunchId: String,
    internalListener: WidgetsInternalListener,
    cancellableManager: CancellableManager,
) : WidgetViewModelImpl<NextGenPlayerPropsResponse, PlayerPropsWidget>(params, true), PlayerPropsWidgetViewModel {

    private val widgetParams = params
    private val playerPropsConfiguration = configurationUseCase.playerPropsConfiguration
    private val mainScope = cancellableManager.createMainScope()

    /**
     * Recomputes the view data whenever the selected bets or the selected page change, reusing the
     * same data state and picker selection each time.
     */
    private val viewDataState = selectedBetIds.combine(selectedPageIndex) { betIds, selectedIndex ->
        playerPropsWidgetUseCase.createPlayerPropsWidgetViewData(
            playerPropsResponse = widgetParams.dataState,
            selectedPickerItem = selectedPickerItem,
            leagueDatacrunchId = leagueDatacrunchId,
            playerPropsConfiguration = playerPropsConfiguration,
            selectedBetIds = betIds,
            logoType = widgetParams.logoType,
            selectedPageIndex = selectedIndex
        )
    }.stateIn(
        scope = mainScope,
        started = SharingStarted.Lazily,
        initialValue = playerPropsWidgetUseCase.createPlayerPropsWidgetViewData(
            playerPropsResponse = widgetParams.dataState,
            selectedPickerItem = selectedPickerItem,
            leagueDatacrunchId = leagueDatacrunchId,
            playerPropsConfiguration = playerPropsConfiguration,
            selectedBetIds = selectedBetIds.value,
            logoType = widgetParams.logoType,
            selectedPageIndex = selectedPageIndex.value
        )
    )

    /**
     * The content view model shares this widget's main scope, so its work ends when the
     * cancellable manager cancels that scope.
     */
    override val content: PlayerPropsWidgetContentViewModel =
        playerPropsViewModelFactory.createPlayerPropsWidgetContentViewModel(
            configuration = playerPropsConfiguration,
            viewData = viewDataState,
            selectedBetIds = selectedBetIds,
            internalListener = internalListener,
            widgetsListener = widgetsListener,
            widgetId = widgetItem.id,
            widgetType = widgetItem.widget.type,
            coroutineScope = mainScope,
        )

    override val type: WidgetViewModelType = WidgetViewModelType.PLAYER_PROPS

    /**
     * Invalid when there is no picker selection: a null map or an empty map both count.
     */
    override val isInvalid: Boolean = selectedPickerItem?.entries?.firstOrNull() == null

    /**
     * Equality for list diffing compares logo type, picker selection, the current set of selected
     * bets and the data state; the selected page index is not compared.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is PlayerPropsWidgetViewModelImpl) return false

        if (widgetParams.logoType != other.widgetParams.logoType) return false
        return other.selectedPickerItem == this.selectedPickerItem &&
            other.selectedBetIds.value == this.selectedBetIds.value &&
            dataState.haveTheSameData(other.dataState)
    }

    /**
     * A missing header or sponsor link falls back to an empty URL. The confirmation check box is
     * hidden only when the dialog cannot be dismissed.
     */
    override fun onWidgetHeaderSponsorLogoTapped(
        header: Widget.Header?,
        widgetsListener: WidgetsHeaderNavigationListener
    ) = widgetParams.visitWidgetSponsorUseCase.performVisitSponsor(
        continueUrl = header?.sponsorUniversalLinkUrl ?: "",
        continuePackageName = header?.sponsorPackageName,
        widgetsListener = widgetsListener,
        navigationType = playerPropsConfiguration.visitSponsorNavigationType,
        dialogConfiguration = playerPropsConfiguration.sponsorDialog,
        dialogDismissEnabled = playerPropsConfiguration.dialogDismissEnabled,
        hideConfirmationCheckBox = !playerPropsConfiguration.dialogDismissEnabled,
    )

}
