package com.evtara.media.um.viewmodel.component.mutable

import com.evtara.media.um.viewmodel.component.UmMultiLabelButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Creates the button and applies the closure so callers can fill both labels before the button is
 * returned.
 */
fun multiLabelButton(closure: UmMutableMultiLabelButtonViewModel.() -> Unit): UmMutableMultiLabelButtonViewModel {
    return UmMutableMultiLabelButtonViewModel().apply(closure)
}

/**
 * Holds two independent labels; each starts empty and is set separately.
 */
class UmMutableMultiLabelButtonViewModel : MutableViewModel(), UmMultiLabelButtonViewModel {
    override var firstLabel: LabelViewModel = MutableLabelViewModel()
    override var secondLabel: LabelViewModel = MutableLabelViewModel()
}
