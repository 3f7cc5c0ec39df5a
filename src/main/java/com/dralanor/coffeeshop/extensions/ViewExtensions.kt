package com.dralanor.coffeeshop.extensions

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.lifecycle.LifecycleOwner

fun View.bindBool(@BoolRes id: Int) = bindBool(context, id)

fun View.bindColor(@ColorRes id: Int) = bindColor(context, id)

fun View.bindDimen(@DimenRes id: Int) = bindDimen(context, id)

fun View.bindDrawable(@DrawableRes id: Int) = bindDrawable(context, id)

fun View.bindInt(@IntegerRes id: Int) = bindInt(context, id)

fun View.bindString(@StringRes id: Int) = bindString(context, id)

fun View.doOnApplyWindowInsets(f: (View, WindowInsets, Padding) -> Unit) {
    // Create a snapshot of the view's padding state.
    val initialPadding = Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)

    // Set an actual OnApplyWindowInsetsListener which proxies to the given function, supplying it with initialPadding.
    setOnApplyWindowInsetsListener { view, insets ->
        f(view, insets, initialPadding)
        // Always return the insets, so that children can also use them.
        insets
    }

    // request some insets.
    requestApplyInsetsWhenAttached()
}

fun View.doOnMeasure(f: () -> Unit) {
    if (measuredWidth > 0 && measuredHeight > 0) {
        f()
    } else {
        // Stays registered until a layout pass reports both sizes above zero, and is removed
        // before f runs, so f runs once; a view that stays 0x0 keeps it registered.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    f()
                }
            }
        })
    }
}

fun View.doOnMeasureChange(f: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        // Starting from 0 means the first layout with a nonzero size fires f, while a view that
        // stays 0x0 never does; this listener is never removed.
        private var lastWidth: Int = 0
        private var lastHeight: Int = 0

        override fun onGlobalLayout() {
            if (measuredWidth != lastWidth || measuredHeight != lastHeight) {
                lastWidth = measuredWidth
                lastHeight = measuredHeight
                f()
            }
        }
    })
}

fun View.doOnPreDrawWhenMeasured(function: () -> Unit) {
    if (measuredWidth > 0 && measuredHeight > 0) {
        function()
    } else {
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    // Removed before the call so function runs only once, even if it triggers
                    // another draw.
                    viewTreeObserver.removeOnPreDrawListener(this)
                    function()
                }
                // True lets this frame draw; returning false would cancel it.
                return true
            }
        })
    }
}

fun View.focusAndShowKeyboard(delay: Long = 0L) {
    // The keyboard is only requested if focus was granted and the context is a LifecycleOwner.
    if (this.requestFocus()) {
        (this.context as? LifecycleOwner)?.showKeyboard(delay)
    }
}

var View.endX: Float
    get() = x + width
    set(value) {
        // Uses the current width, so call after layout for a meaningful position.
        x = value - width
    }

var View.endY: Float
    get() = y + height
    set(value) {
        y = value - height
    }

val View.heightWithMargins: Int
    get() = measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

val View.screenX: Int
    get() = IntArray(2).apply { getLocationOnScreen(this) }[0]

val View.screenY: Int
    get() = IntArray(2).apply { getLocationOnScreen(this) }[1]

/**
 * Start and end margins follow layout direction, so this is correct in RTL.
 */
val View.widthWithMargins: Int
    get() = measuredWidth + ((layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) + ((layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)

val View.windowRect get() = Rect(windowX, windowY, windowX + measuredWidth, windowY + measuredHeight)

/**
 * rootWindowInsets is only available while attached, hence the throw.
 */
val View.windowTopInset get() = if (isAttachedToWindow) {
    rootWindowInsets.stableInsetTop
} else {
    throw RuntimeException("Cannot access windowTopInset if View is not attached to Window. Call this method from method View.onAttachedToWindow()")
}

val View.windowX get() = IntArray(2).apply { getLocationInWindow(this) }[0]

val View.windowY get() = IntArray(2).apply { getLocationInWindow(this) }[1]

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.increaseTouchArea(margin: Int) {
    // Throws if the view has no parent or its parent is not a View.
    val parentView = parent as View
    // Posted so the hit rect is read after layout. It is in parent coordinates, e.g. a 40x40 child
    // at (10,10) with margin 8 gets (2,2)-(58,58).
    parentView.post {
        val rect = Rect()
        getHitRect(rect)
        rect.apply {
            top -= margin
            bottom += margin
            left -= margin
            right += margin
        }
        // A parent holds one touch delegate, so calling this for a second child replaces the
        // first.
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

fun View.isOverlapping(otherView: View, toleranceX: Int = 0, toleranceY: Int = 0): Boolean {
    val firstLocation = IntArray(2)
    val secondLocation = IntArray(2)

    this.getLocationOnScreen(firstLocation)
    otherView.getLocationOnScreen(secondLocation)

    // Tolerance shrinks this view's rect on each side, e.g. width 100 with toleranceX 10 leaves
    // 80; a negative value enlarges it.
    val firstRect =
        Rect(
            firstLocation[0] + toleranceX,
            firstLocation[1] + toleranceY,
            firstLocation[0] + measuredWidth - toleranceX,
            firstLocation[1] + measuredHeight - toleranceY
        )

    val secondRect =
        Rect(
            secondLocation[0],
            secondLocation[1],
            secondLocation[0] + otherView.measuredWidth,
            secondLocation[1] + otherView.measuredHeight
        )

    // Rects that only share an edge do not count as overlapping.
    return firstRect.intersect(secondRect)
}

/**
 * Setting false gives GONE, not INVISIBLE; the getter reports false for both.
 */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

fun View.measuredHeightWithMargins(): Int =
    measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

fun View.measuredWidthWithMargins(): Int =
    measuredWidth + ((layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) + ((layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)

fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        // We're already attached, just request as normal.
        requestApplyInsets()
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removed first so insets are requested only on the first attach.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

fun View.resBool(@BoolRes resId: Int) = context.resBool(resId)

fun View.resColor(@ColorRes resId: Int) = context.resColor(resId)

fun View.resDimen(@DimenRes resId: Int) = context.resDimen(resId)

fun View.resDrawable(@DrawableRes resId: Int) = context.resDrawable(resId)

fun View.resInt(@IntegerRes resId: Int) = context.resInt(resId)

fun View.resString(@StringRes resId: Int) = context.resString(resId)

/**
 * Default pivots use the size at call time, so before layout they are 0.
 */
fun View.scale(factor: Float, pivotX: Float = width / 2f, pivotY: Float = height / 2f) {
    this.pivotX = pivotX
    this.pivotY = pivotY
    this.scaleX = factor
    this.scaleY = factor
}

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun View.setCornerRadius(radius: Float) {
    this.outlineProvider = object : ViewOutlineProvider() {
        // The platform declares these nullable, so both are checked.
        override fun getOutline(view: View?, outline: Outline?) {
            if (view != null && outline != null) {
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    radius
                )
            }
        }
    }
    // Without this the outline only affects shadows; content is not clipped to the rounded
    // corners.
    this.clipToOutline = true
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setGravity(gravity: Int) {
    // Parameter types other than these three are left unchanged.
    when (layoutParams) {
        is FrameLayout.LayoutParams -> {
            val newLayoutParams = layoutParams as FrameLayout.LayoutParams
            newLayoutParams.gravity = gravity
            // Reassigning the same params object makes the view lay out again.
            layoutParams = newLayoutParams
        }
        is LinearLayout.LayoutParams -> {
            val newLayoutParams = layoutParams as LinearLayout.LayoutParams
            newLayoutParams.gravity = gravity
            layoutParams = newLayoutParams
        }
        is CoordinatorLayout.LayoutParams -> {
            val newLayoutParams = layoutParams as CoordinatorLayout.LayoutParams
            newLayoutParams.gravity = gravity
            layoutParams = newLayoutParams
        }
    }
}

fun View.setHeight(height: Int) {
    // Requires layoutParams to be already set; the reassignment, and so the relayout, is skipped
    // when the height is unchanged.
    layoutParams.apply {
        if (this.height != height) {
            this.height = height
            layoutParams = this
        }
    }
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setMarginBottom(margin: Int) {
    applyLayoutParams { bottomMargin = margin }
}

fun View.setMarginEnd(margin: Int) {
    applyLayoutParams { marginEnd = margin }
}

fun View.setMarginStart(margin: Int) {
    applyLayoutParams { marginStart = margin }
}

fun View.setMarginsHorizontal(margin: Int) {
    applyLayoutParams { marginStart = margin; marginEnd = margin }
}

fun View.setMargins(start: Int, end: Int, top: Int, bottom: Int) {
    applyLayoutParams {
        topMargin = top; bottomMargin = bottom; marginStart = start; marginEnd = end
    }
}

fun View.setMargins(margin: Int) {
    applyLayoutParams {
        topMargin = margin; bottomMargin = margin; marginStart = margin; marginEnd = margin
    }
}

fun View.setMarginsVertical(margin: Int) {
    applyLayoutParams { topMargin = margin; bottomMargin = margin }
}

private fun View.applyLayoutParams(block: ViewGroup.MarginLayoutParams.() -> Unit) {
    // Views without margin params are left untouched.
    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply(block)
        ?: return
}

fun View.setMarginTop(margin: Int) {
    applyLayoutParams { topMargin = margin }
}

fun View.setPaddingBottom(padding: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, padding)
}

fun View.setPaddingHorizontal(padding: Int) {
    setPadding(padding, paddingTop, padding, paddingBottom)
}

fun View.setPaddingLeft(padding: Int) {
    setPadding(padding, paddingTop, paddingRight, paddingBottom)
}

fun View.setPaddingRight(padding: Int) {
    setPadding(paddingLeft, paddingTop, padding, paddingBottom)
}

fun View.setPaddingTop(padding: Int) {
    setPadding(paddingLeft, padding, paddingRight, paddingBottom)
}

fun View.setPaddingVertical(padding: Int) {
    setPadding(paddingLeft, padding, paddingRight, padding)
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setWidth(width: Int) {
    layoutParams.apply {
        if (this.width != width) {
            this.width = width
            layoutParams = this
        }
    }
}

fun View.showKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, 0)
}
