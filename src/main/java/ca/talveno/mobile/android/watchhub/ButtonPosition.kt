package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Where a watch hub widget's title button sits: above the widget's content, as its title, or
 * below it at the end of the row, as a second, smaller button.
 */
enum class ButtonPosition(
    val titlePadding: Dp,
    val horizontalArrangement: Arrangement.Horizontal,
    val titleFontSize: TextUnit
) {
    /**
     * TOP is a 16sp title padded 12dp at the start. BOTTOM is an unpadded 14sp button pushed to
     * the end.
     */
    TOP(titlePadding = 12.dp, horizontalArrangement = Arrangement.Start, titleFontSize = 16.sp),
    BOTTOM(titlePadding = 0.dp, horizontalArrangement = Arrangement.End, titleFontSize = 14.sp)
}
