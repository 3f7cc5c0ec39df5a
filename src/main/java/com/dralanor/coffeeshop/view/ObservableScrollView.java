package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrollEnd(ObservableScrollView scrollView);
    }

    private ScrollViewListener scrollViewListener = null;

    private int lastScrollY;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);

        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On lift or cancel, the scroll position is recorded and a check is started to find out
        // when a fling stops.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastScrollY = getScrollY();
                // Every 50 ms the checker compares the position. It reports onScrollEnd once two
                // samples in a row are equal. Each touch-up posts a new checker, so repeated taps
                // can lead to more than one onScrollEnd.
                postDelayed(scrollEndChecker, 50);

                break;
        }

        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            // local workaround to PointerIndexOutOfBounds crash

            return false;
        }
    }

    private Runnable scrollEndChecker = new Runnable() {
        @Override
        public void run() {
            int currentScrollY = getScrollY();

            if (currentScrollY == lastScrollY) {
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollEnd(ObservableScrollView.this);
                }
            } else {
                lastScrollY = currentScrollY;
                postDelayed(this, 50);
            }
        }
    };

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
