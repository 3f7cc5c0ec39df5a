/*
 * Checks under Robolectric that an AutoSizeTextView given a 60 px size after construction keeps
 * that size once short text is set. The view is measured and laid out at 1000 by 100 before the
 * text arrives, so any resizing runs against real bounds.
 */
package com.dralanor.coffeeshop

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.dralanor.coffeeshop.view.autosize.AutoSizeTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AutoSizeTextViewDelegateTest {

    @Test
    fun shortTextKeepsTheSizeSetAfterConstruction() {
        val view = AutoSizeTextView(RuntimeEnvironment.getApplication())
        view.layoutParams = ViewGroup.LayoutParams(1000, 100)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60f)
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 1000, 100)
        view.text = "Hi"
        assertEquals(60f, view.textSize)
    }
}
