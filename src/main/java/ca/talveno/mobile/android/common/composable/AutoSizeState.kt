package ca.talveno.mobile.android.common.composable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit

@Stable
class AutoSizeState(private val fontSizeRange: FontSizeRange) {
    private val fontSize: MutableState<TextUnit> = mutableStateOf(fontSizeRange.max)
    val fontSizeValue: TextUnit get() = fontSize.value

    // Content is only drawn once a font size that fits has been found
    private val contentVisible = mutableStateOf(false)

    val modifier = Modifier.drawWithContent {
        if (contentVisible.value) {
            this.drawContent()
        }
    }

    fun onTextLayout(textLayoutResult: TextLayoutResult) {
        // Each overflowing layout shrinks the font by one step and triggers another layout, until
        // it fits or reaches min.
        if (textLayoutResult.hasVisualOverflow && !contentVisible.value) {
            val newFontSize = fontSize.value - fontSizeRange.step
            // Clamped to min, e.g. max 20, step 3, min 12: 20, 17, 14, then 12 and shown even if
            // it still overflows.
            if (newFontSize <= fontSizeRange.min) {
                fontSize.value = fontSizeRange.min
                contentVisible.value = true
            } else {
                fontSize.value = newFontSize
            }
        } else {
            // Once visible, later overflows no longer shrink the font.
            contentVisible.value = true
        }
    }
}
