package com.zenvazo.grandpool.ui.modifiers

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zenvazo.grandpool.resource.GPTheme

@Composable
fun Modifier.gpZebraBackground(
    index: Int,
    white: Boolean,
): Modifier {
    // white takes precedence over index, so striping only applies when it is false.
    return if (white) {
        this.background(GPTheme.colors.white)
    } else {
        // Index 0 takes the even color. A negative odd index gives -1 here, so it also gets the
        // odd color.
        val color = if (index % 2 == 0) {
            GPTheme.colors.zebraRowEven
        } else {
            GPTheme.colors.zebraRowOdd
        }
        this.background(color)
    }
}
