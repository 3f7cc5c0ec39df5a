package ca.talveno.mobile.android.nativewidget.news

import androidx.compose.runtime.Composable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.layout.ColumnScope
import ca.talveno.mobile.android.nativewidget.NWTheme

/**
 * Defined on ColumnScope so the spinner can only be placed inside a Column.
 */
object LoadingProgressColumnLambda {
    
    @Composable
    fun ColumnScope.drawProgressIndicator() {
        CircularProgressIndicator(color = NWTheme.colors.brandRedColor)
    }
}
