package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.RawValueSportsHtmlLabelViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class MutableRawValueSportsHtmlLabelViewModel(
    rawHtmlText: String? = null,
    rawAction: ViewModelAction? = null,
    rawHidden: Boolean = false
) : MutableRawValueLabelViewModel(
    rawHtmlText,
    rawAction,
    rawHidden
),
    RawValueSportsHtmlLabelViewModel {
    /**
     * Overrides the inherited property so this class exposes the constructor value directly as its
     * own raw HTML text.
     */
    override val rawHtmlText = rawHtmlText

    /**
     * A null raw text falls back to an empty-string property, so subscribers always receive a
     * value.
     */
    override val htmlText: Publisher<String> = this.rawHtmlText?.let { it.just() } ?: PropertyFactory.create("")
}
