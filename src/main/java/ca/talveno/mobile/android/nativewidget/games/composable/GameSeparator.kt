package ca.talveno.mobile.android.nativewidget.games.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import ca.talveno.mobile.android.nativewidget.NWTheme

/**
 * Horizontal line separating each game card
 */
@Composable
fun GameSeparator(modifier: GlanceModifier) {
    // The caller's modifier goes on the outer Box so its padding or width frames the line without
    // changing the line's own 1dp height.
    Box(modifier = modifier) {
        // A background-coloured Spacer draws the divider as a plain 1dp rule across the full width
        // of the Box.
        Spacer(
            modifier = GlanceModifier
                .fillMaxWidth()
                .height(1.dp)
                .background(NWTheme.colors.tertiaryDividerColor)
        )
    }
}
