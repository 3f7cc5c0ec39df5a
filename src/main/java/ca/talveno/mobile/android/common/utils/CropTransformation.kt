package ca.talveno.mobile.android.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import coil.size.Size
import coil.size.pxOrElse
import coil.transform.Transformation

/**
 * Scales a bitmap to fill its bounds and positions it vertically according to [cropType].
 *
 * @property cropType The type of cropping, i.e. from top to bottom.
 */
class CropTransformation(private val cropType: CropType = CropType.CENTER) : Transformation {

    /**
     * The key includes cropType, so each crop type gets its own cache entry.
     */
    override val cacheKey: String = "${CropTransformation::class.java.name}-${cropType}"

    enum class CropType {
        TOP,
        CENTER,
        BOTTOM
    }

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = size.width.pxOrElse { input.width }
        val height = size.height.pxOrElse { input.height }

        // The bitmap's config can be null, so ARGB_8888 is used in that case.
        val expected = Bitmap.createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)
        expected.setHasAlpha(true)

        val widthRatio = width.toFloat() / input.width
        val heightRatio = height.toFloat() / input.height

        // Taking the larger ratio fills both dimensions, with any overflow cropped.
        val scaleRatio = widthRatio.coerceAtLeast(heightRatio)

        val scaleWidth = input.width * scaleRatio
        val scaleHeight = input.height * scaleRatio

        val left = (width - scaleWidth) / 2
        val top = verticalOffset(height.toFloat(), scaleHeight)

        val targetRect = RectF(left, top, left + scaleWidth, top + scaleHeight)

        val canvas = Canvas(expected)

        canvas.drawBitmap(input, null, targetRect, null)

        return expected
    }

    /**
     * TOP keeps the top edge and crops the bottom. BOTTOM aligns the bottom edges. CENTER splits
     * the overflow evenly.
     */
    private fun verticalOffset(height: Float, scaleHeight: Float): Float {
        return when (cropType) {
            CropType.TOP -> 0f
            CropType.CENTER -> (height - scaleHeight) / 2
            CropType.BOTTOM -> height - scaleHeight
        }
    }
}
