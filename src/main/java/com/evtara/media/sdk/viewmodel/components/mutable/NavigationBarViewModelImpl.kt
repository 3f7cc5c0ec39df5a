package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.NavigationBarImageViewModel
import com.evtara.media.sdk.viewmodel.components.NavigationBarItemViewModel
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel
import com.evtara.media.sdk.viewmodel.components.labelHidden
import com.evtara.media.sdk.viewmodel.components.rawValueImageHidden
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import org.reactivestreams.Publisher

/**
 * Every part defaults to a hidden or empty value, so callers pass only the parts they show.
 * backgroundColor defaults to a publisher emitting one empty StateSelector and, being a var, can
 * be replaced after construction.
 */
class NavigationBarViewModelImpl(
    override val backButton: NavigationBarImageViewModel = MutableNavigationBarImageViewModel(),
    override val title: LabelViewModel = labelHidden(),
    override val rightButtons: List<NavigationBarItemViewModel> = emptyList(),
    override val image: ImageViewModel = rawValueImageHidden(),
    override var backgroundColor: Publisher<StateSelector<Color>> = just(StateSelector())
) : MutableViewModel(), NavigationBarViewModel
