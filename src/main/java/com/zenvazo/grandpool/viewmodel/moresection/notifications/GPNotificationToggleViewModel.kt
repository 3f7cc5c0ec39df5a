package com.zenvazo.grandpool.viewmodel.moresection.notifications

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Label type is covariant, so a toggle with a specific content type can be used where general
 * content is expected.
 */
interface GPNotificationToggleViewModel<out L : VMDContent> : VMDViewModel, VMDIdentifiableContent {
    val isOn: Boolean

    val isEnabled: Boolean

    val label: L

    /**
     * The default does nothing, so implementations that omit it ignore user changes.
     */
    fun onValueChange(isOn: Boolean) {}
}
