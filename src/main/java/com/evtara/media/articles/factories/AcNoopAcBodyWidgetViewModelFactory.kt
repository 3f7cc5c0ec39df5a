package com.evtara.media.articles.factories

import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Default factory that renders no body widgets at all.
 */
class AcNoopAcBodyWidgetViewModelFactory : AcBodyWidgetViewModelFactory {

    /**
     * Empty, so no widget type is reported as supported.
     */
    override val supportedWidgets: Set<String> = emptySet()

    /**
     * Always null, whatever the type or content.
     */
    override fun viewModel(
        type: String,
        content: Map<String, Any>,
        isDark: Flow<Boolean>,
        coroutineScope: CoroutineScope,
        analyticsContext: BmAnalyticsContext
    ): AcBodyWidgetViewModel? = null
}
