package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

class EmptyViewModelImpl(
    i18N: I18N,
    emptyViewData: EmptyViewData,
    hidden: Publisher<Boolean>
) : MutableViewModel(),
    EmptyViewModel {
        /**
         * Starts hidden until the caller's publisher emits, and drops repeated values so views are
         * not updated again for the same state. Sharing lets several subscribers reuse one
         * subscription.
         */
        override var hidden: Publisher<Boolean> = hidden.startWith(true).distinctUntilChanged().shared()
        override val image = imageResource(emptyViewData.imageResource)

        /**
         * Translated once at construction; a later language change does not update it.
         */
        override val title: LabelViewModel = MutableRawValueLabelViewModel(
            rawText = i18N.get(emptyViewData.title)
        )

        /**
         * Hidden when the data has no description, and it stays hidden since nothing here changes
         * it.
         */
        override val description: LabelViewModel = MutableRawValueLabelViewModel(
            rawText = emptyViewData.description?.let { i18N.get(it) },
            rawHidden = emptyViewData.description == null
        )
}
