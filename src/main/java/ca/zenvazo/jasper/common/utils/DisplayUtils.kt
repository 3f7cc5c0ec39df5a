package ca.zenvazo.jasper.common.utils

import android.content.Context
import android.graphics.Rect

/**
 * The rect always starts at 0,0; only its size comes from the display metrics.
 */
object DisplayUtils {
    /**
     * The whole display in pixels, from the context's display metrics.
     */
    fun getDisplayRect(context: Context): Rect =
        context.resources.displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }
}
