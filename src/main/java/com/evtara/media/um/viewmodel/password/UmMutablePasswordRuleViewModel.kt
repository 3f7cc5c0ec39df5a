package com.evtara.media.um.viewmodel.password

import com.evtara.media.um.utils.rangeOf
import com.evtara.media.um.viewmodel.label
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.StyleTransform
import org.reactivestreams.Publisher

/**
 * Row for one password rule: a checkbox icon, a title with part of it in bold, and a spoken label
 * that says whether the rule is met.
 */
class UmMutablePasswordRuleViewModel(
        override val icon: ImageViewModel,
        override var accessibilityLabel: Publisher<String>,
        private val titleText: String,
        private val emphasisText: String
) : MutableViewModel(), UmPasswordRuleViewModel {
    /**
     * Bolds the part of the title given by emphasisText, found inside titleText by rangeOf.
     */
    override val title = label {
        richText = RichText(
                titleText,
                listOf(RichTextRange(titleText.rangeOf(emphasisText), StyleTransform(StyleTransform.Style.BOLD)))
        ).just()
    }

    /**
     * The row's identity is its title text, so each rule needs a different title.
     */
    override var comparableId: String = titleText
}
