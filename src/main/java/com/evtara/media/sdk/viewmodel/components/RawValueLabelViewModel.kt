package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.text.RichText

/**
 * Both raw text and raw rich text may be null.
 */
interface RawValueLabelViewModel : RawValueViewModel, LabelViewModel {
    val rawText: String?
    val rawRichText: RichText?
}
