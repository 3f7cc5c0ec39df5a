package com.dralanor.coffeeshop.view.autosize;

/**
 * A view whose text size {@link AutoSizeTextViewDelegate} adjusts.
 */
public interface AutoSize {
    /**
     * Restores the original text size.
     */
    void restore();

    /**
     * Sets a text size, in pixels, without saving it as the original size.
     */
    void setTextSizeInternal(float pixels);
}
