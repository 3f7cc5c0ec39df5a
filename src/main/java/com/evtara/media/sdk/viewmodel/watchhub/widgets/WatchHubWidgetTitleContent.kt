package com.evtara.media.sdk.viewmodel.watchhub.widgets

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

/**
 * The constructor is internal, so other modules build this content through the title button
 * factory.
 */
data class WatchHubWidgetTitleContent internal constructor (
    val text: String? = null,
    val image: VMDImageDescriptor? = null,
    val imageContentDescription: String? = null,
    val rightArrow: VMDImageDescriptor? = null,
) : VMDContent
