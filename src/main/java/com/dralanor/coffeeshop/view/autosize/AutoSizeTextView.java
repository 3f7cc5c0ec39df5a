package com.dralanor.coffeeshop.view.autosize;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Remembers the text size chosen by callers so restore can return to it after the delegate shrinks
 * the text.
 */
public class AutoSizeTextView extends TextView implements AutoSize {

	private final AutoSizeTextViewDelegate delegate;
	private float originalTextSize;
	/**
	 * True only while the delegate applies a computed size, so that size is not recorded as the
	 * original.
	 */
	private boolean internalResize = false;

	public AutoSizeTextView(Context context) {
		super(context);
		this.delegate = new AutoSizeTextViewDelegate(this);
		saveOriginalTextSize();
	}

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // Runs for super-constructor calls too, before the field initializer; the constructors
        // call it again afterwards to be sure it is set.
        saveOriginalTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        saveOriginalTextSize();
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.delegate = new AutoSizeTextViewDelegate(this, attrs);
		saveOriginalTextSize();
	}

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.delegate = new AutoSizeTextViewDelegate(this, attrs);
		saveOriginalTextSize();
	}

    private void saveOriginalTextSize() {
        if (internalResize == false) {
            originalTextSize = getTextSize();
        }
    }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		AutoSizeTextViewDelegate.MeasuredDimensions dim = this.delegate.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(dim.getWidth(), dim.getHeight());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The superclass constructor can fire these callbacks before the delegate is assigned.
		if (this.delegate != null) {
			this.delegate.onSizeChanged(w, h, oldw, oldh);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		if (this.delegate != null) {
			this.delegate.onTextChanged(text, start, lengthBefore, lengthAfter);
		}
	}

    /**
     * Restore to the original defined text size
     */
    @Override
    public void restore() {
        // Clears the delegate's fixed flag first so the text-size change that follows can be
        // resized again.
        delegate.restore();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
    }

    /**
     * @param pixels text size in PX
     */
    @Override
    public void setTextSizeInternal(float pixels) {
        // The flag must be cleared after the call, or later external sizes would stop being saved.
        internalResize = true;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
        internalResize = false;
    }
}
