package com.dralanor.coffeeshop.view.auto;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ToggleButton;

/**
 * Toggle button that applies an overlay color filter to its background while pressed.
 */
public class AutoToggleButton extends ToggleButton {

    /**
     * Default overlay is a gray with alpha 50 of 255.
     */
    private int overlayColor = Color.argb(50, 155, 155, 155);

    public AutoToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoToggleButton(Context context) {
        super(context);
    }

    /**
     * Views with no background get no overlay.
     */
    private void setColorFilter(final ColorFilter colorFilter) {
        if (getBackground() != null) {
            getBackground().setColorFilter(colorFilter);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraw on every state change so the filter change shows.
        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // SRC_ATOP draws the overlay color over the background, keeping the
                        // background's alpha.
                        setColorFilter(new PorterDuffColorFilter(overlayColor, PorterDuff.Mode.SRC_ATOP));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        setColorFilter(null);
                        postInvalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Rect localView = new Rect();
                        v.getLocalVisibleRect(localView);
                        // Leaving the visible rect clears the overlay; it is not restored on
                        // re-entry.
                        if (!localView.contains((int) event.getX(), (int) event.getY())) {
                            setColorFilter(null);
                            postInvalidate();
                        }
                    default:
                        break;
                }
                // Returns false so the toggle still receives its click.
                return false;
            }
        });
    }

    public void setOverlayColor(int color) {
        this.overlayColor = color;
    }
}
