package com.dralanor.coffeeshop.view.auto;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dralanor.coffeeshop.view.R;

/**
 * Touch listener that dims a view while pressed and restores it on release or when the finger
 * leaves.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AutoAlphaDelegate implements View.OnTouchListener {

    private float pressedAlpha = 0.5f;
    private float normalAlpha = 1.0f;
    private boolean autoAlphaEnabled = true;

    public AutoAlphaDelegate(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoAlphaImageView);
            // Default alphas 0.5 and 1.0 are kept when attrs is null or the attributes are
            // missing.
            pressedAlpha = typedArray.getFloat(R.styleable.AutoAlphaImageView_pressedAlpha, 0.5f);
            normalAlpha = typedArray.getFloat(R.styleable.AutoAlphaImageView_normalAlpha, 1.0f);
            typedArray.recycle();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!autoAlphaEnabled) {
            // Returning false in every path lets the view still handle clicks itself.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(pressedAlpha);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                v.setAlpha(normalAlpha);
                break;
            case MotionEvent.ACTION_MOVE:
                Rect localView = new Rect();
                v.getLocalVisibleRect(localView);
                // Moving outside the visible rect restores normal alpha; moving back inside does
                // not dim it again.
                if (!localView.contains((int) event.getX(), (int) event.getY())) {
                    v.setAlpha(normalAlpha);
                }
                break;
            default:
                break;
        }
        return false;
    }

    public void setAutoAlphaEnabled(boolean autoAlphaEnabled) {
        this.autoAlphaEnabled = autoAlphaEnabled;
    }
}
