package ca.talveno.mobile.android.nativewidget.news.configuration

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.composable.primaryTextFieldColors
import ca.talveno.mobile.android.ui.SportsTheme

/**
 * Single-line search field whose text lives in the caller-owned state, so the caller reads the
 * query straight from it. teamOnly only picks the placeholder wording. The same interaction source
 * goes to both the field and the decoration box, so their focus-dependent colors stay in step.
 */
@Composable
fun NWSearchBar(
    state: MutableState<TextFieldValue>,
    teamOnly: Boolean,
    source: MutableInteractionSource = remember { MutableInteractionSource() }
) {

    // Merged over primaryBold, so only the color changes and the font settings come from the
    // typography.
    val textStyle = TextStyle(
        color = SportsTheme.colors.primaryTextColor,
    )
    // Only this field's selection handles and highlight use the brand red; text selection
    // elsewhere keeps the colors it already has.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = SportsTheme.colors.brandRedTextColor,
            backgroundColor = SportsTheme.colors.brandRedTextColor
        )
    ) {
    // Modifier order sets the spacing: the first 16dp padding sits outside the rounded background
    // and border, and the final 8dp/6dp padding sits inside them around the text. DecorationBox is
    // given zero contentPadding below, so the modifier's inner padding is the only space between
    // the border and the text.
    BasicTextField(
        value = state.value,
        onValueChange = { state.value = it },
        singleLine = true,
        textStyle = SportsTheme.typography.primaryBold.merge(textStyle),
        interactionSource = source,
        cursorBrush = SolidColor(SportsTheme.colors.brandRedColor),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(
                SportsTheme.colors.primaryBackgroundColor,
                RoundedCornerShape(10.dp)
            )
            .border(
                BorderStroke(1.dp, SportsTheme.colors.secondaryBorderColor),
                RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 8.dp, vertical = 6.dp),
        decorationBox = { innerTextField ->
            val colors = primaryTextFieldColors()
            TextFieldDefaults.DecorationBox(
                value = state.value.text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = source,
                isError = false,
                placeholder = { val placeholderText = if (teamOnly)
                    stringResource(R.string.news_widget_configuration_search_team_placeholder)
                else
                    stringResource(R.string.news_widget_configuration_search_team_and_league_placeholder)
                    Text(
                        placeholderText,
                        color = SportsTheme.colors.secondaryTextColor,
                        style = SportsTheme.typography.primaryBold
                    )
                },
                leadingIcon = {
                },
                trailingIcon = {
                    // Clear button, shown only while there is text to clear
                    if (state.value.text.isNotEmpty()) {
                        // Assigning a fresh TextFieldValue resets the selection and any
                        // composition along with the text, leaving the cursor at offset 0. Once
                        // the text is empty, the button is removed on the next recomposition.
                        IconButton(
                            onClick = { state.value = TextFieldValue("") },
                            modifier = Modifier.size(20.dp)
                        ) {
                        }
                    }
                },
                colors = colors,
                contentPadding = PaddingValues(0.dp)
            )
        }
    )
    }
}
