package ca.talveno.mobile.android.fieldperformance

import androidx.compose.foundation.background
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.talveno.mobile.android.ui.SportsTheme

object ComposableSingletonsFieldPerformanceWidgetView {
    /**
     * Divider tinted with the theme's tertiary divider colour, kept in one object so every use
     * shares the same lambda instance.
     */
    internal val lambda_1: @Composable () -> Unit = {
        HorizontalDivider(
            modifier = Modifier.background(
                SportsTheme.colors.tertiaryDividerColor,
            ),
        )
    }
}
