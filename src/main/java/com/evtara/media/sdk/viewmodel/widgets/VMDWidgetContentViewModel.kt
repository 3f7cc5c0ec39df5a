package com.evtara.media.sdk.viewmodel.widgets

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Declarative content of a widget, tagged with its widget type.
 */
interface VMDWidgetContentViewModel : VMDViewModel {
    val type: WidgetViewModelType
}
