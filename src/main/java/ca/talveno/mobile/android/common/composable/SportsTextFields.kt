package ca.talveno.mobile.android.common.composable

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ca.talveno.mobile.android.ui.SportsTheme

/**
 * Transparent containers and indicators in both focused and unfocused states leave the field
 * without a fill or underline; only the disabled state shows an indicator line.
 */
@Composable
fun primaryTextFieldColors(): TextFieldColors = TextFieldDefaults.colors(
    focusedTextColor = SportsTheme.colors.primaryTextColor,
    unfocusedTextColor = SportsTheme.colors.secondaryTextColor,
    disabledTextColor = SportsTheme.colors.primaryTextColor.copy(alpha = 0.38f),
    focusedContainerColor = Color.Transparent,
    unfocusedContainerColor = Color.Transparent,
    disabledContainerColor = Color.Transparent,
    cursorColor = SportsTheme.colors.primaryTextColor,
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent,
    disabledIndicatorColor = SportsTheme.colors.primaryTextColor,
    focusedPlaceholderColor = SportsTheme.colors.primaryTextColor.copy(alpha = 0.6f),
    unfocusedPlaceholderColor = SportsTheme.colors.primaryTextColor.copy(alpha = 0.6f),
    disabledPlaceholderColor = SportsTheme.colors.primaryTextColor.copy(alpha = 0.38f),
)

/**
 * Same layout as primaryTextFieldColors but every colour comes from the secondary text colour, so
 * focus does not change the text colour.
 */
@Composable
fun secondaryTextFieldColors(): TextFieldColors = TextFieldDefaults.colors(
    focusedTextColor = SportsTheme.colors.secondaryTextColor,
    unfocusedTextColor = SportsTheme.colors.secondaryTextColor,
    disabledTextColor = SportsTheme.colors.secondaryTextColor.copy(alpha = 0.38f),
    focusedContainerColor = Color.Transparent,
    unfocusedContainerColor = Color.Transparent,
    disabledContainerColor = Color.Transparent,
    cursorColor = SportsTheme.colors.secondaryTextColor,
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent,
    disabledIndicatorColor = SportsTheme.colors.secondaryTextColor,
    focusedPlaceholderColor = SportsTheme.colors.secondaryTextColor.copy(alpha = 0.6f),
    unfocusedPlaceholderColor = SportsTheme.colors.secondaryTextColor.copy(alpha = 0.6f),
    disabledPlaceholderColor = SportsTheme.colors.secondaryTextColor.copy(alpha = 0.38f),
)
