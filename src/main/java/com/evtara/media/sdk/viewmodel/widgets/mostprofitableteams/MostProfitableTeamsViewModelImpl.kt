package com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.MostProfitableTeamsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.widgets.MostProfitableTeamsConfiguration
import com.evtara.media.sdk.model.nextgensports.response.ProfitableTeam
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.widgets.mostprofitableteams.MostProfitableTeamsWidgetUseCase
import com.evtara.media.sdk.viewmodel.common.createMainScope
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsHeaderNavigationListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.content.MostProfitableTeamsWidgetContentViewModel
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ListItemViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Widget view model for most profitable teams; the selected tab, picker item and page index
 * restore the user's previous selection when the item is recreated.
 */
class MostProfitableTeamsViewModelImpl(
    private val params: WidgetParams<Pair<String, List<ProfitableTeam>>, MostProfitableTeamsWidget>,
    private val selectedTab: String?,
    private val selectedPickerItem: Map<String, String>?,
    mostProfitableTeamsViewModelFactory: MostProfitableTeamsViewModelFactory,
    mostProfitableTeamsWidgetUseCase: MostProfitableTeamsWidgetUseCase,
    configurationUseCase: ConfigurationUseCase,
    leagueDatacrunchId: String,
    internalListener: WidgetsInternalListener,
    cancellableManager: CancellableManager,
    selectedPageIndex: Int,
    configuration: MostProfitableTeamsConfiguration = configurationUseCase.mostProfitableTeamsConfiguration
) : WidgetViewModelImpl<Pair<String, List<ProfitableTeam>>, MostProfitableTeamsWidget>(
    params = params,
    isContentValid = hasValidContent(mostProfitableTeamsWidgetUseCase, selectedPickerItem)
), MostProfitableTeamsViewModel {

    companion object {
        /**
         * Validity depends only on the picker selection passed to the use case, not on the data
         * state.
         */
        private fun hasValidContent(
            mostProfitableTeamsWidgetUseCase: MostProfitableTeamsWidgetUseCase,
            selectedPickerItem: Map<String, String>?
        ): Boolean = mostProfitableTeamsWidgetUseCase.isContentValid(selectedPickerItem)
    }

    /**
     * Built once at construction; tab, picker and page index fix the initial view, and later
     * changes are not pushed into this value.
     */
    private val viewData: MostProfitableTeamsWidgetViewData =
        mostProfitableTeamsWidgetUseCase.createMostProfitableTeamsWidgetViewData(
            widgetId = widgetId,
            mostProfitableTeamsResponse = params.dataState,
            leagueDatacrunchId = leagueDatacrunchId,
            fanDuelLinksConfiguration = configuration.fanDuelLinksConfiguration,
            logoType = params.logoType,
            selectedTabValue = selectedTab,
            selectedPickerItem = selectedPickerItem,
            selectedPageIndex = selectedPageIndex
        )

    override val content: MostProfitableTeamsWidgetContentViewModel =
        mostProfitableTeamsViewModelFactory.createMostProfitableTeamsWidgetContentViewModel(
            configuration = configuration,
            viewData = MutableStateFlow(viewData),
            widgetId = widgetId,
            internalListener = internalListener,
            widgetsListener = widgetsListener,
            coroutineScope = createMainScope(cancellableManager)
        )

    override val type: WidgetViewModelType = WidgetViewModelType.MOST_PROFITABLE_TEAMS

    /**
     * Selection state is compared alongside the data so that a change of tab or picker item is
     * treated as different content.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is MostProfitableTeamsViewModelImpl) return false
        if (params.logoType != other.params.logoType) return false
        return other.selectedTab == selectedTab
                && other.selectedPickerItem == selectedPickerItem
                && dataState.haveTheSameData(other.dataState)
    }


    /**
     * Forwarded only when the content is currently in its success state; in any other state the
     * tap is ignored.
     */
    override fun onWidgetHeaderSponsorLogoTapped(header: Widget.Header?, widgetsListener: WidgetsHeaderNavigationListener) {
        (content.stateViewModel.success as? MostProfitableTeamsWidgetContentViewModel.SuccessStateViewModel)
            ?.onWidgetHeaderSponsorLogoTapped(header)
    }
}
