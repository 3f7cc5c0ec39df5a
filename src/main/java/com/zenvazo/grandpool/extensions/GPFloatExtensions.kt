package com.zenvazo.grandpool.extensions

import kotlin.math.roundToInt

/**
 * Null counts as 0%; 0.125 gives "13%" because roundToInt rounds halves up.
 */
fun Float?.toPercent(): String {
  val asFloat = this ?: 0f
  val asPercent = asFloat * 100f

  return "${asPercent.roundToInt()}%"
}
