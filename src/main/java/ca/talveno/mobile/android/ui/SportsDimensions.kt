package ca.talveno.mobile.android.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.valueWithWidthThresholds

@Immutable
data class SportsDimensions(
    val tablet10InchesLandscape: Dp = 1024.dp,
    val tablet10InchesPortrait: Dp = 720.dp,
    val buttonCornerRadius: Dp = 5.dp,
    val maxWidthLargeTablet: Dp = 568.dp,
    val maxWidthMediumTablet: Dp = 528.dp,
    val buttonHeight: Dp = 40.dp
) {
    /**
     * The getter is composable because it reads SportsTheme and the current width. It picks the
     * large-tablet width at or above tablet10InchesLandscape and otherwise the medium width.
     */
    @get:Composable
    @get:JvmName("getMaxWidth")
    val maxWidth: Dp
        get() = valueWithWidthThresholds(
            SportsTheme.dimensions.tablet10InchesLandscape to SportsTheme.dimensions.maxWidthLargeTablet,
            0.dp to SportsTheme.dimensions.maxWidthMediumTablet
        )
}
