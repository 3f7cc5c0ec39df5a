package com.evtara.media.sdk.viewmodel.components.vmd

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

/**
 * Data class, so equality compares text, image and style together.
 */
data class VMDStylizedTextImageContent<T : VMDStylizedTextImageContent.TextStyle>(
    val text: String,
    val image: VMDImageDescriptor,
    val style: T
) : VMDContent {
    /**
     * Marker interface; each screen defines its own styles.
     */
    interface TextStyle
}
