package ca.talveno.mobile.android.debug.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.declarativeviewmodel.components.VMDSportsPickerViewModel
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

/**
 * Dropdown that lists every picker element and marks the chosen one by writing its index to the
 * model.
 */
@Composable
fun DebugDropdown(model: VMDSportsPickerViewModel?, i18n: I18N = DefaultI18N()) {
    // Nothing is shown until a picker model is available
    val viewModel = model?.observeAsState() ?: return
    // The label shows the element at selectedIndex, so selectedIndex must be a valid index into
    // elements; an empty list or an out-of-range index throws here.
    val currentModel = viewModel.value.elements[viewModel.value.selectedIndex]
    // Menu open state lives only in this composition and starts closed; it is not part of the view
    // model.
    val showMenu = remember { mutableStateOf(false) }

    Box {
        // Tapping the row toggles the menu, so a second tap closes it as well as opening it.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickable { showMenu.value = !showMenu.value }
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .background(SportsTheme.colors.secondaryBackgroundColor)) {
            Text(text = currentModel.value,
                color = SportsTheme.colors.primaryTextColor,
                fontSize = 14.sp
            )
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = i18n.get(KWordTranslation.DROPDOWN_ICON_DESCRIPTION),
                modifier = Modifier
                    .offset(x = 6.dp, y = 0.dp),
                tint = SportsTheme.colors.primaryTextColor
            )
            // The menu is declared inside the row, and its expanded flag alone decides whether it
            // shows.
            DropdownMenu(
                expanded = showMenu.value,
                modifier=Modifier,
                onDismissRequest = { showMenu.value = false },
                containerColor = SportsTheme.colors.secondaryBackgroundColor
            ) {
                viewModel.value.elements.forEachIndexed { index, model ->
                    DropdownMenuItem(
                        text = {
                            Text(model.value,
                                style = SportsTheme.typography.alternateMedium,
                                color = SportsTheme.colors.primaryTextColor
                            )
                        },
                        onClick = {
                            showMenu.value = false
                            viewModel.value.selectedIndex = index
                        }
                    )
                }
            }
        }
    }
}
