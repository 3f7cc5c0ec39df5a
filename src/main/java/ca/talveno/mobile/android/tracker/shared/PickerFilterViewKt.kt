package ca.talveno.mobile.android.tracker.shared

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.SportsOutlinedDropdownButton
import ca.talveno.mobile.android.common.composable.primaryOutlinedColors
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.components.vmd.SportsDropDownPicker
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDDropDownMenu
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDDropDownMenuItem
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

@Composable
fun PickerFilterView(dropDownViewModel: SportsDropDownPicker) {
    // Returning before any remember or observeAsState call means a picker that becomes hidden
    // drops its expanded state; when it shows again the menu starts closed.
    if (dropDownViewModel.isHidden) return

    // The three states are read through unchecked casts in the helpers below; a value of another
    // type throws ClassCastException during composition.
    val pickerState = dropDownViewModel.picker.observeAsState()
    val pickerTextState = dropDownViewModel.pickerText.observeAsState()
    val pickerIconState = dropDownViewModel.pickerIcon.observeAsState()

    // Expanded state is local to this composition, not held in the view model, so it is lost when
    // the composable leaves the tree.
    val expandedState = remember { mutableStateOf(false) }
    // The outer clickable only ever opens the menu, while the button's own onClick toggles it;
    // taps the button consumes never reach the outer handler.
    BoxWithConstraints(
        modifier = Modifier.clickable(
            onClick = { expand(expandedState) }
        )
    ) {
        SportsOutlinedDropdownButton(
            modifier = Modifier.fillMaxWidth().heightIn(max = 40.dp),
            colors = primaryOutlinedColors().run {
                copy(containerColor = SportsTheme.colors.primaryBackgroundColor)
            },
            elevation = ButtonDefaults.buttonElevation(),
            border = BorderStroke(
                width = 1.dp,
                color = SportsTheme.colors.quaternaryBorderColor
            ),
            contentPadding = PaddingValues(0.dp),
            onClick = { toggleExpanded(expandedState) }
        ) {
            // IntrinsicSize.Min height lets the FillHeight icon match the text row's height
            // instead of its own intrinsic size.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Weight 1 gives the label all space the icon leaves over, so long text is cut to
                // one line with an ellipsis rather than pushing the icon out.
                VMDText(
                    viewModel = pickerTextOf(pickerTextState),
                    modifier = Modifier.weight(1f),
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = SportsTheme.typography.primaryBold
                )
                // Flips the icon vertically while the menu is expanded
                val rotation = animateFloatAsState(
                    targetValue = if (isExpanded(expandedState)) -1f else 1f,
                    label = "ScaleAnimation"
                ).value
                // Scaling Y by -1 while expanded mirrors the icon vertically; the animation eases
                // between 1 and -1 and passes through 0, where the icon is briefly flat.
                VMDImage(
                    viewModel = pickerIconOf(pickerIconState),
                    modifier = Modifier.scale(1f, rotation),
                    contentScale = ContentScale.FillHeight,
                    colorFilter = ColorFilter.tint(SportsTheme.colors.tertiaryImageTintColor)
                )
            }
        }

        // The menu width is taken from the BoxWithConstraints max width so the dropdown matches
        // the button's width.
        VMDDropDownMenu(
            viewModel = pickerModelOf(pickerState),
            expanded = isExpanded(expandedState),
            onDismissRequest = { toggleExpandedFromButton(expandedState) },
            modifier = Modifier.background(SportsTheme.colors.primaryBackgroundColor)
                .width(width = this@BoxWithConstraints.maxWidth)
        ) { item, index ->
            VMDDropDownMenuItem(
                viewModel = pickerModelOf(pickerState),
                item = item,
                index = index,
                modifier = Modifier.heightIn(max = 36.dp),
                onClick = { toggleMenu(expandedState) },
                content = {
                    Text(
                        text = item.content.text,
                        style = SportsTheme.typography.alternateMedium,
                    )
                },
                colors = MenuDefaults.itemColors(textColor = SportsTheme.colors.primaryTextColor)
            )
        }
    }

}

/**
 * Casts the observed value; called for both the menu and each item, so every item reads the same
 * current picker.
 */
private fun pickerModelOf(state: State<*>): VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>> {
    return state.value as VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>>
}

private fun pickerTextOf(state: State<*>): VMDTextViewModel {
    return state.value as VMDTextViewModel
}

private fun pickerIconOf(state: State<*>): VMDImageViewModel {
    return state.value as VMDImageViewModel
}

private fun isExpanded(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}

private fun expand(state: MutableState<Boolean>) {
    setExpanded(state, true)
}

private fun toggleExpanded(state: MutableState<Boolean>) {
    setExpanded(state, !isExpanded(state))
}

private fun toggleExpandedFromButton(state: MutableState<Boolean>) {
    // Every close path (dismiss request, item click, button tap) inverts the flag rather than
    // setting false, so a close event arriving while already closed would reopen the menu.
    setExpanded(state, !state.value)
}

private fun toggleMenu(state: MutableState<Boolean>) {
    setExpanded(state, !state.value)
}
