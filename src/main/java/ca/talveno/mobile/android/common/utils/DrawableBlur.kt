package ca.talveno.mobile.android.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import jp.wasabeef.blurry.Blurry

/**
 * A blurred copy of this drawable at [radius]: Blurry draws it synchronously into a scratch ImageView, whose drawable is the result.
 */
fun Drawable.blur(context: Context, radius: Int): Drawable {
    val target = ImageView(context)
    // toBitmap uses the drawable's intrinsic size, so a drawable without one makes it throw.
    Blurry.with(context).radius(radius).from(toBitmap()).into(target)
    // Falls back to the unblurred drawable when the target ends up without one.
    return target.drawable ?: this
}
