package com.dralanor.coffeeshop.view.lockable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dralanor.coffeeshop.view.ObservableScrollView;

public class LockableObservableScrollView extends ObservableScrollView implements LockableViewGroup {
    private boolean locked = false;

    public LockableObservableScrollView(Context context) {
        super(context);
    }

    public LockableObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LockableObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, this never intercepts, so children still get their touches.
        return !locked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While locked, this consumes the touch without passing it to super, so no scroll or drag
        // starts.
        return locked || super.onTouchEvent(ev);
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
