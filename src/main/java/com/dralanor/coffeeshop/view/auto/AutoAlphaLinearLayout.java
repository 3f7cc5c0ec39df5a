package com.dralanor.coffeeshop.view.auto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout dimmed while pressed through an AutoAlphaDelegate.
 */
public class AutoAlphaLinearLayout extends LinearLayout {

    private AutoAlphaDelegate alphaDelegate;

    public AutoAlphaLinearLayout(Context context) {
        super(context);
        initDelegate(null);
    }

    public AutoAlphaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate(attrs);
    }

    private void initDelegate(AttributeSet attrs) {
        alphaDelegate = new AutoAlphaDelegate(getContext(), attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set on attach, so a touch listener set earlier is replaced.
        setOnTouchListener(alphaDelegate);
    }

    public void setAutoAlphaEnabled(boolean autoAlphaEnabled) {
        this.alphaDelegate.setAutoAlphaEnabled(autoAlphaEnabled);
    }
}
