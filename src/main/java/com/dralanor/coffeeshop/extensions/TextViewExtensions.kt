package com.dralanor.coffeeshop.extensions

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StyleRes
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat

import kotlin.math.ceil

fun TextView.setDrawableTop(@DrawableRes drawableTop: Int) =
    setCompoundDrawablesWithIntrinsicBounds(0, drawableTop, 0, 0)

fun TextView.setDrawableBottom(@DrawableRes drawableBottom: Int) =
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, drawableBottom)

/**
 * Only the first occurrence of spanString is spanned, and spanString must occur in completeString.
 * The span replaces any existing styling on the text.
 */
fun TextView.setSpan(completeString: String, spanString: String, span: Any) {
    val spanableString = SpannableString(completeString)
    spanableString.setSpan(
        span,
        completeString.indexOf(spanString), completeString.indexOf(spanString) + spanString.length, 0
    )
    text = spanableString
}

@SuppressLint("SetTextI18n")
fun TextView.fixTextForItalicFonts() {
    if (typeface.isItalic) {
        // Adding a space at the end of the text for italic fonts
        text = "$text "
    }
}

fun TextView.setDrawableLeft(@DrawableRes drawableLeft: Int) =
    setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0)

fun TextView.setDrawableRight(@DrawableRes drawableRight: Int) =
    setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRight, 0)

/**
 * These packed variants pad the view so that the drawable and the text sit together as a centered
 * group instead of at opposite edges. A null drawable only clears that side and leaves the padding
 * as it is.
 */
fun TextView.setDrawableTopPacked(drawableTop: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawableTop, null, null)
    centerTextVerticallyWithDrawable(drawableTop)
}

fun TextView.setDrawableBottomPacked(drawableBottom: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawableBottom)
    centerTextVerticallyWithDrawable(drawableBottom)
}

fun TextView.setDrawableStartPacked(drawableStart: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, null, null, null)
    centerTextHorizontallyWithDrawable(drawableStart)
}

fun TextView.setDrawableEndPacked(drawableEnd: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableEnd, null)
    centerTextHorizontallyWithDrawable(drawableEnd)
}

private fun TextView.centerTextVerticallyWithDrawable(drawable: Drawable?) {
    drawable?.let { nonNullDrawable ->
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val bounds = Rect()
            val textPaint = paint
            textPaint.getTextBounds(text?.toString(), 0, text?.length ?: 0, bounds)

            // Text height from the font metrics, with a 10% margin
            val fontMetrics = paint.fontMetrics
            val textHeight: Double = ceil((fontMetrics.descent - fontMetrics.ascent).toDouble()) * 1.1

            // For example, with a height of 200, descent minus ascent of 38 (41.8 after the
            // margin), a 48 drawable and a padding of 8, the result is (200 - 41.8 - 48 - 8) / 2 =
            // 51. The result goes negative when the content is taller than the view.
            val verticalPadding = ((measuredHeight - textHeight - nonNullDrawable.intrinsicHeight - compoundDrawablePadding) / 2).toInt()
            setPaddingTop(verticalPadding)
            setPaddingBottom(verticalPadding)
        } else {
            // Postpone the drawable centering if the TextView is not fully laid out yet
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener is removed first because the padding change triggers another
                    // layout, which would otherwise call it again.
                    v.removeOnLayoutChangeListener(this)
                    val bounds = Rect()
                    val textPaint = paint
                    textPaint.getTextBounds(text?.toString(), 0, text?.length ?: 0, bounds)

                    val fontMetrics = paint.fontMetrics
                    val textHeight: Double = ceil((fontMetrics.descent - fontMetrics.ascent).toDouble()) * 1.1

                    val verticalPadding = ((measuredHeight - textHeight - nonNullDrawable.intrinsicHeight - compoundDrawablePadding) / 2).toInt()
                    setPaddingTop(verticalPadding)
                    setPaddingBottom(verticalPadding)
                }
            })
        }
    }
}

private fun TextView.centerTextHorizontallyWithDrawable(drawable: Drawable?) {
    drawable?.let { nonNullDrawable ->
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            // The width is that of the whole text measured as a single line.
            val textWidth: Float = paint.measureText(text?.toString())

            // For example, with a width of 300, text of 120, a drawable of 24 and a padding of 8,
            // the result is (300 - 120 - 24 - 8) / 2 = 74.
            val horizontalPadding = ((measuredWidth - textWidth - nonNullDrawable.intrinsicWidth - compoundDrawablePadding) / 2).toInt()
            setPaddingLeft(horizontalPadding)
            setPaddingRight(horizontalPadding)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    val textWidth: Float = paint.measureText(text?.toString())

                    val horizontalPadding = ((measuredWidth - textWidth - nonNullDrawable.intrinsicWidth - compoundDrawablePadding) / 2).toInt()
                    setPaddingLeft(horizontalPadding)
                    setPaddingRight(horizontalPadding)
                }
            })
        }
    }
}

fun TextView.setTextStyle(@StyleRes resId: Int) {
    setTextAppearance(resId)
}

fun TextView.setTextPixelSize(size: Float) {
    // Raw pixels, not scaled by density or the user's font scale.
    setTextSize(COMPLEX_UNIT_PX, size)
}

fun TextView.setTextPixelSize(size: Int) {
    setTextPixelSize(size.toFloat())
}

@RequiresApi(17)
fun TextView.setDrawableStart(@DrawableRes drawableStart: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, 0, 0, 0)
}

@RequiresApi(17)
fun TextView.setDrawableEnd(@DrawableRes drawableEnd: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableEnd, 0)
}

/**
 * Sets [value] parsed as HTML and replaces its URL spans with clickable spans.
 * When the user clicks a link, [onLinkClicked] is invoked if it was set.
 * Does nothing when [value] is null.
 */
fun TextView.setHtmlText(
    value: String?,
    onLinkClicked: ((url: String) -> Unit)? = null
) {
    if (value == null) return

    fun setLinkSpan(stringBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = stringBuilder.getSpanStart(span)
        val end = stringBuilder.getSpanEnd(span)
        val flags = stringBuilder.getSpanFlags(span)

        // The clickable span takes the exact range and flags of the URL span, so the link area
        // does not change.
        stringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // With no callback, a click does nothing, because the URL span that would open the
                // link is removed.
                onLinkClicked?.invoke(span.url)
            }
        }, start, end, flags)
        stringBuilder.removeSpan(span)
    }

    val text = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)

    val stringBuilder = SpannableStringBuilder(text)

    // getSpans returns an array, so removing spans while iterating does not skip any.
    val urlSpans = stringBuilder.getSpans(0, text.length, URLSpan::class.java)
    urlSpans.forEach { setLinkSpan(stringBuilder, it) }

    this.text = stringBuilder
    // Without LinkMovementMethod, the clickable spans never receive clicks.
    movementMethod = LinkMovementMethod.getInstance()
}
