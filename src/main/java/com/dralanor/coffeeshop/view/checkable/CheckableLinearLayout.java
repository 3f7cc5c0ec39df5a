package com.dralanor.coffeeshop.view.checkable;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A LinearLayout with a checked state that adds state_checked to its drawable state. It has no
 * listener, so state changes are never reported.
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableLinearLayout linearLayout, boolean isChecked);
    }

    private boolean checked;
    private boolean notifying = false;
    private boolean touchLocked;

    public CheckableLinearLayout(Context context) {
        super(context);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CheckableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for the merged state_checked entry.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, new int[] { android.R.attr.state_checked });
        }
        return drawableState;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Installed after inflation, so any click listener set earlier is replaced; one set later
        // replaces toggling.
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
    }

    /**
     * While locked, clicks do not toggle, but setChecked still works.
     */
    public void setTouchLock(boolean locked) {
        touchLocked = locked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

}
