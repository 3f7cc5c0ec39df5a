package com.evtara.media.sdk.viewmodel.widgets

import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * List item contract for widgets; isInvalid lets a list skip widgets that cannot render.
 */
interface IWidgetViewModel : ListItemViewModel {
    val type: WidgetViewModelType
    val widgetId: String
    val isInvalid: Boolean
}
