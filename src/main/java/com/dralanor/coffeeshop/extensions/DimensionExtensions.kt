@file:JvmName("FloatExtensionsKt")

package com.dralanor.coffeeshop.extensions

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

// dp and px conversions with the system display metrics.

val Int.dpToPx: Int
    get() = toFloat().dpToPx.toInt()

val Float.dpToPx: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

val Int.dpToPxFloat: Float
    get() = toFloat().dpToPx

val Int.pxToDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).roundToInt()
