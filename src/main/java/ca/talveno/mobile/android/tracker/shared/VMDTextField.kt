package ca.talveno.mobile.android.tracker.shared

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.common.composable.VMDIconButton
import ca.talveno.mobile.android.common.composable.primaryTextFieldColors
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.components.vmd.SportsTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDBasicTextField
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel

@Composable
fun VMDTextField(model: SportsTextFieldViewModel) {
    // A hidden field emits nothing at all, so it takes no space in the parent layout and observes
    // no state.
    if (model.isHidden) {
        return
    }

    // All three states are observed before the Row so each recomposes this field when its view
    // model changes.
    val observableModel = model.textField.observeAsState()
    val iconState = model.textFieldIcon.observeAsState()
    val clearState = model.clearButton.observeAsState()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                BorderStroke(1.dp, SportsTheme.colors.quaternaryBorderColor),
                RoundedCornerShape(SportsTheme.dimensions.buttonCornerRadius)
            )
            .background(SportsTheme.colors.primaryBackgroundColor)
            .padding(horizontal = 8.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The icon sits at a fixed 16dp and is tinted, so its own colors are replaced by the theme
        // tint.
        VMDImage(
            viewModel = unwrapTextFieldIconModel(iconState),
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(SportsTheme.colors.senaryImageTintColor)
        )

        // Selection handles and highlight use the brand red, matching the cursor brush below.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = SportsTheme.colors.brandRedTextColor,
                backgroundColor = SportsTheme.colors.brandRedTextColor
            )
        ) {
            // weight(1f) lets the text take all width left after the icon and clear button;
            // contentPadding of zero keeps the row padding as the only inset.
            VMDBasicTextField(
                unwrapTextFieldModel(observableModel),
                modifier = Modifier
                    .weight(1f),
                textStyle = SportsTheme.typography.primaryBold.copy(color = SportsTheme.colors.primaryTextColor),
                placeholderTextStyle = SportsTheme.typography.primaryBold,
                colors = primaryTextFieldColors(),
                singleLine = true,
                cursorBrush = SolidColor(SportsTheme.colors.brandRedTextColor),
                contentPadding = PaddingValues(0.dp)
            )
        }

        // The trailing lambda is empty, so any tap handling comes from the button view model.
        VMDIconButton(
            modifier = Modifier
                .size(16.dp),
            viewModel = unwrapClearButtonModel(clearState)
        ) { }
    }

}

/**
 * The cast throws ClassCastException if the observed value is not a VMDTextFieldViewModel, so the
 * state passed here must come from model.textField.
 */
private fun unwrapTextFieldModel(state: State<*>): VMDTextFieldViewModel =
    state.value as VMDTextFieldViewModel

private fun unwrapTextFieldIconModel(state: State<*>): VMDImageViewModel =
    state.value as VMDImageViewModel

private fun unwrapClearButtonModel(state: State<*>): VMDButtonViewModel<VMDImageContent> =
    state.value as VMDButtonViewModel<VMDImageContent>
