package com.evtara.media.articles.factories

import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface AcBodyWidgetViewModelFactory {

    /**
     * The widget type strings this factory may build.
     */
    val supportedWidgets: Set<String>

    /**
     * Returns null when the type is not handled here.
     */
    fun viewModel(
        type: String,
        content: Map<String, Any>,
        isDark: Flow<Boolean>,
        coroutineScope: CoroutineScope,
        analyticsContext: BmAnalyticsContext
    ): AcBodyWidgetViewModel?
}
