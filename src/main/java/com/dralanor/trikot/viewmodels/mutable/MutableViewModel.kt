package com.dralanor.trikot.viewmodels.mutable

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * A view model whose properties are set by assigning publishers. By default it is visible, opaque,
 * does nothing on tap and leaves the view's own background and accessibility values in place.
 */
open class MutableViewModel : ViewModel {
    /**
     * These are one-value publishers, given once on subscription. The three accessibility
     * properties below never publish, so binders keep the view's values.
     */
    override var alpha: Publisher<Float> = 1f.just()
    override var hidden: Publisher<Boolean> = false.just()
    override var backgroundColor: Publisher<StateSelector<Color>> = StateSelector<Color>().just()
    override var action: Publisher<ViewModelAction> = ViewModelAction.none.just()
    override var accessibilityLabel: Publisher<String> = PropertyFactory.never()
    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> = PropertyFactory.never()
    override var isAccessibilityElement: Publisher<Boolean> = PropertyFactory.never()
}
