package com.dralanor.coffeeshop.view.touchhandler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout that lets a TouchHandler intercept or consume touches before the default handling
 * runs.
 */
public class TouchHandlerFrameLayout extends FrameLayout {
  private TouchHandler touchHandler;

  public TouchHandlerFrameLayout(final Context context) {
    super(context);
  }

  public TouchHandlerFrameLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public TouchHandlerFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean onInterceptTouchEvent(final MotionEvent ev) {
    // The touch handler must be set before any touch arrives, or this throws NullPointerException.
    // When the handler returns true, the default handling is skipped.
    return touchHandler.onInterceptTouchEvent(ev, this) || super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(final MotionEvent event) {
    // When the handler consumes the event, FrameLayout's own handling does not run.
    return touchHandler.onTouchEvent(event, this) || super.onTouchEvent(event);
  }

  public void setTouchHandler(TouchHandler touchHandler) {
    this.touchHandler = touchHandler;
  }
}
