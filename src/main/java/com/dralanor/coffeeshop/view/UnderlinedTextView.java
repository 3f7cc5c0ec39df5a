package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose text is always drawn underlined, whichever constructor builds it.
 */
public class UnderlinedTextView extends AppCompatTextView {

    public UnderlinedTextView(Context context) {
        super(context);
        applyUnderline();
    }

    public UnderlinedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyUnderline();
    }

    public UnderlinedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyUnderline();
    }

    private void applyUnderline() {
        // OR-ing keeps the existing paint flags and only adds the underline bit.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
