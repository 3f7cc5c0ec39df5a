package com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

/** A drop down menu with one entry for each element of the picker. */
@Composable
fun <E : VMDPickerItemViewModel> VMDDropDownMenu(
    viewModel: VMDPickerViewModel<E>,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.(item: E, index: Int) -> Unit,
) {
    // Elements come from the observed state, so the menu follows changes to the picker's list.
    val pickerViewModel by viewModel.observeAsState()
    DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, modifier = modifier) {
        // Each entry gets its index in the current elements list. VMDDropDownMenuItem writes that
        // index back as selectedIndex.
        pickerViewModel.elements.forEachIndexed { index, item -> content(item, index) }
    }
}

/** A menu entry that selects item in the picker, then calls onClick. */
@JvmName("VMDDropDownMenuItemOf")
@Composable
fun <E : VMDPickerItemViewModel> VMDDropDownMenuItem(
    viewModel: VMDPickerViewModel<E>,
    item: E,
    index: Int,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    content: @Composable RowScope.(item: E) -> Unit,
) {
    // The material3 item takes its content as a text slot. The Row gives content the RowScope its
    // signature promises. selectedIndex is set before onClick runs.
    DropdownMenuItem(text = { Row { content(item) } }, onClick = { viewModel.selectedIndex = index; onClick() }, modifier = modifier)
}

/**
 * Receiver form of the function above, with the same selection order.
 */
@Composable
fun <E : VMDPickerItemViewModel> VMDPickerViewModel<E>.VMDDropDownMenuItem(
    item: E,
    index: Int,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    content: @Composable RowScope.(item: E) -> Unit,
) = VMDDropDownMenuItem(this, item, index, onClick, modifier, content)

/** A menu entry that selects item in the picker, then calls onClick, drawn with the given item colors. */
@Composable
fun <E : VMDPickerItemViewModel> VMDDropDownMenuItem(
    viewModel: VMDPickerViewModel<E>,
    item: E,
    index: Int,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    colors: MenuItemColors,
    content: @Composable RowScope.(item: E) -> Unit,
) {
    // Same as the entry above, with explicit item colors. colors has no default, so omitting it
    // resolves to the other overload.
    DropdownMenuItem(text = { Row { content(item) } }, onClick = { viewModel.selectedIndex = index; onClick() }, modifier = modifier, colors = colors)
}
