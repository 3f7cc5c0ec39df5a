package com.evtara.media.sdk.viewmodel.widgets.previousmatchups

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

/**
 * A plain text alongside a separately styled text, for example a label with a highlighted value.
 */
data class VMDStylizedTextWithTextContent(
    val text: String,
    val stylizedTextContent: VMDStylizedTextContent
) : VMDContent
