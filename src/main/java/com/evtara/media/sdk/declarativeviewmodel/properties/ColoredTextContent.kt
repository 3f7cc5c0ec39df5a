package com.evtara.media.sdk.declarativeviewmodel.properties

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDColor

/**
 * Pairs display text with the color it should be rendered in.
 */
data class ColoredTextContent(val text: String, val color: VMDColor) : VMDContent
