package com.dralanor.coffeeshop.extensions

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.BoolRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.dralanor.coffeeshop.util.permissions.PermissionHelper
import com.dralanor.coffeeshop.util.screen.DimenUtils

/**
 * The context is checked on first access, not when the delegate is created, and a null context
 * throws then. The resource is read once and cached.
 */
fun bindBool(context: Context?, @BoolRes resId: Int) = lazy {
    if (context == null) throw NullPointerException()

    context.resources.getBoolean(resId)
}

fun bindColor(context: Context?, @ColorRes resId: Int) = lazy {
    if (context == null) throw NullPointerException()

    ContextCompat.getColor(context, resId)
}

fun bindDimen(context: Context?, @DimenRes resId: Int) = lazy {
    if (context == null) throw NullPointerException()

    // The dimension is rounded to whole pixels, and a nonzero value is at least 1px.
    context.resources.getDimensionPixelSize(resId)
}

fun bindDrawable(context: Context?, @DrawableRes resId: Int) = lazy {
    if (context == null) throw NullPointerException()

    AppCompatResources.getDrawable(context, resId)
}

fun bindInt(context: Context?, @IntegerRes resId: Int) = lazy {
    if (context == null) throw NullPointerException()

    context.resources.getInteger(resId)
}

fun bindString(context: Context?, @StringRes resId: Int) = lazy {
    if (context == null) throw NullPointerException()

    context.resources.getString(resId)
}

/**
 * A null receiver throws instead of returning false, unlike the res* helpers below.
 */
fun Context?.arePermissionsGranted(permissions: Array<String>): Boolean {
    if (this == null) throw NullPointerException()
    return PermissionHelper.arePermissionsGranted(this, permissions)
}

/**
 * Convenience extension for [DimenUtils.getRealScreenHeight].
 */
val Context.realScreenHeight: Int
    get() = DimenUtils.getRealScreenHeight(this)

/**
 * Convenience extension for [DimenUtils.getRealScreenWidth].
 */
val Context.realScreenWidth: Int
    get() = DimenUtils.getRealScreenWidth(this)

/**
 * Convenience extension for [DimenUtils.getScreenHeight].
 */
val Context.screenHeight: Int
    get() = DimenUtils.getScreenHeight(this)

/**
 * Convenience extension for [DimenUtils.getScreenWidth].
 */
val Context.screenWidth: Int
    get() = DimenUtils.getScreenWidth(this)

fun Context.getThemeResId(@AttrRes resId: Int): Int {
    val value = TypedValue()
    // With resolveRefs true, references are followed. resourceId is 0 when the attribute is absent
    // or holds a literal value.
    theme.resolveAttribute(resId, value, true)
    return value.resourceId
}

@Deprecated("Use View.hideKeyboard instead")
fun Context.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val windowToken = (this as? Activity)?.window?.decorView?.windowToken ?: return
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The default fontScale is 1.0, so any larger user setting, e.g. 1.15, counts as large.
 */
fun Context.isLargeFontScale() = resources.configuration.fontScale > 1f

fun Context?.isPermissionGranted(permission: String): Boolean {
    if (this == null) throw NullPointerException()
    return PermissionHelper.isPermissionGranted(this, permission)
}

/**
 * The res* helpers tolerate a null context and return a fallback: false, 0, an empty string or
 * null.
 */
fun Context?.resBool(@BoolRes resId: Int): Boolean {
    return this?.resources?.getBoolean(resId) ?: false
}

@ColorInt
fun Context?.resColor(@ColorRes resId: Int): Int {
    // The fallback 0 is a fully transparent color.
    return this?.let {
        ContextCompat.getColor(this, resId)
    } ?: 0
}

fun Context?.resDimen(@DimenRes resId: Int): Int {
    return this?.resources?.getDimensionPixelSize(resId) ?: 0
}

fun Context?.resDrawable(@DrawableRes resId: Int): Drawable? {
    return this?.let {
        AppCompatResources.getDrawable(this, resId)
    }
}

fun Context?.resInt(@IntegerRes resId: Int): Int {
    return this?.resources?.getInteger(resId) ?: 0
}

fun Context?.resString(@StringRes resId: Int): String {
    return this?.resources?.getString(resId) ?: ""
}

@Deprecated("Use View.showKeyboard instead")
fun Context.showKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}
