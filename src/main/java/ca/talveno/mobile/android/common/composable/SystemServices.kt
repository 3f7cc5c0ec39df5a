package ca.talveno.mobile.android.common.composable

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Returns null when the context yields no AccessibilityManager; the safe cast avoids a crash.
 * Keyed on context, so a new context looks the service up again.
 */
@Composable
fun rememberAccessibilityManager(): AccessibilityManager? {
    val context = LocalContext.current
    return remember(context) { context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager }
}

@Composable
inline fun <reified T> rememberRequiredService(serviceName: String): T? {
    val context = LocalContext.current
    // A wrong type parameter gives null through the safe cast, despite the name.
    return remember(context) { context.getSystemService(serviceName) as? T }
}
