package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.viewmodel.components.TabListViewModel

interface WidgetTabsViewModel : TabListViewModel {
    /**
     * Plain flag that the tab list is hidden, kept alongside the inherited tab list properties.
     */
    val rawHidden: Boolean

    data class Tab(
        val key: String,
        val title: String,
        val imageUrl: String? = null
    )
}
