package com.dralanor.coffeeshop.view.autosize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AutoSizeButton extends Button {

	private final AutoSizeTextViewDelegate delegate;

	public AutoSizeButton(Context context) {
		super(context);
		this.delegate = new AutoSizeTextViewDelegate(this);
	}

	public AutoSizeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.delegate = new AutoSizeTextViewDelegate(this, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The delegate keeps the measured height from super.onMeasure but takes the width straight
		// from the width spec.
		AutoSizeTextViewDelegate.MeasuredDimensions dim = this.delegate.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(dim.getWidth(), dim.getHeight());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The superclass constructor can fire size and text callbacks before the delegate field is
		// assigned, so the delegate may still be null here.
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
}
