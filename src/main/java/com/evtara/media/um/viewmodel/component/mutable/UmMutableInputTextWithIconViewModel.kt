package com.evtara.media.um.viewmodel.component.mutable

import com.evtara.media.um.viewmodel.component.UmInputTextWithIconViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableInputTextViewModel
import com.dralanor.trikot.viewmodels.mutable.simpleImageFlowProvider
import com.dralanor.trikot.viewmodels.properties.Alignment
import org.reactivestreams.Publisher

/**
 * Builds the view model and runs the closure on it before returning, so callers can override
 * defaults such as the icon or alignment in one block.
 */
fun inputTextWithImage(closure: UmMutableInputTextWithIconViewModel.() -> Unit): UmMutableInputTextWithIconViewModel {
    return UmMutableInputTextWithIconViewModel().apply(closure)
}

class UmMutableInputTextWithIconViewModel : MutableInputTextViewModel(), UmInputTextWithIconViewModel {
    override var icon: ImageViewModel = MutableImageViewModel(simpleImageFlowProvider())
    /**
     * Defaults to left alignment; a caller can replace the publisher to move the icon.
     */
    override var iconAlignment: Publisher<Alignment> = PropertyFactory.create(Alignment.LEFT)
}
