package com.evtara.media.sdk.viewmodel.widgets.bettingrecord

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.BettingRecordWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingRecordConfiguration
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingRecordsResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.widgets.bettingrecord.BettingRecordsWidgetUseCase
import com.evtara.media.sdk.viewmodel.common.createMainScope
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsHeaderNavigationListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ListItemViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Betting record widget built from one data state; the selected tab and view data are fixed at
 * construction, so a tab change means a new instance.
 */
class BettingRecordWidgetViewModelImpl internal constructor(
    private val params: WidgetParams<NextGenBettingRecordsResponse, BettingRecordWidget>,
    private val selectedTab: String?,
    bettingRecordsViewModelFactory: BettingRecordsViewModelFactory,
    bettingRecordsWidgetUseCase: BettingRecordsWidgetUseCase,
    configurationUseCase: ConfigurationUseCase,
    leagueDatacrunchId: String,
    internalListener: WidgetsInternalListener,
    cancellableManager: CancellableManager,
    configuration: BettingRecordConfiguration = configurationUseCase.bettingRecordConfiguration,
) : WidgetViewModelImpl<NextGenBettingRecordsResponse, BettingRecordWidget>(
        params = params,
        isContentValid = isContentUsable(bettingRecordsWidgetUseCase, params.dataState),
    ), BettingRecordWidgetViewModel {
    /**
     * Computed before contentViewModel because the content factory reads it.
     */
    private val viewData =
        bettingRecordsWidgetUseCase.createBettingRecordWidgetViewData(
            selectedTabId = selectedTab,
            bettingRecordsResponse = params.dataState,
            leagueDatacrunchId = leagueDatacrunchId,
            logoType = params.logoType,
        )

    override val type = WidgetViewModelType.BETTING_RECORD

    private val contentViewModel =
        bettingRecordsViewModelFactory.createBettingRecordWidgetContentViewModel(
            configuration = configuration,
            viewData = MutableStateFlow(viewData),
            internalListener = internalListener,
            widgetsListener = widgetsListener,
            widgetId = widgetId,
            coroutineScope = cancellableManager.createMainScope(),
        )

    override val content: BettingRecordWidgetContentViewModel
        get() = contentViewModel

    /**
     * Two widgets match only when logo type, selected tab, content state and data all match, so a
     * tab switch alone forces a redraw.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is BettingRecordWidgetViewModelImpl) return false

        return params.logoType == other.params.logoType &&
            other.selectedTab == selectedTab &&
            content.stateViewModel == other.content.stateViewModel &&
            dataState.haveTheSameData(other.dataState)
    }

    override fun onWidgetHeaderSponsorLogoTapped(
        header: Widget.Header?,
        widgetsListener: WidgetsHeaderNavigationListener,
    ) {
        // Only the success state has a sponsor logo action; in any other state the cast yields
        // null and the tap is ignored.
        val successViewModel =
            content.stateViewModel.success as BettingRecordWidgetContentViewModel.SuccessStateViewModel?
        successViewModel?.onWidgetHeaderSponsorLogoTapped(header)
    }

    companion object {
        /**
         * Relies on noDataAvailable from the base class.
         */
        private fun isContentUsable(
            bettingRecordsWidgetUseCase: BettingRecordsWidgetUseCase,
            dataState: DataState<NextGenBettingRecordsResponse, Throwable>,
        ) = noDataAvailable(dataState) ||
            bettingRecordsWidgetUseCase.isContentValid(
                dataState.value(),
            )
    }
}
