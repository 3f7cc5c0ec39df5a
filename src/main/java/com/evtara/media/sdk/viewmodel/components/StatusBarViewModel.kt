package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

interface StatusBarViewModel : ViewModel {
    /**
     * NOT_SET is used when no background colour is known.
     */
    enum class ContentStyle {
        DARK_CONTENT,
        LIGHT_CONTENT,
        NOT_SET
    }

    val contentStyle: Publisher<ContentStyle>
}
