package com.dralanor.trikot.viewmodels.mutable

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

/**
 * Every default is a one-value publisher, so a bound view gets it on subscription. The button
 * starts enabled, not selected, with its image on the left.
 */
open class MutableButtonViewModel : MutableViewModel(), ButtonViewModel {
    override var text: Publisher<String> = "".just()
    override var richText: Publisher<RichText>? = null
    /**
     * An empty StateSelector has all four states null, so isEmpty is true.
     */
    override var textColor: Publisher<StateSelector<Color>> = StateSelector<Color>().just()
    override var imageResource: Publisher<StateSelector<TrikotImageResource>> = StateSelector<TrikotImageResource>().just()
    override var imageAlignment: Publisher<Alignment> = Alignment.LEFT.just()
    override var tintColor: Publisher<StateSelector<Color>> = StateSelector<Color>().just()
    override var selected: Publisher<Boolean> = false.just()
    override var enabled: Publisher<Boolean> = true.just()
}
