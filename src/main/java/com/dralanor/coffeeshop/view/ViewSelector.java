package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewAnimator;

/**
 * ViewAnimator that picks its displayed child by id, tag or custom condition; -1 marks "nothing
 * chosen" for both fields.
 */
public class ViewSelector extends ViewAnimator {
    private Integer selectedId;
    private Integer selectedIndex;

    public ViewSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewSelector, 0, 0);
        // selected_id from XML is applied on attach; -1 when the attribute is absent.
        this.selectedId = a.getResourceId(R.styleable.ViewSelector_selected_id, -1);
        this.selectedIndex = -1;
        a.recycle();
    }

    public ViewSelector(Context context) {
        super(context);
        this.selectedId = -1;
        this.selectedIndex = -1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A selection made in code takes precedence over the XML id.
        if (this.selectedIndex != -1) {
            this.setDisplayedChild(this.selectedIndex);
        } else if (this.selectedId != -1) {
            this.selectById(selectedId);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The index is cleared on detach so a re-attach falls back to the XML id.
        this.selectedIndex = -1;
    }

    public void selectByCondition(Condition condition) {
        for (int s = 0; s < this.getChildCount(); s++) {
            View view = this.getChildAt(s);
            if (condition.isSatified(view)) {
                this.setDisplayedChild(s);
                this.selectedIndex = s;
                return;
            }
        }
        // Throws when no child matches, with the condition's message; the displayed child is left
        // unchanged.
        throw new IllegalArgumentException(condition.getErrorMessage());
    }

    public void selectById(final int id) {
        selectByCondition(new Condition() {
            @Override
            public boolean isSatified(View view) {
                return view.getId() == id;
            }

            @Override
            public String getErrorMessage() {
                return "No view found with id=" + id;
            }
        });
    }

    public void selectByTag(final String tag) {
        selectByCondition(new Condition() {
            @Override
            public boolean isSatified(View view) {
                // Tags that are not Strings never match; comparison ignores case.
                return view.getTag() != null && view.getTag() instanceof String && ((String) view.getTag()).equalsIgnoreCase(tag);
            }

            @Override
            public String getErrorMessage() {
                return "No view found with tag=" + tag;
            }
        });
    }

    /**
     * Represent a condition to check before deciding
     * that a View in the ViewGroup can be the selected
     * one.
     */
    public static abstract class Condition {

        public abstract boolean isSatified(View view);

        public String getErrorMessage() {
            return "Nothing satisfies this condition";
        }
    }
}
