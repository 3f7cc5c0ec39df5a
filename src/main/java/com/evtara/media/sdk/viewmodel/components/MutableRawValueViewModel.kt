package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Only the action and hidden publishers are set, and they come from the raw values. A null
 * rawAction emits ViewModelAction.none.
 */
open class MutableRawValueViewModel(
    final override val rawAction: ViewModelAction? = null,
    final override val rawHidden: Boolean = false,
) : MutableLabelViewModel(), RawValueViewModel {
    override var action: Publisher<ViewModelAction> = (rawAction ?: ViewModelAction.none).just()
    override var hidden: Publisher<Boolean> = rawHidden.just()
}
