package com.dralanor.coffeeshop.binding

import android.view.View
import androidx.databinding.BindingAdapter
import com.dralanor.coffeeshop.extensions.setMarginBottom
import com.dralanor.coffeeshop.extensions.setMarginEnd
import com.dralanor.coffeeshop.extensions.setMarginStart
import com.dralanor.coffeeshop.extensions.setMarginTop
import com.dralanor.coffeeshop.extensions.setMargins

/**
 * Data binding adapters that let android:layout_margin attributes take bound Int expressions.
 * Values go to the margin setters unchanged, so they are pixels, not dp.
 */
object BindingAdapterPropertyAndroid {
    @BindingAdapter("android:layout_margin")
    @JvmStatic
    fun bindViewMargin(view: View, value: Int) {
        // Sets all four margins to the same value.
        view.setMargins(value)
    }

    @BindingAdapter("android:layout_marginEnd")
    @JvmStatic
    fun bindViewMarginEnd(view: View, value: Int) {
        view.setMarginEnd(value)
    }

    @BindingAdapter("android:layout_marginStart")
    @JvmStatic
    fun bindViewMarginStart(view: View, value: Int) {
        view.setMarginStart(value)
    }

    @BindingAdapter("android:layout_marginTop")
    @JvmStatic
    fun bindViewMarginTop(view: View, value: Int) {
        view.setMarginTop(value)
    }

    @BindingAdapter("android:layout_marginBottom")
    @JvmStatic
    fun bindViewMarginBottom(view: View, value: Int) {
        view.setMarginBottom(value)
    }
}
