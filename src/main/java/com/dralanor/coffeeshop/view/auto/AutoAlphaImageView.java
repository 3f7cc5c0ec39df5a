package com.dralanor.coffeeshop.view.auto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView dimmed while pressed through an AutoAlphaDelegate.
 */
public class AutoAlphaImageView extends ImageView {

    private AutoAlphaDelegate alphaDelegate;

    public AutoAlphaImageView(Context context) {
        super(context);
        initDelegate(null);
    }

    public AutoAlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate(attrs);
    }

    public AutoAlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
}
