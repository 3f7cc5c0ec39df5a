package com.dralanor.coffeeshop.view.touchhandler;

import android.view.MotionEvent;
import android.view.View;

/**
 * Handles touches for a {@link TouchHandlerFrameLayout}; returning true consumes the event.
 */
public interface TouchHandler {
    boolean onInterceptTouchEvent(MotionEvent event, View view);

    boolean onTouchEvent(MotionEvent event, View view);
}
