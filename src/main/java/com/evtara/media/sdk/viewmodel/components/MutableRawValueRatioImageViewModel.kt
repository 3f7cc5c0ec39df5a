package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

/**
 * Ratio image view model whose rawAlpha defaults to 1f, so alpha emits 1 unless null is passed
 * explicitly.
 */
class MutableRawValueRatioImageViewModel(
    override val ratio: Ratio,
    override val rawUrl: String? = null,
    override val rawImageResource: TrikotImageResource? = null,
    override val rawTintColor: Color? = null,
    override val rawAction: ViewModelAction? = null,
    override val rawHidden: Boolean = false,
    override val rawPlaceholder: TrikotImageResource? = null,
    rawAlpha: Float? = 1f
) : MutableRawValueImageViewModel(
    rawUrl = rawUrl,
    rawImageResource = rawImageResource,
    rawAction = rawAction,
    rawHidden = rawHidden,
    rawPlaceholder = rawPlaceholder,
    rawTintColor = rawTintColor,
    rawAlpha = rawAlpha
),
    RatioImageViewModel {
    /**
     * Rebuilt from the raw values, so these replace the publishers set up by the parent
     * constructor.
     */
    override var action: Publisher<ViewModelAction> = (rawAction ?: ViewModelAction.none).just()
    override var hidden: Publisher<Boolean> = rawHidden.just()
}
