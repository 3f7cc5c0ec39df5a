package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * A section with an uppercase title, a content view model of type T, and an optional button on its
 * right; a null button means none is shown.
 */
interface GPSectionViewModel<T : VMDViewModel> : VMDViewModel {
    val title: VMDTextViewModel
    val content: T
    val rightButton: VMDButtonViewModel<out VMDContent>?
}
