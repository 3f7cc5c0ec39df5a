package ca.talveno.mobile.android.common.composable

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.ui.SportsTheme

import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.hidden
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.isOverridingAlpha
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

@Composable
fun CheckboxWithLabel(
    modifier: Modifier = Modifier,
    checkboxModifier: Modifier = Modifier,
    viewModel: VMDToggleViewModel<VMDTextContent>,
    colors: CheckboxColors,
    textColor: Color = SportsTheme.colors.primaryTextColor,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {

    // When the caller's modifier sets its own alpha, only isHidden is observed for that override;
    // otherwise the empty list is passed to observeAsState.
    val state =
        viewModel.observeAsState(
            if (modifier.isOverridingAlpha())
                listOf(viewModel::isHidden) else listOf()
        )
    val status = state.value
    // hidden is applied before the caller's modifier so the caller's modifiers come after it in
    // the chain.
    val finalModifier: Modifier = Modifier
        .hidden(status.isHidden)
        .then(modifier)
    // The whole row is the toggle target, so tapping the label flips the value too, and it is
    // announced as a checkbox.
    Row(
        modifier = finalModifier
            .toggleable(
                value = status.isOn,
                enabled = status.isEnabled,
                onValueChange = remember(viewModel, {
                    { viewModel.onValueChange(it) }
                }),
                role = Role.Checkbox
            ), verticalAlignment = Alignment.CenterVertically, horizontalArrangement =
        Arrangement.spacedBy(
            12.dp
        )
    ) {
        // onCheckedChange is null so the checkbox itself takes no clicks; toggling goes only
        // through the row, avoiding a second handler.
        Checkbox(
            checked = status.isOn,
            onCheckedChange = null,
            modifier = checkboxModifier,
            enabled = status.isEnabled,
            colors = colors,
            interactionSource = interactionSource
        )
        Text(
            text = status.label.text,
            color = textColor,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        )
    }
}
