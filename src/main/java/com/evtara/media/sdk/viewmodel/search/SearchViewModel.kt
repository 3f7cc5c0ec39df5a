package com.evtara.media.sdk.viewmodel.search

import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.sdk.model.ScrollState
import com.evtara.media.sdk.viewmodel.common.SportsViewModel
import com.evtara.media.sdk.viewmodel.components.pilot.SearchTextField
import com.evtara.media.sdk.viewmodel.components.pilot.appbar.TopAppBarContent
import com.evtara.media.sdk.viewmodel.components.pilot.content.SelectedTextContent
import com.dralanor.pilot.components.PilotButton
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Screens observe categoryButtons and content as StateFlows, so they always have a current value
 * to render before any search result arrives.
 */
abstract class SearchViewModel : SportsViewModel<SearchViewModelNavigationDelegate>() {
    abstract val topAppBarContent: TopAppBarContent
    abstract val searchTextField: SearchTextField
    abstract val categoryButtons: StateFlow<List<PilotButton<SelectedTextContent>>>
    abstract val content: StateFlow<SearchContent>

    abstract fun loadMore()

    abstract fun didScroll(scrollState: ScrollState)

    companion object {
        // The argument order here must match the order in which the Koin definition reads the
        // parameters, so swapping them breaks injection.
        fun parameters(
            navigationData: SearchNavigationData,
            parentAnalyticsContext: BmAnalyticsContext?,
        ): ParametersHolder = parametersOf(navigationData, parentAnalyticsContext)
    }
}
