package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. Slot 0 is the root, calendarOutsideArea, so it has no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendarContainerTopGuideline, 1);
        sViewsWithIds.put(R.id.calendarCloseButton, 2);
        sViewsWithIds.put(R.id.calendarContainer, 3);
        sViewsWithIds.put(R.id.calendarHeaderContainer, 4);
        sViewsWithIds.put(R.id.calendarHeaderRightGuideline, 5);
        sViewsWithIds.put(R.id.calendarHeaderLeftGuideline, 6);
        sViewsWithIds.put(R.id.calendarHeaderPreviousMonth, 7);
        sViewsWithIds.put(R.id.calendarHeaderMonth, 8);
        sViewsWithIds.put(R.id.calendarHeaderNextMonth, 9);
        sViewsWithIds.put(R.id.calendarContents, 10);
        sViewsWithIds.put(R.id.calendarTodayButton, 11);
    }

    public FragmentCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven ids above. The count must be the highest index plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (Guideline) bindings[1]
            , (LinearLayout) bindings[10]
            , (ConstraintLayout) bindings[4]
            , (Guideline) bindings[6]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (Guideline) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[11]
            );
        // Only the root has its tag cleared. The other views are matched by id through
        // sViewsWithIds.
        this.calendarOutsideArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag with no variables, set only so that the first pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate. Clearing the flags is enough to make
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
