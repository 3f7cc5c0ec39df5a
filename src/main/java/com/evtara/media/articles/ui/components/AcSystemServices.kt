package com.evtara.media.articles.ui.components

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Remembered per Context, so the lookup reruns only when the composition's Context changes.
 * Returns null when the service is not an AccessibilityManager.
 */
@Composable
fun rememberAccessibilityManager(): AccessibilityManager? =
    (LocalContext.current).let { ctx ->
        remember(ctx) { ctx.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager }
    }

/**
 * Returns null instead of throwing when the service is absent or of another type.
 */
@Composable
inline fun <reified T> rememberRequiredService(serviceName: String): T? =
    (LocalContext.current).let { ctx ->
        remember(ctx) { ctx.getSystemService(serviceName) as? T }
    }
