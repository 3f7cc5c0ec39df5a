package ca.zenvazo.jasper.common.utils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Sets the color of the drawable
 * @param color The color to set.
 */
fun Drawable.setColor(@ColorInt color: Int): Drawable {
    // Wrapping allows tinting on older platforms; callers must use the returned drawable, not the
    // original.
    val wrappedDrawable = DrawableCompat.wrap(this)
    DrawableCompat.setTint(wrappedDrawable, color)

    return wrappedDrawable
}
