package com.dralanor.coffeeshop.view.keyboardaware;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class KeyboardAwareDelegate {

    private final ViewGroup host;

    private OnKeyboardStateChangeListener keyboardStateListener;
    private boolean keyboardVisible;

    public KeyboardAwareDelegate(ViewGroup host) {
        this.host = host;
    }

    /**
     * Back while the keyboard is marked visible counts as a hide. The event is not consumed here.
     */
    public void dispatchKeyEventPreIme(@NonNull KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && keyboardVisible) {
            keyboardVisible = false;
            if (keyboardStateListener != null) {
                keyboardStateListener.onKeyboardHide();
            }
        }
    }

    /**
     * The keyboard counts as shown when the offered height is smaller than the current height. For
     * example, a height of 1800 with a spec of 1100 fires onKeyboardShow. Only the back key clears
     * the flag.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minimumHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        if (host.getHeight() > minimumHeight && !keyboardVisible) {
            keyboardVisible = true;

            if (keyboardStateListener != null) {
                keyboardStateListener.onKeyboardShow();
            }
        }
    }

    public void setKeyboardStateListener(OnKeyboardStateChangeListener keyboardStateListener) {
        this.keyboardStateListener = keyboardStateListener;
    }
}
