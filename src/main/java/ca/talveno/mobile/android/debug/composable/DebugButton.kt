package ca.talveno.mobile.android.debug.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.toIntColor
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.declarativeviewmodel.properties.ColoredTextContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDButton

/**
 * Draws a full-height debug button whose background comes from the content's own color, or draws
 * nothing when the model is null or hidden.
 */
@Composable
fun DebugButton(
    model: VMDButtonViewModel<ColoredTextContent>?,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(SportsTheme.dimensions.buttonCornerRadius),
    fillFraction: Float = 1f,
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    borderBrushAlpha: Float = 1f
) {
    // A null model returns before any state is observed, so nothing is composed for it.
    val viewModel = model?.observeAsState() ?: return
    // The hidden flag is observed as its own state, so a change to it alone recomposes this
    // button.
    val isHidden = unwrapViewModel(viewModel).observeAsState(unwrapViewModel(viewModel)::isHidden)
    // A hidden button returns early and takes up no space in the layout.
    if(unwrapIsHidden(isHidden)) return
    VMDButton(
        viewModel = unwrapViewModel(viewModel),
        modifier = modifier
            .fillMaxWidth(fillFraction)
            .height(dimensionResource(id = R.dimen.button_height)),
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = Color(unwrapViewModel(viewModel).content.color.toIntColor())),
        elevation = elevation,
        border = BorderStroke(1.dp, SportsTheme.colors.tertiaryBorderColor.copy(alpha = borderBrushAlpha)),
        contentPadding = PaddingValues(16.dp, 0.dp)
    ) { content ->
        Text(text = content.text)
    }
}

/**
 * Always reads the current value, so each call sees the latest observed view model.
 */
private fun unwrapViewModel(viewModel: State<VMDButtonViewModel<ColoredTextContent>>) = viewModel.value

private fun unwrapIsHidden(isHidden: State<Boolean>) = isHidden.value
