package com.dralanor.coffeeshop.binding

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import com.dralanor.coffeeshop.extensions.doOnPreDrawWhenMeasured
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.getThemeResId
import com.dralanor.coffeeshop.extensions.increaseTouchArea
import com.dralanor.coffeeshop.extensions.setCornerRadius
import com.dralanor.coffeeshop.extensions.setDrawableBottomPacked
import com.dralanor.coffeeshop.extensions.setDrawableEndPacked
import com.dralanor.coffeeshop.extensions.setDrawableStartPacked
import com.dralanor.coffeeshop.extensions.setDrawableTopPacked
import com.dralanor.coffeeshop.extensions.setTextStyle

object BindingAdapterPropertyCustom {
    /**
     * Tints every compound drawable currently on the TextView with one color.
     */
    @BindingAdapter("compoundDrawableColor")
    @JvmStatic
    fun bind(textView: TextView, @ColorInt color: Int) {
        // The array has four slots, and an empty slot is null, hence the check.
        for (compoundDrawable in textView.compoundDrawables) {
            if (compoundDrawable != null) {
                DrawableCompat.setTint(compoundDrawable, color)
            }
        }
    }

    @BindingAdapter(
        value = [
            "touchAreaExtraSpaceDp"]
    )
    @JvmStatic
    fun bindTouchAreaExtraSpaceDp(view: View, value: Int) {
        // The value is in dp and is converted to pixels before the touch area grows. The adapter
        // below takes raw pixels.
        view.increaseTouchArea(value.dpToPx)
    }

    @BindingAdapter(
        value = [
            "touchAreaExtraSpace"]
    )
    @JvmStatic
    fun bindTouchAreaExtraSpace(view: View, value: Int) {
        view.increaseTouchArea(value)
    }

    @BindingAdapter(
        value = [
            "cornerRadius"]
    )
    @JvmStatic
    fun bindCornerRadius(view: View, radius: Float) {
        view.setCornerRadius(radius)
    }

    @BindingAdapter("cornerRadiusDp")
    @JvmStatic
    fun bindCornerRadiusDp(view: View, radius: Float) {
        // Same as cornerRadius, but the radius is given in dp.
        view.setCornerRadius(radius.dpToPx)
    }

    @BindingAdapter("crop")
    @JvmStatic
    fun bindCropView(view: View, cropType: ViewCrop) {
        when (cropType) {
            ViewCrop.CIRCLE -> {
                // measuredWidth is 0 before layout, so the radius is computed only once the view
                // is measured. Half the width, e.g. 48px wide gives 24px, makes a circle only when
                // the view is square.
                view.doOnPreDrawWhenMeasured {
                    view.setCornerRadius(view.measuredWidth / 2f)
                }
            }

            else -> {}
        }
    }

    /**
     * requireAll = false lets rippleColor be omitted. It then arrives as null and the theme's
     * colorControlHighlight is used.
     */
    @BindingAdapter(
        value = ["backgroundWithRipple", "rippleColor"],
        requireAll = false
    )
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun bindBackgroundWithRipple(
        view: View,
        @ColorInt backgroundColor: Int,
        @ColorInt rippleColor: Int?
    ) {
        val context = view.context
        val finalRippleColor = rippleColor ?: ContextCompat.getColor(
            context,
            context.getThemeResId(android.R.attr.colorControlHighlight)
        )

        // This replaces any existing background. With a null mask the ripple is bounded by the
        // content layer, and a ColorDrawable fills the whole view.
        view.background = RippleDrawable(
            ColorStateList.valueOf(finalRippleColor),
            ColorDrawable(backgroundColor),
            null
        )
    }

    @BindingAdapter(
        value = [
            "styleString"]
    )
    @JvmStatic
    fun bindStyleString(view: TextView, styleString: String) {
        // The style is looked up by name in the app package. getIdentifier returns 0 for an
        // unknown name, which leaves the text style unchanged.
        val resId = view.context.resources.getIdentifier(styleString, "style", view.context.packageName)

        if (resId != 0) {
            view.setTextStyle(resId)
        }
    }

    @BindingAdapter("drawableEndPacked")
    @JvmStatic
    fun bindDrawableEndPacked(view: TextView, drawable: Drawable?) {
        view.setDrawableEndPacked(drawable)
    }

    @BindingAdapter("drawableStartPacked")
    @JvmStatic
    fun bindDrawableStartPacked(view: TextView, drawable: Drawable?) {
        view.setDrawableStartPacked(drawable)
    }

    @BindingAdapter("drawableTopPacked")
    @JvmStatic
    fun bindDrawableTopPacked(view: TextView, drawable: Drawable?) {
        view.setDrawableTopPacked(drawable)
    }

    @BindingAdapter("drawableBottomPacked")
    @JvmStatic
    fun bindDrawableBottomPacked(view: TextView, drawable: Drawable?) {
        view.setDrawableBottomPacked(drawable)
    }
}
