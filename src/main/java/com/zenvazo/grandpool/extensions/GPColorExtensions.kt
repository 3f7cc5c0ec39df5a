package com.zenvazo.grandpool.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.dralanor.trikot.viewmodels.properties.Color as TrikotColor

/**
 * Maps a 0..255 channel to 0..1, e.g. 128 becomes about 0.502.
 */
private fun Int.toUnitFloat() = this / 255f

/**
 * Truncates rather than rounds, so 0.502 becomes 128 but 0.5 becomes 127; a round trip can lose
 * one step.
 */
private fun Float.toChannelInt() = (255 * this).toInt()

/**
 * Scales brightness only, e.g. color * 0.8f darkens by 20%.
 */
operator fun Color.times(coefficient: Float) = transformHSV(valueCoefficient = coefficient)

fun TrikotColor.toComposeColor(): Color =
  when (this) {
    // The none sentinel must map to Unspecified, not to a real colour.
    TrikotColor.none -> Color.Unspecified
    else -> Color(
      red = red.toUnitFloat(),
      green = green.toUnitFloat(),
      blue = blue.toUnitFloat(),
      alpha = alpha,
    )
  }

fun Color.toTrikotColor(): TrikotColor =
  when (this) {
    Color.Unspecified -> TrikotColor.none
    else -> TrikotColor(
      red = red.toChannelInt(),
      green = green.toChannelInt(),
      blue = blue.toChannelInt(),
      alpha = alpha,
    )
  }

/**
 * Products are not clamped; a coefficient pushing hue past 360 or saturation/value past 1 makes
 * Color.hsv throw.
 */
fun Color.transformHSV(
  hueCoefficient: Float = 1f,
  saturationCoefficient: Float = 1f,
  valueCoefficient: Float = 1f
): Color {
  val hsv = FloatArray(3)

  android.graphics.Color.colorToHSV(toArgb(), hsv)

  return Color.hsv(
    hsv[0] * hueCoefficient,
    hsv[1] * saturationCoefficient,
    hsv[2] * valueCoefficient,
  )
}
