package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.LoadingButtonViewModel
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
 * Button whose loading flag, action and label all follow one data state stream.
 */
class MutableLoadingButtonViewModel<T>(
    dataStatePublisher: Publisher<DataState<T, Throwable>>,
    text: Publisher<String>,
    errorText: Publisher<String>? = null,
    tapAction: Publisher<ViewModelAction>
) : MutableButtonViewModel(), LoadingButtonViewModel {

    /**
     * Emits false before the first data state so the button starts out not loading; shared so the
     * action and any view subscribe to one mapping.
     */
    override var loading: Publisher<Boolean> =
        dataStatePublisher.map { dataState ->
            dataState.isPending()
        }.startWith(false).shared()

    /**
     * While a request is pending the tap action is swapped for None, so repeated taps cannot start
     * a second request; once loading turns false the caller's action is restored.
     */
    override var action =
        loading.switchMap { loading ->
            if (loading) just(ViewModelAction.none) else tapAction
        }

    /**
     * Without errorText both branches pick the same text, so an error leaves the label unchanged.
     * Nothing is emitted until both text publishers have emitted.
     */
    override var text =
        dataStatePublisher.map { dataState ->
            dataState.isError()
        }.startWith(false).safeCombine(text, errorText ?: text).map { (isError, textValue, errorTextValue) ->
            if (isError) errorTextValue else textValue
        }
}
