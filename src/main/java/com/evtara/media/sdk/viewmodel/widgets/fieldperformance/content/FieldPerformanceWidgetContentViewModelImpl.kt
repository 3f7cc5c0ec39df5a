package com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content

import com.evtara.media.sdk.usecase.widgets.fieldperformance.FieldPerformanceWidgetViewData
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Wraps the widget's view data in a state view model; the first state is built from the current
 * value so content exists before any emission is collected.
 */
internal class FieldPerformanceWidgetContentViewModelImpl(
    viewData: StateFlow<FieldPerformanceWidgetViewData>,
    private val selectedTab: String?,
    private val selectedPickerItem: Map<String, String>?,
    private val widgetId: String,
    internalListener: WidgetsInternalListener,
    coroutineScope: CoroutineScope,
) : BaseFieldPerformanceWidgetContentViewModelImpl(
    createStateViewModel(
        viewData.value,
        selectedTab,
        selectedPickerItem,
        widgetId,
        internalListener,
        coroutineScope
    ),
    coroutineScope
) {
    override val type: WidgetViewModelType = WidgetViewModelType.FIELD_PERFORMANCE

    /**
     * Each new view data value rebuilds the whole state view model with the same tab, picker item,
     * widget id and listener.
     */
    init {
        bindStateViewModel(
            viewData.map {
                createStateViewModel(
                    it,
                    selectedTab,
                    selectedPickerItem,
                    widgetId,
                    internalListener,
                    coroutineScope
                )
            }
        )
    }
}
