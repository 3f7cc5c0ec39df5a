package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

/**
 * Each stream defaults to a constant built from its raw value. Overriding a stream does not update
 * the matching raw value, so the two can diverge. A null raw action falls back to
 * ViewModelAction.none.
 */
open class MutableRawValueButtonViewModel(
    override val rawText: String = "",
    override val rawAction: ViewModelAction? = null,
    override val rawHidden: Boolean = false,
    override var rawImageAlignment: Alignment = Alignment.CENTER,
    override var action: Publisher<ViewModelAction> = just(rawAction ?: ViewModelAction.none),
    override var hidden: Publisher<Boolean> = just(rawHidden),
    override var text: Publisher<String> = just(rawText),
    override val rawImageResource: TrikotImageResource = TrikotImageResource.none,
    override var imageResource: Publisher<StateSelector<TrikotImageResource>> = just(
        StateSelector(
            rawImageResource
        )
    ),
    override var imageAlignment: Publisher<Alignment> = just(rawImageAlignment),
) : MutableButtonViewModel(), RawValueButtonViewModel
