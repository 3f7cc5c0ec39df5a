package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

/**
 * Exposes the plain text, image and alignment behind the publishers of a ButtonViewModel.
 */
interface RawValueButtonViewModel : ButtonViewModel, RawValueViewModel {
    val rawText: String
    val rawImageResource: TrikotImageResource
    val rawImageAlignment: Alignment
}
