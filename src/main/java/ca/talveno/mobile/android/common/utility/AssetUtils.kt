package ca.talveno.mobile.android.common.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.webkit.ValueCallback
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ca.talveno.mobile.android.common.utils.ImageRequestListenerAdapter
import ca.talveno.mobile.android.common.utils.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import coil.size.Size
import coil.transform.Transformation

object AssetUtils {
    @JvmStatic
    fun getBitmapFromDrawable(context: Context, @DrawableRes drawableId: Int): Bitmap {
        return getBitmapFromDrawable(ContextCompat.getDrawable(context, drawableId))
    }

    @JvmOverloads
    @JvmStatic
    fun loadDrawableIntoImageView(
        path: String, imageView: ImageView,
        placeholder: Drawable? = null,
        callback: ValueCallback<Boolean>? = null,
        @ColorInt localImageTintColor: Int? = null,
        scale: Scale? = null,
        size: Size? = null,
        transformations: List<Transformation> = emptyList()
    ) {
        // A path naming a bundled drawable is shown straight away; any other path is handed to the
        // image loader.
        val drawable = getDrawableResource(imageView.context!!, path)
        // Clears a tint left from an earlier local image, so a remote image is never drawn with
        // it.
        imageView.clearColorFilter()

        if (drawable != null) {
            imageView.setImageDrawable(drawable)
            if (callback != null) {
                // The callback fires synchronously here, before the tint is applied.
                callback.onReceiveValue(true)
            }

            if (localImageTintColor != null) {
                imageView.setColorFilter(localImageTintColor)
            }
        } else {
            // The callback fires later from the loader listener: true on success, false on error.
            imageView.load(path, placeholder, object: ImageRequestListenerAdapter() {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    if (callback != null) {
                        callback.onReceiveValue(true)
                    }
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    if (callback != null) {
                        callback.onReceiveValue(false)
                    }
                }
            }, scale, size, transformations)
        }
    }

    /**
     * Only bitmap and vector drawables convert; null or any other type throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun getBitmapFromDrawable(drawable: Drawable?): Bitmap {
        val bitmap: Bitmap
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap!!
        } else if (drawable is VectorDrawable) {
            bitmap = vectorToBitmap(drawable)
        } else {
            throw IllegalArgumentException("Unable to convert to bitmap")
        }

        return bitmap
    }

    private fun vectorToBitmap(vectorDrawable: VectorDrawable): Bitmap {
        val width = vectorDrawable.intrinsicWidth
        val height = vectorDrawable.intrinsicHeight

        // Sized from the intrinsic dimensions; createBitmap throws if either is zero or negative.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)

        return bitmap
    }
    /**
     * Returns null when no drawable has this name or when lookup fails, so callers can use it to
     * tell local keys from remote paths.
     */
    @JvmStatic
    fun getDrawableResource(context: Context, key: String): Drawable? {
        var image: Drawable? = null
        try {
            val resources = context.resources
            // getIdentifier returns 0 when nothing matches.
            val resId = resources.getIdentifier(key, "drawable", context.packageName)
            if (resId != 0) {
                image = ContextCompat.getDrawable(context, resId)
            }
        } catch (_: Exception) {
        }

        return image
    }
}
