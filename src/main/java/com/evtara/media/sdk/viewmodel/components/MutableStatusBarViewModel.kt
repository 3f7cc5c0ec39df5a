package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import org.reactivestreams.Publisher

/**
 * Status bar view model whose defaults leave the background as Color.none and the content style as
 * NOT_SET.
 */
internal class MutableStatusBarViewModel(
    backgroundColor: Publisher<StateSelector<Color>> = just(StateSelector(Color.none)),
    contentStyle: Publisher<StatusBarViewModel.ContentStyle> = just(StatusBarViewModel.ContentStyle.NOT_SET),
) : MutableViewModel(), StatusBarViewModel {
    override var backgroundColor = backgroundColor
    override val contentStyle = contentStyle
}
