package com.dralanor.compose.utils

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.math.abs

@Composable
@Suppress("LongMethod", "LongParameterList")
public fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle = LocalTextStyle.current,
    onTextSizeChanged: (TextUnit) -> Unit = {},
) {
    // Search starts at the largest size. Remembered with the text and range as keys, so a new text
    // or range starts a fresh search.
    var currentSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max.value) }
    var isFitted by remember(text, fontSizeRange) { mutableStateOf(false) }
    var minSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.min.value) }
    var maxSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max.value) }

    // Text is only drawn once a fitting size has been found
    val modifierFinal = modifier.drawWithContent {
        // Hides the intermediate sizes tried during the search, so the text never flickers while
        // shrinking.
        if (isFitted) {
            drawContent()
        }
    }

    Text(
        text = text,
        modifier = modifierFinal,
        color = color,
        fontSize = currentSize.sp,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,

        // Binary search of the font size between minSize and maxSize
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.didOverflowHeight && !isFitted) {
                // The size that just overflowed becomes the new upper bound, so the search never
                // returns to it.
                maxSize = currentSize
                val newFontSize = arrayOf(minSize, maxSize).average().toFloat()
                // Stops at the range minimum even if the text still overflows; the text is then
                // drawn overflowing or clipped per overflow.
                if (newFontSize <= fontSizeRange.min.value) {
                    currentSize = fontSizeRange.min.value
                    isFitted = true
                    onTextSizeChanged(currentSize.sp)
                } else {
                    currentSize = newFontSize
                }
            } else {
                // A layout that fits raises the lower bound. This branch also runs after fitting,
                // so later relayouts keep updating minSize.
                minSize = currentSize
                // Converges once the bounds are within tolerance. Example: min 12, max 24,
                // tolerance 1 tries 24, 18, 21, 22.5, 23.25 if each fits.
                if (abs(minSize - maxSize) < fontSizeRange.tolerance.value) {
                    isFitted = true
                    onTextSizeChanged(currentSize.sp)
                } else {
                    val newFontSize = arrayOf(minSize, maxSize).average().toFloat()
                    currentSize = newFontSize
                }
            }
        },
        style = textStyle
    )
}
