package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.RawValueListItemViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Callers can read raw values directly. The hidden and action defaults are built from them, and a
 * null action becomes ViewModelAction.none.
 */
open class MutableRawListItemViewModel(
    override val rawHidden: Boolean = false,
    override val rawAction: ViewModelAction? = null,
    hidden: Publisher<Boolean> = just(rawHidden),
    action: Publisher<ViewModelAction> = just(rawAction ?: ViewModelAction.none)
) : MutableListItemViewModel(), RawValueListItemViewModel {
    override var hidden: Publisher<Boolean> = hidden
    override var action: Publisher<ViewModelAction> = action
}
