package com.dralanor.trikot.viewmodels.mutable

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

/**
 * Defaults: empty text, no rich text, and an empty color selector, each given once on
 * subscription.
 */
open class MutableLabelViewModel : MutableViewModel(), LabelViewModel {
    override var text: Publisher<String> = "".just()
    override var richText: Publisher<RichText>? = null
    override var textColor: Publisher<StateSelector<Color>> = StateSelector<Color>().just()
}
