package com.evtara.media.sdk.usecase.widgets.previousmatchups

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.widgets.PreviousMatchupsConfiguration
import com.evtara.media.sdk.model.nextgensports.response.NextGenPreviousMatchupsResponse
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.PreviousMatchupsWidgetViewData
import com.dralanor.trikot.datasources.DataState

interface PreviousMatchupsWidgetUseCase {

    /**
     * Builds the widget state from the response state, using the tab and page the caller currently
     * has selected.
     */
    fun createPreviousMatchupsWidgetViewData(
        widgetId: String,
        previousMatchupsResponse: DataState<NextGenPreviousMatchupsResponse, Throwable>,
        previousMatchupsConfiguration: PreviousMatchupsConfiguration,
        selectedTabId: String,
        selectedPageIndex: Int,
        logoType: LogoType
    ): PreviousMatchupsWidgetViewData

    /**
     * Decides whether a response has enough content to show the widget.
     */
    fun isContentValid(previousMatchupsResponse: NextGenPreviousMatchupsResponse?): Boolean
}
