package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for the middle loading layout, with the same slot layout and flag rules as the bottom
 * variant.
 */
public class ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBindingImpl extends ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.position, 1);
        sViewsWithIds.put(R.id.ratio, 2);
        sViewsWithIds.put(R.id.value, 3);
        // Slot 0 is taken by the root, so the mapped ids start at 1.
        sViewsWithIds.put(R.id.logo, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to super in the order 4, 1, 2, 3 to match its logo, position, ratio, value
        // parameters.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit so one empty binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // With no variables declared, any id is accepted and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flags is all this pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
