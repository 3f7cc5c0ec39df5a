package com.dralanor.coffeeshop.view.lockable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager implements LockableViewGroup {
    private boolean locked = false;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, this never intercepts, so pages keep their own touches.
        return !locked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While locked, this consumes the touch without passing it to super, so no page swipe
        // starts.
        return locked || super.onTouchEvent(ev);
    }

    @Deprecated
    public void lock() {
        locked = true;
    }

    @Deprecated
    public void unlock() {
        locked = false;
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
