package ca.talveno.mobile.android.common.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.ui.SportsTheme

import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

@Composable
fun SportsButtonTextContent(
    content: VMDTextContent,
    fontSize: TextUnit = 15.sp,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE
) {
    // The given fontSize becomes the range for FontSizeRange; the text shrinks from there when it
    // would overflow maxLines. With the default Int.MAX_VALUE the text wraps freely and the size
    // holds at 15.sp.
    AutosizeText(
        content.text,
        FontSizeRange(fontSize),
        style = SportsTheme.typography.alternateCondensedBold,
        textAlign = align,
        maxLines = maxLines
    )
}

/**
 * Despite the name, the outline comes only from border, which defaults to null; callers must pass
 * a BorderStroke to draw one. The default interactionSource is remembered per call site so pressed
 * state survives recomposition.
 */
@Composable
fun SportsOutlinedDropdownButton(
    modifier: Modifier = Modifier,
    colors: ButtonColors = primaryOutlinedColors(),
    elevation: ButtonElevation = ButtonDefaults.elevatedButtonElevation(),
    shape: Shape = RoundedCornerShape(SportsTheme.dimensions.buttonCornerRadius),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit = { },
    content: @Composable () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier.semantics(mergeDescendants = true) { role = Role.DropdownList },
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        content()
    }
}

@Composable
fun fanduelFilledColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = SportsTheme.colors.fanDuelPrimaryColor,
    contentColor = SportsTheme.colors.quaternaryTextColor
)

/**
 * Content keeps the same color when disabled; only the container changes, to disabledButtonColor.
 */
@Composable
fun primaryFilledColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = SportsTheme.colors.brandRedColor,
    contentColor = SportsTheme.colors.quaternaryTextColor,
    disabledContainerColor = SportsTheme.colors.disabledButtonColor,
    disabledContentColor = SportsTheme.colors.quaternaryTextColor
)

/**
 * Disabled content falls back to the tertiary text color so a disabled outlined button reads as
 * inactive.
 */
@Composable
fun primaryOutlinedColors(): ButtonColors = ButtonDefaults.outlinedButtonColors(
    containerColor = Color.Transparent,
    contentColor = SportsTheme.colors.primaryTextColor,
    disabledContentColor = SportsTheme.colors.tertiaryTextColor
)

@Composable
fun primaryTransparentColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = Color.Transparent,
    contentColor = SportsTheme.colors.primaryTextColor
)
