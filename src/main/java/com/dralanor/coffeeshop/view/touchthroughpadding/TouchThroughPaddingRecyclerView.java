package com.dralanor.coffeeshop.view.touchthroughpadding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Touches that land above the first laid-out child, in the padding or empty space, are refused so
 * views underneath can receive them.
 */
public class TouchThroughPaddingRecyclerView extends RecyclerView {
    public TouchThroughPaddingRecyclerView(Context context) {
        super(context);
    }

    public TouchThroughPaddingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchThroughPaddingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Comparison uses the first child's current Y, so after scrolling the pass-through area
        // shrinks as content moves up.
        if (event != null && getLayoutManager().getChildCount() > 0 && getLayoutManager().getChildAt(0) != null && event.getY() < getLayoutManager().getChildAt(0).getY()) {
            return false;
        }

        return super.onTouchEvent(event);
    }
}
