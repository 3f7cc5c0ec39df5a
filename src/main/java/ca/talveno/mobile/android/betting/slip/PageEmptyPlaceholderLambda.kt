package ca.talveno.mobile.android.betting.slip

import androidx.compose.runtime.Composable

/**
 * This is a composable lambda that emits no UI, used where a slot has to be filled but should show
 * nothing.
 */
object PageEmptyPlaceholderLambda {
    // Renders nothing.
    val instance = @Composable {
    }
}
