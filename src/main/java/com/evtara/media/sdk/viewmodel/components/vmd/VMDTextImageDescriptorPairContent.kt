package com.evtara.media.sdk.viewmodel.components.vmd

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

/**
 * Data class; two contents with equal text and image compare equal.
 */
data class VMDTextImageDescriptorPairContent(
    val text: String,
    val image: VMDImageDescriptor
) : VMDContent
