package com.evtara.media.sdk.viewmodel.widgets.previousmatchups

import com.evtara.media.sdk.resource.ZenvaZoVMDTextStyleResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

/**
 * Text paired with a style resource; as a data class, equality compares both fields.
 */
data class VMDStylizedTextContent(
    val text: String,
    val style: ZenvaZoVMDTextStyleResource
) : VMDContent
