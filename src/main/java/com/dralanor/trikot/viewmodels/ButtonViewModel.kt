package com.dralanor.trikot.viewmodels

import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

/**
 * A button is a label too (the generated bindings hand a button's view model to label layouts).
 */
interface ButtonViewModel : LabelViewModel {
    /**
     * Restated from LabelViewModel, so label binders show a button's text and color the same way.
     */
    override val text: Publisher<String>
    override val richText: Publisher<RichText>?
    override val textColor: Publisher<StateSelector<Color>>
    /**
     * One image per state; the binder builds a state list drawable from it.
     */
    val imageResource: Publisher<StateSelector<TrikotImageResource>>

    /**
     * Side of the text the image stands on; CENTER shows the image alone.
     */
    val imageAlignment: Publisher<Alignment>
    /**
     * Tint applied to the image, per state.
     */
    val tintColor: Publisher<StateSelector<Color>>
    /**
     * Sets the view's selected state, which picks the selected entries of the selectors.
     */
    val selected: Publisher<Boolean>
    val enabled: Publisher<Boolean>
}
