package ca.talveno.mobile.android.common.utils

import android.content.res.TypedArray
import androidx.annotation.StyleableRes

/**
 * Returns null when the attribute is absent, and also when it is set to exactly defValue, so
 * choose a defValue the attribute never holds.
 */
fun TypedArray.getNullableInt(@StyleableRes index: Int, defValue: Int): Int? {
    val int = getInt(index, defValue)
    return if (int == defValue) null else int
}
