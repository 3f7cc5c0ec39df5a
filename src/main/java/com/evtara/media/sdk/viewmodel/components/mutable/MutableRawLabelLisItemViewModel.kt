package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.RawValueLabelListItemViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

/**
 * The raw values set the defaults for the publisher parameters. When a publisher is passed
 * explicitly, the raw value may no longer match what is emitted.
 */
open class MutableRawLabelLisItemViewModel(
    comparableId: String,
    override val rawText: String? = null,
    override val rawRichText: RichText? = null,
    override val rawAction: ViewModelAction? = null,
    override val rawHidden: Boolean = false,
    text: Publisher<String> = just(rawText ?: ""),
    richText: Publisher<RichText>? = rawRichText?.let { just(it) },
    action: Publisher<ViewModelAction> = rawAction?.let { just(it) }
        ?: PropertyFactory.create(ViewModelAction.none),
    hidden: Publisher<Boolean> = just(rawHidden)
) : MutableLabelListItemViewModel(comparableId), RawValueLabelListItemViewModel {
    // The overrides replace the superclass properties with the constructor values, so the raw
    // defaults take effect.
    override var comparableId: String = comparableId
    override var text: Publisher<String> = text
    override var richText: Publisher<RichText>? = richText
    override var action: Publisher<ViewModelAction> = action
    override var hidden: Publisher<Boolean> = hidden
}
