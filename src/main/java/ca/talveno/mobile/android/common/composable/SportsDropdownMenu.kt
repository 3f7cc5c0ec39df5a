package ca.talveno.mobile.android.common.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.ui.SportsTheme
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.components.ui.pilotImageResourcePainter

/**
 * Documents a read-only picker: the field shows selectedItem as given, and only onItemSelected
 * reports a choice, so the caller must update selectedItem for the change to appear.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SportsDropdownMenu(items: List<String>, selectedItem: String, onItemSelected: (String) -> Unit, dropDownIcon: PilotLocalImageContent) {
    // With no items there is nothing to pick, so the whole control is omitted rather than showing
    // an anchor that opens an empty menu.
    if (items.isEmpty()) return

    // Track the expanded state of the dropdown menu
    var expanded by remember { mutableStateOf(false) }

    // Create a box where the dropdown will be anchored
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 48.dp)
            .padding(horizontal = 16.dp)
    ) {
        // ExposedDropdownMenuBox anchoring the text field and the menu
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
        ) {
            // Reuses the indicator slots of the standard dropdown colors for the outline, so the
            // border keeps one color whether or not the field has focus.
            val colors = ExposedDropdownMenuDefaults.textFieldColors(focusedTextColor = SportsTheme.colors.primaryTextColor,
                unfocusedTextColor = SportsTheme.colors.primaryTextColor,
                focusedContainerColor = SportsTheme.colors.primaryBackgroundColor,
                unfocusedContainerColor = SportsTheme.colors.primaryBackgroundColor,
                focusedIndicatorColor = SportsTheme.colors.quaternaryBorderColor,
                unfocusedIndicatorColor = SportsTheme.colors.quaternaryBorderColor)
            // OutlinedTextField that shows the currently selected item
            OutlinedTextField(
                value = selectedItem,
                onValueChange = {}, // Text field is read-only, so no value changes here
                readOnly = true, // Disable editing
                modifier = Modifier
                    .menuAnchor(MenuAnchorType.PrimaryNotEditable, true)
                    .fillMaxWidth(),
                textStyle = SportsTheme.typography.alternateMedium.copy(fontSize = 12.sp),
                singleLine = true,
                shape = RoundedCornerShape(4.dp),
                colors = colors,
                trailingIcon = {
                    val rotation by animateFloatAsState(
                        if (expanded) -1f else 1f,
                        label = "",
                    )
                    Icon(
                        // Flip the icon vertically based on whether the dropdown is expanded or not
                        modifier = Modifier.scale(1f, rotation),
                        painter = pilotImageResourcePainter(dropDownIcon.imageResource),
                        contentDescription = null,
                        tint = SportsTheme.colors.tertiaryImageTintColor
                    )
                },
            )

            // ExposedDropdownMenu that displays the list of items when expanded
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SportsTheme.colors.primaryBackgroundColor)
            ) {
                // Iterate over each item in the list and display it in the dropdown menu
                items.forEach { item ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = item,
                                color = SportsTheme.colors.primaryTextColor,
                                fontSize = 12.sp,
                                style = SportsTheme.typography.alternateMedium
                            )
                        }, // Display the item text

                        onClick = {
                            onItemSelected(item) // Update the selected item
                            expanded =
                                false // Collapse the dropdown menu after an item is selected
                        },
                        modifier = Modifier.padding(horizontal = 8.dp)
                    )
                }
            }
        }
    }
}
