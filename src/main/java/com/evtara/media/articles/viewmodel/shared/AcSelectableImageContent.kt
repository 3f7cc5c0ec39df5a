package com.evtara.media.articles.viewmodel.shared

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * Image content paired with its selection state for selectable image lists.
 */
data class AcSelectableImageContent(
    val image: VMDImageResource,
    val selected: Boolean,
    val contentDescription: String? = null
) : VMDContent
