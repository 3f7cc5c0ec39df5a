package com.zenvazo.grandpool.components

import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import kotlinx.coroutines.CoroutineScope

abstract class GPSelectableButtonViewModel<C : VMDContent>(
    content: C,
    coroutineScope: CoroutineScope
) : VMDButtonViewModelImpl<C>(coroutineScope, content) {
    /**
     * The selection state is read-only here. The Impl subclass makes it settable.
     */
    abstract val isSelected: Boolean
}
