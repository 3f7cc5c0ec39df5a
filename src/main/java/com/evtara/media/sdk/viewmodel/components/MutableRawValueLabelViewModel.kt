package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

/**
 * A null rawText publishes an empty string through PropertyFactory, so text is never absent.
 * richText stays null when there is no rawRichText.
 */
open class MutableRawValueLabelViewModel(
    override val rawText: String? = null,
    override val rawAction: ViewModelAction? = null,
    override val rawHidden: Boolean = false,
    override val rawRichText: RichText? = null,
    text: Publisher<String> = rawText?.let { it.just() } ?: PropertyFactory.create(""),
    richText: Publisher<RichText>? = rawRichText?.let { it.just() },
    action: Publisher<ViewModelAction> = (rawAction ?: ViewModelAction.none).just(),
    hidden: Publisher<Boolean> = rawHidden.just()
) : MutableLabelViewModel(), RawValueLabelViewModel {
    override var text: Publisher<String> = text
    override var richText: Publisher<RichText>? = richText
    override var action: Publisher<ViewModelAction> = action
    override var hidden: Publisher<Boolean> = hidden
}
