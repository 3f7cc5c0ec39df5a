package ca.talveno.mobile.android.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import ca.talveno.mobile.android.R
import com.evtara.media.sdk.viewmodel.common.Orientation
import java.io.IOException
import java.util.Properties

/**
 * Retrieve the activity associated with this context
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context !is Activity) {
        // Walk down the wrapper chain until an Activity is found; return null once a context is
        // neither an Activity nor a ContextWrapper.
        context = (context as? ContextWrapper)?.baseContext ?: return null
    }
    return context
}

val Context.actionBarHeight: Int
    get() {
        val typedValue = TypedValue()
        // Returns 0 when the theme does not define actionBarSize.
        if (this.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(
                typedValue.data,
                this.resources.displayMetrics
            )
        }
        return 0
    }

val Context.defaultVibrator: Vibrator
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // VibratorManager is only available on API 31 and above.
        (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager)
            .getDefaultVibrator()
    } else {
        // If this code runs on API 30 or below, then we know that the deprecated
        // method will be called, as the previous call is only available from
        // API 31 onward.
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

fun Context.getFontFromStyle(@StyleRes themeResId: Int): Typeface? {
    val attrs = intArrayOf(android.R.attr.fontFamily)
    val typedArray = this.obtainStyledAttributes(themeResId, attrs)
    // Falls back to the condensed bold font when the style does not set fontFamily.
    val fontId = typedArray.getResourceId(0, R.font.alternate_condensed_bold)
    val typeface = ResourcesCompat.getFont(this, fontId)
    // The TypedArray must be recycled after reading; the typeface is already resolved, so it stays
    // usable.
    typedArray.recycle()
    return typeface
}

val Context.orientation: Orientation
    get() {
        // Any orientation other than landscape, including undefined or square, maps to PORTRAIT.
        val orientation =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Orientation.LANDSCAPE
            } else {
                Orientation.PORTRAIT
            }
        return orientation
    }

fun Context.isInNightMode() =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

fun Context.isTv(): Boolean =
    this.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

fun Context.openRawResourceProperties(@RawRes id: Int): Properties? {
    return try {
        Properties().also { props ->
            props.load(resources.openRawResource(id))
        }
    } catch (e: IOException) {
        null
    }
}

/** The dimen entry in whole pixels, as [android.content.res.Resources.getDimensionPixelSize] gives it. */
fun Context.dimenPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun View.dimenPx(@DimenRes id: Int): Int = context.dimenPx(id)

/**
 * Reads the dimen entry as a raw float, without scaling it by display density.
 */
fun Context.resFloat(@DimenRes id: Int) = TypedValue()
    .apply { resources.getValue(id, this, true) }
    .float

/**
 * Returns the resource id of the currently active drawable for the provided attribute.
 */
@DrawableRes
fun Context.resolveDrawable(attrResId: Int): Int {
    val resolvedResId = TypedValue()
    // The result is ignored; if the attribute is unresolved, resourceId stays 0.
    theme.resolveAttribute(attrResId, resolvedResId, true)
    return resolvedResId.resourceId
}

/**
 * If the [isNightMode] boolean is true then applies a night Mode pseudo-theme to this context.
 */
fun Context.withNightModeConfiguration(isNightMode: Boolean): Context {
    return createConfigurationContext(createNightModeConfiguration(isNightMode))
}

/**
 * If the [isNightMode] boolean is true then we wrap the context in a pseudo-theme that enables
 * night mode rather than honoring the default light mode. This allows resources in any theme to
 * provide different resources for night mode.
 */
fun Context.withNightModeThemeWrapper(
    isNightMode: Boolean,
    @StyleRes styleRes: Int
): Context {
    val nightModeConfiguration = createNightModeConfiguration(isNightMode)
    // The theme is laid over the night configuration, so its resources resolve with night
    // qualifiers.
    val configContext = createConfigurationContext(nightModeConfiguration)
    return ContextThemeWrapper(
        configContext,
        styleRes
    )
}

private fun Context.createNightModeConfiguration(isNightMode: Boolean) =
    Configuration(resources.configuration).apply {
        if (isNightMode) {
            // Clear only the night bits, then set NIGHT_YES, so the other uiMode fields (such as
            // the UI type) stay as they were. When isNightMode is false the copy keeps whatever
            // night setting the current configuration has.
            uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                    Configuration.UI_MODE_NIGHT_YES
        }
    }
