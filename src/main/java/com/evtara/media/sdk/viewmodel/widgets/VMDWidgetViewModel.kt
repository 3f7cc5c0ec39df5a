package com.evtara.media.sdk.viewmodel.widgets

/**
 * Widget whose body is a declarative content view model.
 */
interface VMDWidgetViewModel : WidgetViewModel {
    val content: VMDWidgetContentViewModel
}
