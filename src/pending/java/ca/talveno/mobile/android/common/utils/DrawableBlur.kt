package ca.talveno.mobile.android.common.utils

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import jp.wasabeef.blurry.Blur
import jp.wasabeef.blurry.BlurFactor

/**
 * A blurred copy of this drawable (Blurry's blur at [radius], drawn at the drawable's own size).
 */
fun Drawable.blur(context: Context, radius: Int): Drawable {
    val bitmap = toBitmap()
    val factor = BlurFactor().also {
        it.width = bitmap.width
        it.height = bitmap.height
        it.radius = radius
    }
    return BitmapDrawable(context.resources, Blur.of(context, bitmap, factor))
}
