package ca.talveno.mobile.android.watchhub.schedule.v2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.SportsOutlinedDropdownButton
import ca.talveno.mobile.android.common.composable.VMDIconButton
import ca.talveno.mobile.android.common.composable.primaryTextFieldColors
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.filter.WatchHubScheduleFilterViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDBasicTextField
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDDropDownMenu
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDDropDownMenuItem
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

@Composable
fun ScheduleFilterView(
    model: WatchHubScheduleFilterViewModel,
    modifier: Modifier = Modifier
) {
    // The state is observed once here and each child receives its own view model, so pickers and
    // search field recompose from the same snapshot.
    val state by model.observeAsState()
    // mergeDescendants groups the whole filter panel into one accessibility node for screen
    // readers.
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both pickers take weight 0.5f, so when both are shown they split the row evenly
            // after the 16.dp gap; if one is hidden the other still only claims its weighted
            // share.
            PickerFilterView(
                picker = state.sportsPicker,
                text = state.sportsPickerText,
                icon = state.sportsPickerIcon,
                modifier = Modifier.weight(0.5f)
            )

            PickerFilterView(
                picker = state.channelsPicker,
                text = state.channelsPickerText,
                icon = state.channelsPickerIcon,
                modifier = Modifier.weight(0.5f)
            )
        }

        SearchFilterView(
            textField = state.searchTextField,
            icon = state.searchTextFieldIcon,
            clearButton = state.searchTextFieldClearButton,
            data = state.searchTextFieldAccessibility
        )
    }
}

@Composable
private fun PickerFilterView(
    picker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>>,
    text: VMDTextViewModel,
    icon: VMDImageViewModel,
    modifier: Modifier = Modifier
) {
    // Returning before remember means a hidden picker keeps no expanded state, so a picker that
    // becomes visible again starts collapsed.
    if (picker.isHidden) return

    val isExpanded = remember { mutableStateOf(false) }

    // The outer clickable only ever opens the menu, while the inner Row's clickable toggles it; a
    // tap landing on the Row is handled by the Row, so tapping the button while open closes it.
    BoxWithConstraints(
        modifier = modifier.clickable(onClick = { isExpanded.value = true })
    ) {
        SportsOutlinedDropdownButton(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(
                1.dp,
                SportsTheme.colors.quinaryBorderColor
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .background(SportsTheme.colors.primaryBackgroundColor)
                    .clickable(
                        role = Role.DropdownList,
                        onClick = { isExpanded.value = !isExpanded.value }
                    )
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Flips the icon vertically while the menu is expanded
                val animation = animateFloatAsState(
                    targetValue = if (isExpanded.value) -1f else 1f,
                    label = "ScaleAnimation"
                )
                // The label takes all remaining width so the chevron icon stays pinned to the
                // trailing edge regardless of text length.
                VMDText(
                    Modifier.weight(1f),
                    text,
                    color = SportsTheme.colors.quaternaryTextColor,
                    fontSize = 12.sp,
                    style = SportsTheme.typography.primaryBold
                )
                VMDImage(
                    viewModel = icon,
                    contentScale = ContentScale.FillHeight,
                    colorFilter = ColorFilter.tint(SportsTheme.colors.tertiaryImageTintColor),
                    modifier = Modifier.scale(
                        scaleX = 1f,
                        scaleY = animation.value
                    )
                )
            }
        }
        // The menu width is the measured maxWidth of the enclosing BoxWithConstraints, so the
        // dropdown matches the button's width; this is why the box uses BoxWithConstraints rather
        // than a plain Box.
        VMDDropDownMenu(
            viewModel = picker,
            expanded = isExpanded.value,
            onDismissRequest = { isExpanded.value = !isExpanded.value },
            modifier = Modifier
                .background(SportsTheme.colors.secondaryBackgroundColor)
                .width(maxWidth)
        ) { item, index ->
            VMDDropDownMenuItem(
                viewModel = picker,
                item = item,
                index = index,
                onClick = { isExpanded.value = !isExpanded.value }
            ) {
                // Assumes every picker item's content is a VMDTextContent; any other content type
                // throws a ClassCastException here.
                Text(
                    text = item.content.text,
                    color = SportsTheme.colors.primaryTextColor,
                    style = SportsTheme.typography.alternateMedium
                )
            }
        }
    }
}

@Composable
private fun SearchFilterView(
    textField: VMDTextFieldViewModel,
    icon: VMDImageViewModel,
    clearButton: VMDButtonViewModel<VMDImageContent>,
    data: AccessibilityViewData
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                border = BorderStroke(
                    1.dp,
                    SportsTheme.colors.quinaryBorderColor
                ),
                shape = RoundedCornerShape(SportsTheme.dimensions.buttonCornerRadius)
            )
            .background(SportsTheme.colors.primaryBackgroundColor)
            .padding(horizontal = 8.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        VMDImage(
            viewModel = icon,
            colorFilter = ColorFilter.tint(SportsTheme.colors.quinaryImageTintColor),
            modifier = Modifier.size(16.dp)
        )
        // Selection handle and highlight both use the brand red only inside this field; other text
        // fields keep the theme's selection colors.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = SportsTheme.colors.brandRedTextColor,
                backgroundColor = SportsTheme.colors.brandRedTextColor
            )
        ) {
            VMDBasicTextField(
                viewModel = textField,
                modifier = Modifier
                    .weight(1f)
                    .semantics(mergeDescendants = true) { contentDescription = data.label ?: "" },
                textStyle = SportsTheme.typography.primaryBold.copy(
                    color = SportsTheme.colors.primaryTextColor
                ),
                placeholderTextStyle = SportsTheme.typography.primaryBold,
                singleLine = true,
                cursorBrush = SolidColor(SportsTheme.colors.brandRedTextColor),
                colors = primaryTextFieldColors(),
                contentPadding = PaddingValues(0.dp)
            )
        }
        // The clear button is fixed at 16.dp to match the search icon on the leading side, keeping
        // the field visually balanced.
        VMDIconButton(
            viewModel = clearButton,
            modifier = Modifier.size(16.dp)
        )
    }
}
