package com.dralanor.coffeeshop.view.keyboardaware;

public interface OnKeyboardStateChangeListener {
    void onKeyboardShow();

    void onKeyboardHide();
}
