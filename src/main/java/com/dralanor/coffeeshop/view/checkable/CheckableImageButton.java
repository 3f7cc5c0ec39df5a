package com.dralanor.coffeeshop.view.checkable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageButton;

/**
 * An ImageButton with a checked state that adds state_checked to its drawable state so selectors
 * can style it.
 */
public class CheckableImageButton extends ImageButton implements Checkable {

	public static interface OnCheckedChangeListener {
		void onCheckedChanged(CheckableImageButton btn, boolean isChecked);
	}

	private boolean checked;

	private OnCheckedChangeListener checkedChangeListener = null;

	private boolean notifying = false;

    private boolean touchLocked;

	public CheckableImageButton(Context context) {
		super(context);
	}

	public CheckableImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CheckableImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// Reserves one extra slot for the merged state_checked entry.
		int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, new int[] { android.R.attr.state_checked });
		}
		return drawableState;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Installed after inflation, so a click listener set earlier from XML or code is replaced.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!touchLocked) {
					toggle();
				}
			}
		});

	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		refreshDrawableState();
		// Blocks reentry: a listener that calls setChecked updates the state but does not trigger
		// another notification.
		if (notifying) {
			return;
		}
		notifying = true;
		if (checkedChangeListener != null) {
			checkedChangeListener.onCheckedChanged(this, checked);
		}
		notifying = false;
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
		this.checkedChangeListener = checkedChangeListener;
	}

    /**
     * While locked, clicks do not toggle, but setChecked still works.
     */
    public void setTouchLock(boolean touchLocked) {
        this.touchLocked = touchLocked;
    }

	@Override
	public void toggle() {
		setChecked(!checked);
	}
}
