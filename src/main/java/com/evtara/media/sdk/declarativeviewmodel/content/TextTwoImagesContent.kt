package com.evtara.media.sdk.declarativeviewmodel.content

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * Content holding a [text] and two images ([firstImage] and [secondImage]).
 */
data class TextTwoImagesContent(val text: String, val firstImage: VMDImageResource, val secondImage: VMDImageResource): VMDContent
