package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.NavigationBarImageViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.simpleImageFlowProvider
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.StateSelector
import org.reactivestreams.Publisher

/**
 * With no image resource the default simple provider is used and the view is hidden. Otherwise
 * each flow combines the resource with the tint, and only the tint's default colour is applied.
 */
class MutableNavigationBarImageViewModel(
    imageResource: Publisher<ZenvaZoImageResources>? = null,
    tint: Publisher<StateSelector<Color>> = just(
        StateSelector(default = Color.none)
    )
) : MutableImageViewModel(
    imageFlowProvider = imageResource?.let { { width, height ->
        safeCombine(it, tint).map { (imageResource, tintSelector) -> SimpleImageFlow(imageResource, null, tintSelector.default) }
    } } ?: simpleImageFlowProvider()), NavigationBarImageViewModel {

    // Fixed when constructed: a resource supplied later does not unhide the view.
    override var hidden: Publisher<Boolean> = just(imageResource == null)
}
