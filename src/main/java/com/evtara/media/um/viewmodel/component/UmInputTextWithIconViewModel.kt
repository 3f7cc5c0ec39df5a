package com.evtara.media.um.viewmodel.component

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.InputTextViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import org.reactivestreams.Publisher

/**
 * Text input with an icon whose alignment can change over time.
 */
interface UmInputTextWithIconViewModel: InputTextViewModel {
    val icon : ImageViewModel
    val iconAlignment: Publisher<Alignment>
}
