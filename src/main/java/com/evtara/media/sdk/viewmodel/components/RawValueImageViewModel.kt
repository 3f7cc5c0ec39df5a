package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

/**
 * Every raw image value may be null, so a consumer has to handle a null on each one.
 */
interface RawValueImageViewModel : ImageViewModel, RawValueViewModel {
    val rawAlpha: Float?
    val rawTintColor: Color?
    val rawUrl: String?
    val rawImageResource: TrikotImageResource?
    val rawPlaceholder: TrikotImageResource?
}
