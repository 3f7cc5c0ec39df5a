package com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.vmdModifier
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/** A checkbox setting the toggle's isOn, followed by its label (by default the label text). */
@Suppress("UNCHECKED_CAST")
@Composable
fun <C : VMDContent> VMDCheckbox(
    viewModel: VMDToggleViewModel<C>,
    modifier: Modifier = Modifier,
    colors: CheckboxColors = CheckboxDefaults.colors(),
    label: @Composable RowScope.(label: C) -> Unit = ComposableSingletonsVMDCheckbox.textContentLabel as @Composable RowScope.(C) -> Unit,
) {
    // Reading the state here recomposes the checkbox whenever the toggle view model changes.
    val toggleViewModel by viewModel.observeAsState()
    Row(modifier.vmdModifier(toggleViewModel), verticalAlignment = Alignment.CenterVertically) {
        // The checkbox shows the observed isOn, while a tap goes to onValueChange with the new
        // checked state.
        Checkbox(checked = toggleViewModel.isOn, onCheckedChange = viewModel::onValueChange, enabled = toggleViewModel.isEnabled, colors = colors)
        // The default label renders text content, so other content types need their own label.
        label(toggleViewModel.label)
    }
}
