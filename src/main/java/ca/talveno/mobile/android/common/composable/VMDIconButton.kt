package ca.talveno.mobile.android.common.composable

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.hidden
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.isOverridingAlpha
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import androidx.compose.foundation.Image

@Composable
fun <C : VMDContent> VMDIconButton(
    modifier: Modifier = Modifier,
    viewModel: VMDButtonViewModel<C>,
    source: MutableInteractionSource? = remember { MutableInteractionSource() },
    content: @Composable C.() -> Unit
) {
    // isHidden is left out of observation when the modifier already overrides alpha
    val keysToObserve = if (modifier.isOverridingAlpha()) listOf(viewModel::isHidden) else emptyList()
    // The key list holds isHidden only when the modifier overrides alpha, and is empty otherwise.
    val vm = viewModel.observeAsState(keysToObserve)
    // Hiding is applied through the modifier from the observed state, so it follows isHidden on
    // each recomposition.
    val module = modifier.hidden(vm.value.isHidden)

    // Clicks run actionBlock only while isEnabled holds, and the content lambda runs with the view
    // model's content as receiver.
    IconButton(onClick = vm.value.actionBlock, modifier = module, enabled = vm.value.isEnabled, interactionSource = source, content = { vm.value.content.content() })
}

/**
 * An icon button drawing its image content: the content's image resource, described by its
 * content description.
 */
@Composable
fun VMDIconButton(
    modifier: Modifier = Modifier,
    viewModel: VMDButtonViewModel<VMDImageContent>,
    source: MutableInteractionSource? = remember { MutableInteractionSource() },
) {
    VMDIconButton(modifier, viewModel, source) {
        Image(painter = painterResource(image), contentDescription = contentDescription)
    }
}
