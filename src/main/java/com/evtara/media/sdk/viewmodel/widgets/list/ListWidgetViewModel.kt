package com.evtara.media.sdk.viewmodel.widgets.list

import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

interface ListWidgetViewModel : WidgetViewModel {
    /**
     * Rows for the widget, data items followed by extra end items.
     */
    val listItems: ListViewModel<ListItemViewModel>
}
