package com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.usecase.widgets.fieldperformance.FieldPerformanceWidgetViewData
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import kotlinx.coroutines.CoroutineScope

// While loading, the content is shown as the pending state without a listener.
internal fun createStateViewModel(
    data: FieldPerformanceWidgetViewData,
    selectedTab: String?,
    selectedPickerItem: Map<String, String>?,
    widgetId: String,
    internalListener: WidgetsInternalListener,
    coroutineScope: CoroutineScope
): VMDStateViewModel<FieldPerformanceWidgetContentViewModel.SuccessStateViewModel, FieldPerformanceWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel> = if (!data.isLoading) {
    // When not loading, the content is the success model and carries the internal listener, so
    // user actions reach it.
    VMDStateViewModelImpl(
        successModel = FieldPerformanceWidgetContentSuccessViewModelImpl(
            viewData = data,
            selectedTab = selectedTab,
            selectedPickerItem = selectedPickerItem,
            widgetId = widgetId,
            listener = internalListener,
            coroutineScope = coroutineScope
        ), coroutineScope = coroutineScope
    )
} else {
    // While loading, the same content class is used as the pending model with a null listener, so
    // it can be shown but its actions go nowhere. The pending and success types match, so the view
    // can render either with one layout.
    VMDStateViewModelImpl(
        pendingModel = FieldPerformanceWidgetContentSuccessViewModelImpl(
            viewData = data,
            selectedTab = selectedTab,
            selectedPickerItem = selectedPickerItem,
            widgetId = widgetId,
            listener = null,
            coroutineScope = coroutineScope
        ), coroutineScope = coroutineScope
    )
}
