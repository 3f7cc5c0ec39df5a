package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.ScoreboardLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import org.reactivestreams.Publisher

/**
 * Label with an always-hidden flag, defaulting to false.
 */
open class MutableScoreboardLabelViewModel : MutableLabelViewModel(), ScoreboardLabelViewModel {
    override var isAlwaysHidden = false

    /**
     * The text colour follows the given publisher.
     */
    @JvmName("bindTextColor")
    fun setTextColor(statePublisher: Publisher<StateSelector<Color>>) {
        textColor = statePublisher
    }

    /**
     * The background colour follows the given publisher.
     */
    @JvmName("bindBackgroundColor")
    fun setBackgroundColor(statePublisher: Publisher<StateSelector<Color>>) {
        backgroundColor = statePublisher
    }
}
