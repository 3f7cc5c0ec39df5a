package com.evtara.media.sdk.declarativeviewmodel.debug

import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDToggleViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent
import kotlinx.coroutines.CoroutineScope

/**
 * Boolean override editor; the toggle carries no content, so only isOn matters.
 */
class OverridePropertyListItemToggleViewModel(coroutineScope: CoroutineScope) : VMDToggleViewModelImpl<VMDNoContent>(
    coroutineScope,
    label = VMDNoContent()
), OverridePropertyListItemValueViewModel
