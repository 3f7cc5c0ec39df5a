package ca.talveno.mobile.android.ui.material3

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ca.talveno.mobile.android.ui.SportsTheme

/**
 * Builds text field colors from the current SportsTheme palette, so it must be called inside
 * composition; every color not set here keeps the Material 3 default.
 */
@Composable
fun SportsTextFieldDefaultsColors(): TextFieldColors {
    return with(SportsTheme.colors) {
        // Transparent containers let the field show the surface behind it, leaving the indicator
        // line as the only visible field edge.
        TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            cursorColor = primaryTextColor,
            selectionColors = TextSelectionColors(
                handleColor = brandRedTextColor,
                backgroundColor = brandRedTextColor,
            ),
            focusedIndicatorColor = primaryTextColor,
            unfocusedIndicatorColor = tertiaryBorderColor,
            disabledIndicatorColor = tertiaryBorderColor
        )
    }
}
