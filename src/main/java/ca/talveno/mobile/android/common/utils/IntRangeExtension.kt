package ca.talveno.mobile.android.common.utils

import com.google.android.material.math.MathUtils
import kotlin.math.roundToInt
import kotlin.ranges.IntRange

/**
 * Rounds the interpolated value, e.g. (0..10).lerp(0.25f) gives 2.5, rounded to 3; amount outside
 * 0..1 extrapolates.
 */
fun IntRange.lerp(amount: Float): Int =
    MathUtils.lerp(first.toFloat(), last.toFloat(), amount).roundToInt()
