package com.zenvazo.grandpool.viewmodel.home

import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent

/**
 * Gives the button a new CreateGroupAction each time it is configured, so every button built this
 * way opens group creation.
 */
internal class ButtonActionConfigurer(private val viewModel: GPHomeTabViewModelImpl) : (VMDButtonViewModelImpl<VMDTextImagePairContent>) -> Unit {
    fun configure(button: VMDButtonViewModelImpl<VMDTextImagePairContent>) {
        button.setAction(CreateGroupAction(viewModel))
    }

    override fun invoke(button: VMDButtonViewModelImpl<VMDTextImagePairContent>) {
        configure(button)
    }
}
