package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.simpleImageFlowProvider
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

/**
 * Keeps the raw values alongside their publishers. A null rawAction becomes ViewModelAction.none,
 * and the action and hidden publishers can be overridden in place of the single-value defaults
 * built from the raw values.
 */
open class MutableRawValueImageViewModel(
    override val rawUrl: String? = null,
    override val rawImageResource: TrikotImageResource? = null,
    override val rawAction: ViewModelAction? = null,
    override val rawHidden: Boolean = false,
    override val rawPlaceholder: TrikotImageResource? = null,
    override val rawTintColor: Color? = null,
    final override val rawAlpha: Float? = null,
    action: Publisher<ViewModelAction> = (rawAction ?: ViewModelAction.none).just(),
    hidden: Publisher<Boolean> = rawHidden.just(),
) : MutableImageViewModel(
    imageFlowProvider = simpleImageFlowProvider(
        url = rawUrl,
        placeholderImageResource = rawPlaceholder,
        imageResource = rawImageResource,
        tintColor = rawTintColor
    )
), RawValueImageViewModel {
    override var action: Publisher<ViewModelAction> = action
    /**
     * With no rawAlpha this publisher never emits, so it sets no alpha at all; it does not publish
     * a default of 1.
     */
    override var alpha: Publisher<Float> = rawAlpha?.let { it.just() } ?: Publishers.never()
    override var hidden: Publisher<Boolean> = hidden

}
