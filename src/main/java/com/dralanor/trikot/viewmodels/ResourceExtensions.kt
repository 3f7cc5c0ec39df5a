package com.dralanor.trikot.viewmodels

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.resources.ImageViewModelResourceManager
import com.dralanor.trikot.viewmodels.resources.TextAppearanceSpanResourceManager
import com.dralanor.trikot.viewmodels.text.ColorTransform
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.StyleTransform
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import kotlin.math.roundToInt

/**
 * Alpha runs 0 to 1 and is scaled to 0 to 255: 0.5 gives 127.5, rounded to 128.
 */
fun Color.toIntColor(): Int = android.graphics.Color.argb((alpha * 255).roundToInt(), red, green, blue)

/**
 * Pressed, selected and disabled states take their color when set; every other state takes default.
 */
fun StateSelector<Color>.toColorStateList(): ColorStateList {
    // A ColorStateList takes the first entry whose states match, so order sets priority: disabled,
    // then pressed, then selected.
    val states = mutableListOf<IntArray>()
    val colors = mutableListOf<Int>()
    fun add(state: Int, color: Color?) {
        if (color != null) {
            states += intArrayOf(state)
            colors += color.toIntColor()
        }
    }
    // A negative attribute matches when the state is absent, here when not enabled.
    add(-android.R.attr.state_enabled, disabled)
    add(android.R.attr.state_pressed, highlighted)
    add(android.R.attr.state_selected, selected)
    (default ?: highlighted ?: selected ?: disabled)?.let {
        states += intArrayOf()
        colors += it.toIntColor()
    }
    return ColorStateList(states.toTypedArray(), colors.toIntArray())
}

fun TrikotImageResource.resourceId(context: Context): Int? =
    ImageViewModelResourceManager.provider.resourceIdFromResource(this, context)

/**
 * The drawable for this resource, tinted with tintColor when given; null when the resource has none.
 */
fun TrikotImageResource.asDrawable(context: Context, tintColor: StateSelector<Color>? = null): Drawable? =
    resourceId(context)?.let { AppCompatResources.getDrawable(context, it) }?.mutate()?.also { drawable ->
        if (tintColor != null && !tintColor.isEmpty) {
            // The drawable was mutated, so the tint changes only this copy, not other users of the
            // resource.
            DrawableCompat.setTintList(drawable, tintColor.toColorStateList())
        }
    }

/**
 * A drawable switching between the state images; null when no state has one.
 */
fun StateSelector<TrikotImageResource>.asDrawable(context: Context, tintColor: StateSelector<Color>?): Drawable? {
    // States are matched in the order added; the default with its empty set goes last.
    val drawable = StateListDrawable()
    var hasImage = false
    fun add(state: IntArray, resource: TrikotImageResource?) {
        resource?.asDrawable(context, tintColor)?.let {
            drawable.addState(state, it)
            hasImage = true
        }
    }
    add(intArrayOf(-android.R.attr.state_enabled), disabled)
    add(intArrayOf(android.R.attr.state_pressed), highlighted)
    // highlighted covers focused as well as pressed.
    add(intArrayOf(android.R.attr.state_focused), highlighted)
    add(intArrayOf(android.R.attr.state_selected), selected)
    add(intArrayOf(), default)
    // Null rather than an empty drawable, so callers can clear the image.
    return drawable.takeIf { hasImage }
}

/**
 * The text with each range's style as a span.
 */
fun RichText.asSpannableString(context: Context): SpannableString {
    val spannable = SpannableString(text)
    ranges.forEach { richTextRange ->
        val span: Any? = when (val transform = richTextRange.transform) {
            is TextAppearanceResourceTransform ->
                TextAppearanceSpanResourceManager.provider?.spanFromResource(transform.textAppearanceResource, context)
            is StyleTransform -> when (transform.style) {
                StyleTransform.Style.NORMAL -> StyleSpan(Typeface.NORMAL)
                StyleTransform.Style.BOLD -> StyleSpan(Typeface.BOLD)
                StyleTransform.Style.UNDERLINE -> UnderlineSpan()
            }
            is ColorTransform -> ForegroundColorSpan(transform.color.toIntColor())
            else -> null
        }
        // Clamped to the text so setSpan does not throw: end never comes before start, and a range
        // past the end becomes empty.
        val start = richTextRange.range.first.coerceIn(0, text.length)
        val end = richTextRange.range.last.coerceIn(start, text.length)
        // Skipped when the transform has no span, such as an unknown type or no provider set.
        span?.let { spannable.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
    return spannable
}

// Relative compound drawables of a TextView.

val TextView.drawableStart: Drawable? get() = compoundDrawablesRelative[0]
/**
 * Relative order is start, top, end, bottom.
 */
val TextView.drawableTop: Drawable? get() = compoundDrawablesRelative[1]
val TextView.drawableEnd: Drawable? get() = compoundDrawablesRelative[2]
val TextView.drawableBottom: Drawable? get() = compoundDrawablesRelative[3]

/**
 * Each setter keeps the other three drawables.
 */
fun TextView.setDrawableStart(drawable: Drawable?) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawableTop, drawableEnd, drawableBottom)

fun TextView.setDrawableTop(drawable: Drawable?) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, drawable, drawableEnd, drawableBottom)

fun TextView.setDrawableEnd(drawable: Drawable?) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, drawableTop, drawable, drawableBottom)

fun TextView.setDrawableBottom(drawable: Drawable?) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, drawableTop, drawableEnd, drawable)
