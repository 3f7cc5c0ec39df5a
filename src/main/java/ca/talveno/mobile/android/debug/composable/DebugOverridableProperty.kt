package ca.talveno.mobile.android.debug.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.common.composable.secondaryTextFieldColors
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.declarativeviewmodel.debug.OverridePropertyListItemTextFieldViewModel
import com.evtara.media.sdk.declarativeviewmodel.debug.OverridePropertyListItemToggleViewModel
import com.evtara.media.sdk.declarativeviewmodel.debug.OverridePropertyListItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDDropDownMenuItem
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDCheckbox
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDDropDownMenu
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDTextField

@Composable
fun DebugOverridableProperty(viewModel: OverridePropertyListItemViewModel) {
    // Holds the open state of the picker menu. It is remembered for this item's composition, and
    // only the text field branch reads or writes it.
    var expanded by remember { mutableStateOf(false) }
    // A 12dp gap separates the label from the checkbox. Text field rows sit flush under their
    // label.
    Column(verticalArrangement = Arrangement.spacedBy(if (viewModel.value is VMDToggleViewModel<*>) 12.dp else 0.dp)) {
        DebugLabel(viewModel.label)
        // The `when` is a statement, so a value of any other subtype shows only the label.
        when (val value = viewModel.value) {
            is OverridePropertyListItemTextFieldViewModel -> Row(modifier = Modifier.fillMaxWidth()) {
                // Weight 1f gives the field all the row width left after the fixed 48dp picker
                // box.
                VMDTextField(
                    viewModel = value,
                    modifier = Modifier.weight(1f),
                    colors = secondaryTextFieldColors(),
                    singleLine = true,
                )
                // The 48dp square is the tap target for the picker icon. Each tap toggles the
                // menu.
                Box(modifier = Modifier
                    .size(48.dp)
                    .clickable(role = Role.Button) {
                        expanded = !expanded
                    }
                ) {
                    // The icon is centred and tinted with the theme colour, so its own colours are
                    // replaced.
                    VMDImage(
                        viewModel = value.image,
                        modifier = Modifier.align(Alignment.Center),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(SportsTheme.colors.senaryImageTintColor)
                    )
                    // The menu sits inside the 48dp box, so it opens anchored to the picker icon
                    // rather than to the text field. Dismissal and item clicks both flip
                    // `expanded`. They only fire while the menu is shown, so flipping always
                    // closes it.
                    VMDDropDownMenu(
                        viewModel = value.picker,
                        expanded = expanded,
                        onDismissRequest = { expanded = !expanded },
                        modifier = Modifier.background(SportsTheme.colors.secondaryBackgroundColor)
                    ) { item, index ->
                        VMDDropDownMenuItem(
                            viewModel = value.picker,
                            item = item,
                            index = index,
                            onClick = {
                                expanded = !expanded
                            },
                        ) { pickerItem ->
                            Text(text = pickerItem.content.text)
                        }
                    }
                }
            }
            is OverridePropertyListItemToggleViewModel -> VMDCheckbox(
                viewModel = value,
                colors = CheckboxDefaults.colors(
                    checkedColor = SportsTheme.colors.brandRedColor,
                    uncheckedColor = SportsTheme.colors.brandRedColor
                )
            )
        }
    }
}
