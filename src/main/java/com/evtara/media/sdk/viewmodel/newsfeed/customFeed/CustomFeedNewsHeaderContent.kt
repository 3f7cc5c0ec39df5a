package com.evtara.media.sdk.viewmodel.newsfeed.customFeed

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

/**
 * Only text is required; a null image or rightArrow means none is given.
 */
public data class CustomFeedNewsHeaderContent(
    val text: String,
    val image: VMDImageDescriptor? = null,
    val rightArrow: VMDImageDescriptor? = null
) : VMDContent
