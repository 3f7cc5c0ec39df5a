package com.evtara.media.articles.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.hidden
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.isOverridingAlpha
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

@Composable
fun VMDIconButton(viewModel: VMDButtonViewModel<VMDImageContent>, modifier: Modifier = Modifier,
                  source: MutableInteractionSource = remember { MutableInteractionSource() }) {
    // Image content is drawn from its image resource.
    VMDIconButton(viewModel, modifier, source) { image ->
        Image(painter = painterResource(image.image), contentDescription = image.contentDescription)
    }
}

@Composable
fun <C: VMDContent> VMDIconButton(viewModel: VMDButtonViewModel<C>, modifier: Modifier = Modifier,
                                  source: MutableInteractionSource = remember { MutableInteractionSource() }, content: @Composable (C) -> Unit) {
    // The isHidden property is passed to observeAsState only when the modifier already overrides
    // alpha; otherwise the list stays empty.
    val vm: VMDButtonViewModel<C> by viewModel.observeAsState(if (modifier.isOverridingAlpha()) listOf(viewModel::isHidden) else emptyList())

    // onClick, enabled and content read the observed vm rather than viewModel, so the button
    // follows state changes.
    IconButton(
        onClick = vm.actionBlock,
        content = { content(vm.content) },
        modifier = modifier.hidden(vm.isHidden),
        enabled = vm.isEnabled,
        interactionSource = source
    )
}
