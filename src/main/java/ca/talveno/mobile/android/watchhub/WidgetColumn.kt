package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Column that always spans the full width with 16dp above and below and no side inset; callers'
 * modifiers are applied first, so their padding adds to this one.
 */
@Composable
fun WidgetColumn(
    modifier: Modifier = Modifier,
    vertical: Arrangement.Vertical = Arrangement.Top,
    horizontal: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {

    // Full width makes the horizontal alignment act across the whole row rather than the content's
    // own width.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = 16.dp
            ),
        verticalArrangement = vertical,
        horizontalAlignment = horizontal,
        content = content
    )
}
