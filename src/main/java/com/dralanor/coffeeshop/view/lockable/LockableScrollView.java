package com.dralanor.coffeeshop.view.lockable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

public class LockableScrollView extends ScrollView implements LockableViewGroup {
    private boolean locked = false;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
