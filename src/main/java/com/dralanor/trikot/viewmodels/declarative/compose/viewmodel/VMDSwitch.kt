package com.dralanor.trikot.viewmodels.declarative.compose.viewmodel

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.vmdModifier
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

/** The toggle's label, then a switch at the end of the row that sets isOn. */
@Composable
fun <C : VMDContent> VMDSwitch(
    viewModel: VMDToggleViewModel<C>,
    modifier: Modifier = Modifier,
    colors: SwitchColors = SwitchDefaults.colors(),
    label: @Composable RowScope.(label: C) -> Unit,
) {
    val toggleViewModel by viewModel.observeAsState()
    // vmdModifier is given the observed state, so modifiers derived from it follow each update.
    Row(modifier.vmdModifier(toggleViewModel), verticalAlignment = Alignment.CenterVertically) {
        label(toggleViewModel.label)
        // The weighted spacer takes all the remaining width and pushes the switch to the row's
        // end, whatever the label's size.
        Spacer(Modifier.weight(1f))
        // Changes go to viewModel itself. The checked state shown here only moves once the
        // observed isOn changes.
        Switch(checked = toggleViewModel.isOn, onCheckedChange = viewModel::onValueChange, enabled = toggleViewModel.isEnabled, colors = colors)
    }
}
