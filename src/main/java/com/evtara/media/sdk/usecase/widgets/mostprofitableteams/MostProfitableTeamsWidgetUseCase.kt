package com.evtara.media.sdk.usecase.widgets.mostprofitableteams

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import com.evtara.media.sdk.model.nextgensports.response.ProfitableTeam
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.MostProfitableTeamsWidgetViewData
import com.dralanor.trikot.datasources.DataState

/**
 * Builds the view data for the most profitable teams widget from the current configuration, the
 * fetched response and the user's tab, page and picker selections.
 */
interface MostProfitableTeamsWidgetUseCase {
    /**
     * True only when a picker selection exists and holds at least one entry; null or empty maps
     * are invalid.
     */
    fun isContentValid(selectedPickerItem: Map<String, String>?): Boolean
    fun createMostProfitableTeamsWidgetViewData(
        widgetId: String,
        mostProfitableTeamsResponse: DataState<Pair<String, List<ProfitableTeam>>, Throwable>,
        leagueDatacrunchId: String,
        fanDuelLinksConfiguration: FanDuelLinksConfiguration,
        logoType: LogoType,
        selectedTabValue: String?,
        selectedPageIndex: Int,
        selectedPickerItem: Map<String, String>?,
    ): MostProfitableTeamsWidgetViewData
}
