package com.evtara.media.sdk.viewmodel.components.vmd

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextPairContent

/**
 * Reuses the image content's style marker so both share one style set.
 */
data class VMDStylizedTextPairContent<T : VMDStylizedTextImageContent.TextStyle>(
    val textPair: VMDTextPairContent,
    val style: T
) : VMDContent
