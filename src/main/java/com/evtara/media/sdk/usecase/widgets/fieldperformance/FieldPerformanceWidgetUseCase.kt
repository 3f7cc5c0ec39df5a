package com.evtara.media.sdk.usecase.widgets.fieldperformance

import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.nextgensports.response.NextGenGolfCourseResponse
import com.dralanor.trikot.datasources.DataState

interface FieldPerformanceWidgetUseCase {
    /**
     * Returns null when there is no response, so the header stays hidden until course data exists.
     */
    fun buildHeader(data: NextGenGolfCourseResponse?, header: Widget.Header?): Widget.Header?
    fun buildViewData(
        dataState: DataState<NextGenGolfCourseResponse, Throwable>,
        selectedTab: String?,
        selectedPickerId: String?
    ): FieldPerformanceWidgetViewData

    /**
     * True while loading or when the response has at least one hole.
     */
    fun isContentValid(data: DataState<NextGenGolfCourseResponse, Throwable>): Boolean
}
