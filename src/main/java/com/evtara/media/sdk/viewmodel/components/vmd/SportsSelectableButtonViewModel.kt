package com.evtara.media.sdk.viewmodel.components.vmd

import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import kotlinx.coroutines.CoroutineScope

/**
 * Constructor takes content first but the parent wants scope first, so the arguments are swapped
 * when passed up.
 */
abstract class SportsSelectableButtonViewModel<C : VMDContent>(
    content: C,
    coroutineScope: CoroutineScope
) : VMDButtonViewModelImpl<C>(coroutineScope, content) {
    /**
     * Subclasses decide how selection state is stored and updated; the base button only declares
     * it.
     */
    abstract val isSelected: Boolean
}
