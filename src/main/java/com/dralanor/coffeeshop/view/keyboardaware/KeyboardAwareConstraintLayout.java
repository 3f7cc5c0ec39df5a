package com.dralanor.coffeeshop.view.keyboardaware;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Reports when the soft keyboard shows or hides, through KeyboardAwareDelegate. Every constructor
 * must call initDelegate, or the overrides below get a null delegate.
 */
public class KeyboardAwareConstraintLayout extends ConstraintLayout {

    private KeyboardAwareDelegate keyboardAwareDelegate;

    public KeyboardAwareConstraintLayout(Context context) {
        super(context);

        initDelegate();
    }

    public KeyboardAwareConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initDelegate();
    }

    public KeyboardAwareConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initDelegate();
    }

    private void initDelegate() {
        keyboardAwareDelegate = new KeyboardAwareDelegate(this);
    }

    @Override
    public boolean dispatchKeyEventPreIme(@NonNull KeyEvent event) {
        // The delegate only watches the event. The result comes from super, so the back key still
        // reaches the IME.
        keyboardAwareDelegate.dispatchKeyEventPreIme(event);

        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs before super, so the host height is still the one from the last layout when the
        // delegate compares it with the new spec.
        keyboardAwareDelegate.onMeasure(widthMeasureSpec, heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setKeyboardStateListener(OnKeyboardStateChangeListener listener) {
        keyboardAwareDelegate.setKeyboardStateListener(listener);
    }
}
