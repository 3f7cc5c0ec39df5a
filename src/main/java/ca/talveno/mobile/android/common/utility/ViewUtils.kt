package ca.talveno.mobile.android.common.utility

import androidx.annotation.ColorInt
import ca.talveno.mobile.android.common.utils.darken

object ViewUtils {
    /** The colour darkened by [factor] (1 keeps it, 0 gives black), e.g. a status bar under a toolbar. */
    @ColorInt
    fun getDarkenedColor(@ColorInt color: Int, factor: Float): Int = color.darken(factor)
}
