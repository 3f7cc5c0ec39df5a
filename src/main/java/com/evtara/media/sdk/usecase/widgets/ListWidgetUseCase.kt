package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.navigation.page.widget.StatsTableWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.viewmodels.ListItemViewModel

abstract class ListWidgetUseCase<T> {
    /**
     * Builds the table rows for a widget; eventId defaults to empty when not tied to an event.
     */
    abstract fun createDataItems(
        data: T?,
        leagueDatacrunchId: String,
        widget: StatsTableWidget,
        listener: WidgetsListener,
        eventId: String = "",
        logoType: LogoType
    ): List<ListItemViewModel>

    /**
     * Rows appended after the data rows; empty unless a subclass overrides it.
     */
    open fun createExtraEndItems(
        widget: StatsTableWidget,
        listener: WidgetsListener
    ): List<ListItemViewModel> {
        return listOf()
    }
}
