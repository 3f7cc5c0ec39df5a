package ca.zenvazo.jasper.common.utils

import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Uses system display metrics, not a themed context, so per-context overrides are ignored.
 */
val Float.dpToPx: Float
    get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            Resources.getSystem().displayMetrics
    )

/**
 * toInt truncates: 1.5dp at density 2.625 gives 3.9375, so 3px.
 */
val Int.dpToPx: Int
    get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
    ).toInt()
/**
 * Rounds to nearest: 10px at density 3 gives 3.33, so 3dp.
 */
val Int.pxToDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Converts pixel(px) dimension value to scale independent pixel(sp) dimension value.
 *
 * For API level 34 and above, this function uses the Android platform's API designed
 * to derive sp ([TypedValue.deriveDimension]).
 *
 * For API levels below 34, this function divides by the system's scaled density.
 *
 * @return The scale independent pixel(sp) dimension value, adjusted for the system's density, that
 * corresponds to the specified pixel(px) dimension value.
 */
val Float.pxToSp: Float
    get() = if (Build.VERSION.SDK_INT >= 34)
        /**
         * On 34+ font scaling can be non-linear, so a plain division would be wrong there.
         */
        TypedValue.deriveDimension(
                TypedValue.COMPLEX_UNIT_SP,
                this,
                Resources.getSystem().displayMetrics
        )
    else this / Resources.getSystem().displayMetrics.scaledDensity
