package com.dralanor.coffeeshop.view.checkable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.dralanor.coffeeshop.view.R;

/**
 * A TextView that can show different text when checked and unchecked, and can report checked when
 * a Checkable parent is checked and parent state is duplicated.
 */
public class CheckableTextView extends TextView implements Checkable {

	public static interface OnCheckedChangeListener {
		void onCheckedChanged(CheckableTextView csb, boolean isChecked);
	}

	private boolean checked;

	private OnCheckedChangeListener checkedChangeListener = null;

	private boolean notifying = false;

	private CharSequence textChecked;
	private CharSequence textUnchecked;

	public CheckableTextView(Context context) {
		super(context);

		readAttributes(context, null);
	}

	@Override
	public void setChecked(boolean checked) {
		// Notifies the listener; use the two-argument form to skip that.
		setChecked(checked, false);
	}

	public void setChecked(boolean checked, boolean skipNotify) {
		this.checked = checked;
		refreshDrawableState();
		if (notifying || skipNotify) {
			return;
		}
		notifying = true;
		if (checkedChangeListener != null) {
			checkedChangeListener.onCheckedChanged(this, checked);
		}
		notifying = false;
	}

	public CheckableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs);

	}

	public CheckableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			// The TypedArray is not recycled here.
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckableTextView);
			textChecked = typedArray.getText(R.styleable.CheckableTextView_textChecked);
			textUnchecked = typedArray.getText(R.styleable.CheckableTextView_textUnchecked);

			// Unchecked text is shown first, matching the initial unchecked state.
			if (textUnchecked != null) {
				setText(textUnchecked);
			}
		}
	}

	private boolean isParentChecked() {
		return getParent() != null && (getParent() instanceof Checkable) ? ((Checkable) getParent()).isChecked() : false;
	}

	@Override
	public CharSequence getText() {
		// Swaps text only when both variants are set; otherwise it behaves like a plain TextView.
		return textChecked != null && textUnchecked != null ? (isChecked() ? textChecked : textUnchecked) : super.getText();
	}

	public CharSequence getTextChecked() {
		return textChecked;
	}

	public CharSequence getTextUnchecked() {
		return textUnchecked;
	}

	@Override
	public boolean isChecked() {
		// With duplicated parent state, a checked Checkable parent shows this view as checked even
		// if its own flag is false.
		return checked || (isDuplicateParentStateEnabled() && isParentChecked());
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// Reserves one extra slot for the merged state_checked entry.
		int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, new int[] { android.R.attr.state_checked });
		}

		// Because we changed our text if needed, refresh it so it matches the
		// new state
		setText(getText());

		return drawableState;
	}

	@Override
	public void setClickable(boolean clickable) {
		super.setClickable(clickable);

		if (clickable) {
			// Toggling is set up only when clickable becomes true; setting it false leaves the
			// listener in place.
			setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					toggle();
				}
			});
		}
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
		this.checkedChangeListener = checkedChangeListener;
	}

	/**
	 * The shown text does not change until the next drawable-state refresh.
	 */
	public void setTextChecked(CharSequence textChecked) {
		this.textChecked = textChecked;
	}

	public void setTextUnchecked(CharSequence textUnchecked) {
		this.textUnchecked = textUnchecked;
	}

	@Override
	public void toggle() {
		// Toggles only the view's own flag, not the parent-derived state.
		setChecked(!checked);
	}
}
