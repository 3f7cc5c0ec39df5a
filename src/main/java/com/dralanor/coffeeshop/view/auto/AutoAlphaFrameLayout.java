package com.dralanor.coffeeshop.view.auto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose alpha follows touches through an AutoAlphaDelegate.
 */
public class AutoAlphaFrameLayout extends FrameLayout {

    private AutoAlphaDelegate alphaDelegate;

    public AutoAlphaFrameLayout(Context context) {
        super(context);
        init(null);
    }

    public AutoAlphaFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AutoAlphaFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        alphaDelegate = new AutoAlphaDelegate(getContext(), attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is set on attach, replacing any touch listener set on this view before
        // then.
        setOnTouchListener(alphaDelegate);
    }

    public void setAutoAlphaEnabled(boolean autoAlphaEnabled) {
        this.alphaDelegate.setAutoAlphaEnabled(autoAlphaEnabled);
    }
}
