package ca.talveno.mobile.android.ui.components

import ca.talveno.mobile.android.preview.previewI18N
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme
import ca.talveno.mobile.android.ui.material3.SportsTextFieldDefaultsColors

import com.evtara.media.sdk.viewmodel.components.pilot.SearchTextField
import com.dralanor.pilot.components.ui.material3.PilotTextField
import com.dralanor.pilot.components.ui.pilotImageResourcePainter

import androidx.compose.runtime.collectAsState

/**
 * Search field styled with the Sports theme, reporting focus to searchTextField and showing a
 * clear button only while one is emitted.
 */
@Composable
fun SportsSearchTextField(
    searchTextField: SearchTextField,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Focus is read from the same interactionSource handed to PilotTextField, so a caller-supplied
    // source keeps both in step.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Remembered so the requester attached to the field stays the one the search icon calls across
    // recompositions.
    val focusRequester = remember { FocusRequester() }

    // Keyed on isFocused, so the view model is told on every focus change, and once with false on
    // first composition.
    LaunchedEffect(isFocused) {
        searchTextField.onFocusChange(isFocused)
    }
    // May be null when no software keyboard controller is available, hence the safe call in
    // onSearch.
    val keyboardController = LocalSoftwareKeyboardController.current
    PilotTextField(
        textField = searchTextField.textField,
        modifier = modifier.focusRequester(focusRequester),
        textStyle = SportsTheme.typography.primary.copy(color = SportsTheme.colors.primaryTextColor),
        placeholderStyle = SportsTheme.typography.primary.copy(color = SportsTheme.colors.primaryTextColor.copy(alpha = 0.8f)),
        leadingIcon = {
            Image(
                painter = pilotImageResourcePainter(searchTextField.searchIcon.imageResource),
                contentDescription = searchTextField.searchIcon.contentDescription,
                colorFilter = ColorFilter.tint(SportsTheme.colors.primaryTextColor.copy(alpha = 0.8f)),
                modifier = Modifier.clickable {
                    // Tapping the search icon focuses the field when it isn't focused yet
                    if (!isFocused) focusRequester.requestFocus()
                }
            )
        },
        trailingIcon = {
            val clearButton by searchTextField.clearButton.collectAsState()
            clearButton?.let { button ->
                IconButton(onClick = button.action) {
                    // The button content must be a PilotLocalImageContent; any other content type
                    // throws a ClassCastException here.
                    val content =
                        button.content.collectAsState().value
                    Icon(
                        pilotImageResourcePainter(content.imageResource),
                        content.contentDescription,
                        tint = SportsTheme.colors.primaryTextColor.copy(alpha = 0.8f)
                    )
                }
            }
        },
        colors = SportsTextFieldDefaultsColors(),
        interactionSource = interactionSource,
        singleLine = true,
        keyboardActions = KeyboardActions(
            onSearch = {
                keyboardController?.hide()
            }
        ),
        shape = RoundedCornerShape(8.dp)
    )
}

@PreviewSmallLarge
@Composable
fun SportsSearchTextFieldPreview() {
    SportsPreview {
        SportsSearchTextField(
            searchTextField = SearchTextField(
                textFlow = MutableStateFlow(""),
                placeholderText = "Search for something...",
                i18N = previewI18N,
                coroutineScope = rememberCoroutineScope()
            )
        )
    }
}
