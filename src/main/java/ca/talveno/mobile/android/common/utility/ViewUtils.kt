package ca.talveno.mobile.android.common.utility

import android.content.Context
import androidx.annotation.ColorInt
import ca.talveno.mobile.android.common.utils.darken
import com.dralanor.coffeeshop.util.screen.DimenUtils

/**
 * These helpers delegate to Int.darken and DimenUtils without adding anything of their own.
 */
object ViewUtils {
    /** The colour darkened by [factor] (1 keeps it, 0 gives black), e.g. a status bar under a toolbar. */
    @ColorInt
    fun getDarkenedColor(@ColorInt color: Int, factor: Float): Int = color.darken(factor)

    /** The screen's width in pixels. */
    fun getScreenWidth(context: Context): Int = DimenUtils.getScreenWidth(context)

    /** The screen's height in pixels. */
    fun getScreenHeight(context: Context): Int = DimenUtils.getScreenHeight(context)
}
