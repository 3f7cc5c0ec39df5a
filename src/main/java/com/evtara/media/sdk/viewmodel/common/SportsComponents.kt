package com.evtara.media.sdk.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

private fun VMDImageViewModelImpl.emptyImageClosure() { }
/**
 * Builds an image component whose image follows the flow; the default closure does nothing.
 */
fun VMDComponents.Image.Companion.imageDescriptor(
    imageDescriptorFlow: Flow<VMDImageDescriptor?>,
    coroutineScope: CoroutineScope,
    closure: VMDImageViewModelImpl.() -> Unit = VMDImageViewModelImpl::emptyImageClosure
): VMDImageViewModelImpl {
    // The image binding is set before the closure runs, so the closure can override it.
    val component = VMDImageViewModelImpl(coroutineScope)
    component.bindImage(imageDescriptorFlow.map { it ?: VMDImageDescriptor.Local(VMDImageResource.none) })
    closure(component)
    return component
}

private fun VMDButtonViewModelImpl<VMDContent>.emptyButtonClosure() { }
fun VMDComponents.Button.Companion.withLoading(
    defaultContent: VMDContent,
    contentFlow: Flow<VMDContent>? = flowOf(defaultContent),
    isLoading: Flow<Boolean>,
    coroutineScope: CoroutineScope,
    closure: VMDButtonViewModelImpl<VMDContent>.() -> Unit = VMDButtonViewModelImpl<VMDContent>::emptyButtonClosure
): VMDButtonViewModelImpl<VMDContent> {
    // The default content is shown until the combined flow first emits.
    val component = VMDButtonViewModelImpl(coroutineScope, defaultContent)
    // While loading is true the button shows LoadingVMDContent and ignores the content flow; once
    // loading is false, the latest content shows again. Nothing emits until both flows have
    // emitted at least once.
    component.bindContent(
        combine(
            isLoading,
            contentFlow ?: flowOf(defaultContent)
        ) { loadingEnabled, buttonContent ->
            if (loadingEnabled) LoadingVMDContent else buttonContent
        }
    )
    // The closure runs after binding, so its changes apply on top of the loading-aware content.
    closure(component)
    return component
}
