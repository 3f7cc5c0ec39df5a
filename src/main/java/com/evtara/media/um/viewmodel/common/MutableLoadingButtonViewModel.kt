package com.evtara.media.um.viewmodel.common

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Button whose text, action and loading flag are all derived from one data-state stream.
 */
class MutableLoadingButtonViewModel<T>(
    dataStatePublisher: Publisher<DataState<T, Throwable>>,
    text: Publisher<String>,
    errorText: Publisher<String>? = null,
    tapAction: Publisher<ViewModelAction>
) : MutableButtonViewModel(),
    UmLoadingButtonViewModel {

    /**
     * Starts as false so the button is usable before the first state arrives; shared so action and
     * any observer reuse one subscription.
     */
    override var loading: Publisher<Boolean> = dataStatePublisher.map(::isPending).startWith(false).shared()

    /**
     * While loading, taps resolve to a no-op action, which blocks double submission.
     */
    override var action: Publisher<ViewModelAction> = loading.switchMap { isLoading: Boolean ->
        chooseAction(tapAction, isLoading)
    }

    /**
     * Without errorText, the normal text is shown even in the error state.
     */
    override var text: Publisher<String> = dataStatePublisher
        .map(::isError)
        .startWith(false)
        .safeCombine(text, errorText ?: text)
        .map(::selectText)

    companion object {

        private fun isPending(state: DataState<*, *>) = state.isPending()

        private fun isError(state: DataState<*, *>) = state.isError()

        private fun chooseAction(tapAction: Publisher<ViewModelAction>, isLoading: Boolean) =
            if (isLoading) just(ViewModelAction.none) else tapAction

        // Example: (true, "Save", "Retry") yields "Retry".
        private fun selectText(triple: Triple<Boolean, String, String>): String {
            val (isError, text, errorText) = triple
            return if (isError) errorText else text
        }
    }
}
