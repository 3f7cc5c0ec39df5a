package ca.talveno.mobile.android.nativewidget.news.small

import androidx.compose.runtime.Composable

/**
 * Used where a slot must be filled but should show nothing.
 */
object PlaceholderContent {

    // Intentionally renders nothing.
    @Composable
    fun content() {
    }
}
