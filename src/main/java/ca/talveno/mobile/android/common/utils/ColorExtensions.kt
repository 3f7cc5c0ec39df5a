package ca.talveno.mobile.android.common.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.ColorUtils
import ca.talveno.mobile.android.common.getCommonColorFromResource
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.dralanor.trikot.viewmodels.declarative.properties.VMDColor
import com.dralanor.trikot.viewmodels.toIntColor as trikotToIntColor
import kotlin.math.roundToInt
import androidx.compose.ui.graphics.Color as ComposeColor

/** Scales red, green and blue by [ratio] (0 gives black, 1 the colour itself); alpha is kept. */
fun Int.darken(ratio: Float): Int = android.graphics.Color.argb(
    android.graphics.Color.alpha(this),
    (android.graphics.Color.red(this) * ratio).roundToInt().coerceIn(0, 255),
    (android.graphics.Color.green(this) * ratio).roundToInt().coerceIn(0, 255),
    (android.graphics.Color.blue(this) * ratio).roundToInt().coerceIn(0, 255)
)

/** The colour with its alpha replaced by [alpha] (0..255). */
fun Int.withAlpha(alpha: Int): Int = ColorUtils.setAlphaComponent(this, alpha)

/**
 * Alpha is read as a 0..1 fraction and the channels as 0..255, and argb clamps nothing. For
 * example, alpha 0.5 gives round(127.5) = 128.
 */
fun VMDColor.toIntColor(): Int = android.graphics.Color.argb((alpha * 255).roundToInt(), red, green, blue)

/**
 * Reads LocalContext, so it can be called only during composition.
 */
@Composable
fun ZenvaZoColorResource.toComposeColor(): ComposeColor =
    ComposeColor(LocalContext.current.getCommonColorFromResource(this).trikotToIntColor())
