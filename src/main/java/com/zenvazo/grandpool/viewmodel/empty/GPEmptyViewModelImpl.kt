package com.zenvazo.grandpool.viewmodel.empty

import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * All four parts are built once at construction from viewData and use this view model's coroutine
 * scope; the button runs viewData.action.
 */
class GPEmptyViewModelImpl(viewData: EmptyViewData, coroutineScope: CoroutineScope) : VMDViewModelImpl(coroutineScope), GPEmptyViewModel {
    override val icon = VMDComponents.Image.local(viewData.icon, coroutineScope)
    override val title = VMDComponents.Text.withContent(viewData.title, coroutineScope)
    override val description = VMDComponents.Text.withContent(viewData.description, coroutineScope)
    override val button = VMDComponents.Button.withText(viewData.buttonTitle, coroutineScope) {
        setAction(viewData.action)
    }
}
