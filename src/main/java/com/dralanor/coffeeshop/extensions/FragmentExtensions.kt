package com.dralanor.coffeeshop.extensions

import androidx.annotation.BoolRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.fragment.app.Fragment

/** The fragment's context's resources; a fragment not attached yet gets the fallbacks of the Context forms. */
fun Fragment.resBool(@BoolRes resId: Int) = context.resBool(resId)

@ColorInt
fun Fragment.resColor(@ColorRes resId: Int) = context.resColor(resId)

fun Fragment.resDimen(@DimenRes resId: Int) = context.resDimen(resId)

fun Fragment.resInt(@IntegerRes resId: Int) = context.resInt(resId)
