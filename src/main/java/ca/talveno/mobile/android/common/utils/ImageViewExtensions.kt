package ca.talveno.mobile.android.common.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.FloatRange
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import coil.transform.Transformation

@JvmOverloads
fun ImageView.load(
    url: String,
    placeholder: Drawable? = null,
    listener: ImageRequest.Listener? = null,
    scale: Scale? = null,
    size: Size? = null,
    transformations: List<Transformation> = emptyList()
) {
    // The same drawable is used for loading and for errors, so a failed load keeps showing the
    // placeholder.
    with(ImageRequest.Builder(context)) {
        data(url)
        placeholder(placeholder)
        error(placeholder)
        target(this@load)
        transformations(transformations)
        // Scale and size are only set when given, leaving Coil's defaults otherwise.
        scale?.let(::scale)
        size?.let(::size)
        listener(listener)
        // Enqueued asynchronously on the shared app loader; the ImageView target receives the
        // result.
        imageLoader.enqueue(build())
    }
}


fun ImageView.resetSaturation() = clearColorFilter()

/**
 * A ratio of 0 gives greyscale and 1 leaves colours unchanged.
 */
fun ImageView.setSaturation(@FloatRange(0.0, 1.0) ratio: Float) {
    val colorMatrix = ColorMatrix()
    colorMatrix.setSaturation(ratio)

    colorFilter = ColorMatrixColorFilter(colorMatrix)
}
