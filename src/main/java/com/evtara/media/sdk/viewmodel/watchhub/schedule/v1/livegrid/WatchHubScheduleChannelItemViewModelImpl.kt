package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageDescriptorContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * The image URL serves as both the button image and the identifier, so duplicate URLs collide.
 */
class WatchHubScheduleChannelItemViewModelImpl(
    coroutineScope: CoroutineScope,
    imageUrl: String,
    actionBlock: (() -> Unit),
) : VMDViewModelImpl(coroutineScope), WatchHubScheduleChannelItemViewModel {

    override val identifier: String = imageUrl
    override val button: VMDButtonViewModel<VMDImageDescriptorContent> =
        VMDComponents.Button.withImageUrl(imageUrl = imageUrl, coroutineScope = coroutineScope) { bindAction(impl = this, action = actionBlock) }

    /**
     * The action is wrapped in a lambda rather than passed directly, so each tap invokes the given
     * block.
     */
    private fun bindAction(action: () -> Unit, impl: VMDButtonViewModelImpl<*>) {
        impl.setAction { action.invoke() }
    }
}
