package ca.talveno.mobile.android.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.common.composable.primaryFilledColors
import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.components.pilot.content.SelectedTextContent
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.ui.extensions.clearAndSetAccessibility

@Composable
fun <R> SportsRadioButtonGroup(
    buttons: List<R>,
    button: @Composable (R) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    // selectableGroup marks the row as one selection group for accessibility, so the buttons
    // supplied by the caller should be selectable items for services to announce them as a set.
    LazyRow(
        modifier = modifier.selectableGroup(),
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Items are keyed by position only, so reordering the list can reuse another item's state.
        items(buttons) { item ->
            button(item)
        }
    }
}

@Composable
fun SportsSelectableButton(
    button: PilotButton<SelectedTextContent>,
    modifier: Modifier = Modifier
) {
    // Both flows are collected here, so any new content or enabled state from the button
    // recomposes this composable; isSelected drives container, border and text colours together.
    val selectedTextContent by button.content.collectAsState()
    val isEnabled by button.isEnabled.collectAsState()
    val onClick = button.action

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        shape = RoundedCornerShape(8.dp),
        colors = primaryFilledColors().copy(
            containerColor = when (selectedTextContent.isSelected) {
                // When selected, the container and the border both use brandRedColor, so the
                // border blends into the fill. When unselected, the border uses primaryBorderColor
                // and outlines the secondary background.
                true -> SportsTheme.colors.brandRedColor
                else -> SportsTheme.colors.secondaryBackgroundColor
            }
        ),
        border = BorderStroke(
            width = 1.dp,
            color = when (selectedTextContent.isSelected) {
                true -> SportsTheme.colors.brandRedColor
                else -> SportsTheme.colors.primaryBorderColor
            }
        ),
        contentPadding = PaddingValues(8.dp)
    ) {
        Text(
            text = selectedTextContent.text,
            color = when (selectedTextContent.isSelected) {
                true -> SportsTheme.colors.quaternaryTextColor
                else -> SportsTheme.colors.primaryTextColor
            },
            style = SportsTheme.typography.primaryBold.copy(
                fontSize = 14.sp
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier.clearAndSetAccessibility(selectedTextContent.accessibility)
        )
    }
}

@PreviewSmallLarge
@Composable
fun SportsSelectableButtonPreview() {
    // The preview body is empty, so it renders only the theme wrapper and no button.
    SportsPreview {
    }
}
