package com.dralanor.coffeeshop.view.checkable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A RelativeLayout with a checked state that keeps its own toggling click handler and forwards
 * clicks to the user's listener.
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableRelativeLayout relativeLayout, boolean isChecked);
    }

    private boolean checked;

    /**
     * Insertion-ordered set: listeners are called in the order added, and adding one twice has no
     * effect.
     */
    Set checkedChangeListeners = new LinkedHashSet();

    private boolean notifying = false;

    private boolean touchLocked;

    private OnClickListener clickListener;

    public CheckableRelativeLayout(Context context) {
        this(context, null);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Calls super directly because this class overrides setOnClickListener to store the
        // caller's listener instead.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!touchLocked) {
                    toggle();
                }
                // The caller's listener runs after toggling, so it sees the new state, and it runs
                // even when touch is locked.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void addOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListeners.add(listener);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, new int[] { android.R.attr.state_checked });
        }
        return drawableState;
    }

    public void removeOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListeners.remove(listener);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshDrawableState();
        // Blocks reentry from listeners. Adding or removing a listener during the loop would break
        // the iteration.
        if (notifying) {
            return;
        }
        notifying = true;

        Iterator it = checkedChangeListeners.iterator();
        while (it.hasNext()) {
            OnCheckedChangeListener listener = (OnCheckedChangeListener) it.next();
            listener.onCheckedChanged(this, checked);
        }
        notifying = false;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    public void setTouchLock(boolean locked) {
        touchLocked = locked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

}
