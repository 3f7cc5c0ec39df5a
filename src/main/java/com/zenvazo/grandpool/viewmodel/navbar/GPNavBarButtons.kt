package com.zenvazo.grandpool.viewmodel.navbar

import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object GPNavBarButtons {
    fun textButton(text: String, coroutineScope: CoroutineScope): VMDButtonViewModel<VMDContent> = VMDComponents.Button
        .withText(text, coroutineScope) as VMDButtonViewModel<VMDContent>

    fun textButton(text: Flow<String?>, coroutineScope: CoroutineScope): Flow<List<VMDButtonViewModel<VMDContent>>> = text
        .map { value -> value?.let { listOf(textButton(it, coroutineScope)) } ?: emptyList() }

    fun imageButton(
        coroutineScope: CoroutineScope,
        imageResource: GPImageResource,
        action: () -> Unit
    ): VMDButtonViewModel<VMDContent> = VMDComponents.Button.withImage(
        imageResource, coroutineScope
    ) {
        // The action is wrapped in a lambda so the given block runs on every tap.
        setAction { action() }
    } as VMDButtonViewModel<VMDContent>

    fun moreSectionButton(
        coroutineScope: CoroutineScope,
        rootNavigationController: GPRootNavigationController
    ): VMDButtonViewModel<VMDContent> = imageButton(coroutineScope, GPImageResource.MORE) {
        rootNavigationController.navigateToMoreSection()
    }
}
