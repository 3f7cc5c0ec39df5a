package ca.talveno.mobile.android.common.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.talveno.mobile.android.extensions.loadingPlaceholder

/**
 * Empty box drawn only as the shared loading placeholder; size comes from the caller's modifier.
 */
@Composable
fun SportsLoadingBox(modifier: Modifier = Modifier) {
    Box(modifier = modifier.loadingPlaceholder())
}
