package ca.talveno.mobile.android.common.composable

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.vmdModifier

/**
 * Sizes an autosized text may take: it starts at max (unspecified: the maxFontSize given to the
 * text, else its style's size) and shrinks by step while it overflows, down to min.
 */
data class FontSizeRange(
    val max: TextUnit = TextUnit.Unspecified,
    val min: TextUnit = 1.sp,
    val step: TextUnit = 1.sp,
)

/**
 * Subtracts the raw values and always yields sp, whatever the operands' units. For example, 16.sp
 * - 2.sp gives 14.sp.
 */
internal operator fun TextUnit.minus(other: TextUnit): TextUnit = (value - other.value).sp

/**
 * Text that shrinks its font within fontSizeRange until it fits its bounds and maxLines; it is
 * drawn once a fitting size (or the minimum) is found.
 */
@Composable
fun AutosizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    maxFontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    // Precedence is maxFontSize, then the range's max, then the style's size, then 14.sp. For
    // example, an unspecified maxFontSize with a range max of 20.sp gives 20.sp.
    val max = when {
        maxFontSize.isSpecified -> maxFontSize
        fontSizeRange.max.isSpecified -> fontSizeRange.max
        style.fontSize.isSpecified -> style.fontSize
        else -> 14.sp
    }
    // The state is rebuilt when the text, the range or the resolved max changes. The copied range
    // always has a specified max.
    val state = remember(text, fontSizeRange, max) { AutoSizeState(fontSizeRange.copy(max = max)) }
    // The state supplies the font size and a modifier, and it receives every text layout through
    // onTextLayout.
    Text(
        text = text,
        modifier = modifier.then(state.modifier),
        color = color,
        fontSize = state.fontSizeValue,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = state::onTextLayout,
        style = style,
    )
}

/**
 * [AutosizeText] showing a declarative text view model; fontSize is the size used when the range
 * gives no maximum.
 */
@Composable
fun VMDAutosizeText(
    model: VMDTextViewModel,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    val textViewModel by model.observeAsState()
    // maxFontSize takes the range's max when it is set, else fontSize, so the style's size is used
    // only when both are unspecified.
    AutosizeText(
        text = textViewModel.text,
        fontSizeRange = fontSizeRange,
        modifier = modifier.vmdModifier(textViewModel),
        color = color,
        maxFontSize = if (fontSizeRange.max.isSpecified) fontSizeRange.max else fontSize,
        fontWeight = fontWeight,
        overflow = overflow,
        maxLines = maxLines,
    )
}
