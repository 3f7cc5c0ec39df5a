package ca.talveno.mobile.android.debug.composable

import androidx.compose.runtime.Composable

/**
 * Composable wrapper that renders DebugActivityContent, so a caller can pass it where a content
 * lambda is expected.
 */
object DebugActivityContentLambda {

    @Composable
    fun renderDebugActivityContent() {
        DebugActivityContent()
    }
}
