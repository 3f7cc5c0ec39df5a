package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Label with a font size and line settings. Its text is always the non-null rawText.
 */
class MutableRawValueStyledLabelViewModel(
    override val fontSize: Int,
    override val rawText: String,
    override val numberOfLines: Int? = null,
    override val fixedNumberOfLines: Boolean = false,
    override val rawAction: ViewModelAction? = null,
    // Hidden by default when there is no line count or no text
    override val rawHidden: Boolean = numberOfLines == null || rawText.isEmpty()
) : MutableRawValueLabelViewModel(
    rawText, rawAction, rawHidden
),
    StyledLabelViewModel {
    /**
     * Reassigned here so text always emits rawText, even an empty string. rawHidden hides that
     * case by default.
     */
    override var text: Publisher<String> = rawText.just()
    override var action: Publisher<ViewModelAction> = (rawAction ?: ViewModelAction.none).just()
    override var hidden: Publisher<Boolean> = rawHidden.just()
}
