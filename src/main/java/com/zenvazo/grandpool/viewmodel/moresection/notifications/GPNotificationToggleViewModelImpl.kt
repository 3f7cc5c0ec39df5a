package com.zenvazo.grandpool.viewmodel.moresection.notifications

import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDToggleViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import kotlinx.coroutines.CoroutineScope

/**
 * Toggle that forwards each user change to a supplied callback after the base toggle records it.
 */
class GPNotificationToggleViewModelImpl(
    override val identifier: String,
    private val valueChange: (Boolean) -> Unit,
    content: VMDContent,
    coroutineScope: CoroutineScope,
): VMDToggleViewModelImpl<VMDContent>(coroutineScope, content), GPNotificationToggleViewModel<VMDContent> {

    override fun onValueChange(isOn: Boolean) {
        // The base update runs first so the toggle already shows the new state when the callback
        // starts its update.
        super<VMDToggleViewModelImpl>.onValueChange(isOn)
        valueChange(isOn)
    }
}
