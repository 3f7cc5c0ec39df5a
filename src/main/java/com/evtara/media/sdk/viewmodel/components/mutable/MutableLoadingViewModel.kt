package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * The title label takes its text from the given publisher, which defaults to a single empty
 * string, so the label is always built even when no text is supplied.
 */
open class MutableLoadingViewModel(
    text: Publisher<String> = just(""),
    override val useDarkTheme: Boolean = false,
) : MutableViewModel(), LoadingViewModel {
    override val title: MutableLabelViewModel = label {
        this.text = text
    }
}
