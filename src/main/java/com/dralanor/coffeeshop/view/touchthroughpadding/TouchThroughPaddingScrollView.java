package com.dralanor.coffeeshop.view.touchthroughpadding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

/**
 * Touches in the top padding are refused so views behind the scroll view can handle them.
 */
public class TouchThroughPaddingScrollView extends ScrollView {
    public TouchThroughPaddingScrollView(Context context) {
        super(context);
    }

    public TouchThroughPaddingScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchThroughPaddingScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Subtracting scrollY keeps the pass-through band tied to content: with paddingTop 200 and
        // scrollY 50, touches above y=150 fall through.
        if (event != null && event.getY() < getPaddingTop() - getScrollY()) {
            return false;
        }

        return super.onTouchEvent(event);
    }
}
