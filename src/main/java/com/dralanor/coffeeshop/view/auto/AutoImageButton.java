package com.dralanor.coffeeshop.view.auto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

/**
 * This class draws a colored layer to the ImageView when pressed
 * to apply a small overlay to the item.
 */
public class AutoImageButton extends ImageButton {

    /**
     * Default overlay is a gray with alpha 50 of 255.
     */
    private int overlayColor = Color.argb(50, 155, 155, 155);

    public AutoImageButton(Context context) {
        super(context);
    }

    public AutoImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only DOWN and UP are handled; a cancelled touch keeps the filter until the
                    // next UP.
                    setColorFilter(overlayColor);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    setColorFilter(null);
                }
                return false;
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isPressed()) {
            // Draws the overlay over the content while pressed, in addition to the color filter.
            canvas.drawColor(overlayColor);
        }
    }

    public void setOverlayColor(int color) {
        this.overlayColor = color;
    }
}
