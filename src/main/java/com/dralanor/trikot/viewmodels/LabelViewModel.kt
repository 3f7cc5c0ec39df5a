package com.dralanor.trikot.viewmodels

import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

/**
 * Text, rich text and color as shown by LabelViewModelBinder.
 */
interface LabelViewModel : ViewModel {
    /**
     * Shown only when richText is null.
     */
    val text: Publisher<String>

    /**
     * When not null, shown instead of [text].
     */
    val richText: Publisher<RichText>?
    val textColor: Publisher<StateSelector<Color>>
}
