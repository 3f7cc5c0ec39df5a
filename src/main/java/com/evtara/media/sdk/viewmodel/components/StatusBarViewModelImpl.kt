package com.evtara.media.sdk.viewmodel.components

import com.evtara.media.sdk.extensions.isLightColor
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import org.reactivestreams.Publisher

/**
 * Derives the status bar content style from the background colour.
 */
class StatusBarViewModelImpl(backgroundColor: Publisher<StateSelector<Color>>) : MutableViewModel(),
    StatusBarViewModel {
    override var backgroundColor: Publisher<StateSelector<Color>> = backgroundColor

    /**
     * Mapped from the publisher held when the object is built. Assigning backgroundColor later
     * does not change contentStyle.
     */
    override val contentStyle = this.backgroundColor.map {
        toContentStyle(it)
    }

    /**
     * Only the default state colour is read. Any other colours in the selector are ignored.
     */
    private fun toContentStyle(stateSelector: StateSelector<Color>): StatusBarViewModel.ContentStyle {
        val color = stateSelector.default
        // A null colour or Color.none gives NOT_SET.
        return if (color != null && color != Color.none) {
            // Light backgrounds get dark content and dark backgrounds get light content, so the
            // content stays visible.
            if (color.isLightColor) {
                StatusBarViewModel.ContentStyle.DARK_CONTENT
            } else {
                StatusBarViewModel.ContentStyle.LIGHT_CONTENT
            }
        } else {
            StatusBarViewModel.ContentStyle.NOT_SET
        }
    }
}
