package ca.talveno.mobile.android.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.glance.LocalContext

/**
 * Keeps the user font scale from pushing the size past max: e.g. 20.sp at scale 1.5 is 30; with
 * max 24 it returns 16.sp, which scales back to 24. The default max means no cap.
 */
@Composable
fun TextUnit.coerceScalingAtMost(max: TextUnit = this): TextUnit {
    // A missing configuration counts as scale 1.
    val scale = LocalContext.current.resources?.configuration?.fontScale ?: 1f
    val scaledSize = this * scale
    return if (scaledSize > max) max / scale else this
}
