package com.evtara.media.sdk.viewmodel.widgets.fieldperformance

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.FieldPerformanceWidget
import com.evtara.media.sdk.model.nextgensports.response.NextGenGolfCourseResponse
import com.evtara.media.sdk.usecase.widgets.fieldperformance.FieldPerformanceWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.fieldperformance.FieldPerformanceWidgetViewData
import com.evtara.media.sdk.viewmodel.common.createMainScope
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content.FieldPerformanceWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content.FieldPerformanceWidgetContentViewModelImpl
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ListItemViewModel
import kotlinx.coroutines.flow.MutableStateFlow

internal class FieldPerformanceViewModelImpl constructor(
    params: WidgetParams<NextGenGolfCourseResponse, FieldPerformanceWidget>,
    private val selectedTab: String?,
    private val selectedPickerItem: Map<String, String>?,
    internalListener: WidgetsInternalListener,
    cancellableManager: CancellableManager,
    fieldPerformanceWidgetUseCase: FieldPerformanceWidgetUseCase,
) : WidgetViewModelImpl<NextGenGolfCourseResponse, FieldPerformanceWidget>(
    params = params,
    isContentValid = fieldPerformanceWidgetUseCase.isContentValid(
        params.dataState
    ),
    header = fieldPerformanceWidgetUseCase.buildHeader(
        data = params.dataState.value(),
        header = params.widgetItem.widget.header
    )
), FieldPerformanceViewModel {

    override val type: WidgetViewModelType = WidgetViewModelType.FIELD_PERFORMANCE
    override val content: FieldPerformanceWidgetContentViewModel

    private val viewData: FieldPerformanceWidgetViewData

    /**
     * Built once at construction from the initial data state; later changes need a new instance,
     * which haveTheSameContent decides on.
     */
    init {
        // Only the first picker value is passed on, so a map with several entries is reduced to
        // its first in iteration order; a null or empty map gives null.
        viewData = fieldPerformanceWidgetUseCase.buildViewData(
            params.dataState,
            selectedTab,
            selectedPickerItem?.values?.firstOrNull()
        )

        // The content gets its own main scope from the cancellable manager, so its coroutines end
        // when that manager is cancelled.
        content = FieldPerformanceWidgetContentViewModelImpl(
            viewData = MutableStateFlow(viewData),
            selectedTab = selectedTab,
            selectedPickerItem = selectedPickerItem,
            widgetId = params.widgetItem.id,
            internalListener = internalListener,
            coroutineScope = cancellableManager.createMainScope(),
        )
    }

    /**
     * Two instances match only when tab, whole picker map and data all match; any other list item
     * type never matches.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other)
            return true
        return if (other is FieldPerformanceViewModelImpl) {
            // The full picker map is compared here, even though only its first value reaches the
            // view data.
            other.selectedTab == selectedTab &&
                other.selectedPickerItem == selectedPickerItem &&
                dataState.haveTheSameData(other.dataState)
        } else false
    }
}
