package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom;

public class ViewWidgetScheduleLoadingMainGameBindingImpl extends ViewWidgetScheduleLoadingMainGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id into slots 1 to 5. Slot 0 is the root, so 6 slots are mapped
        // in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_logo, 1);
        sViewsWithIds.put(R.id.broadcaster_logo, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.right_logo, 4);
        sViewsWithIds.put(R.id.button, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The only bit is 0x1, a full rebind. Starting at -1 forces the first pass.
     */
    private long mDirtyFlags = -1L;

    public ViewWidgetScheduleLoadingMainGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewWidgetScheduleLoadingMainGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the constructor order: broadcaster, button, left, right, time. They
        // map to slots 2, 5, 1, 4 and 3.
        super(bindingComponent, root, 0, (View) bindings[2], (View) bindings[5], (View) bindings[1], (View) bindings[4], (View) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // No variables exist, yet every id reports as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The corner radius is resolved from resources on each full rebind, so it reflects the
            // current configuration's dimension.
            BindingAdapterPropertyCustom.bindCornerRadius(this.rootLayout, this.rootLayout.getResources().getDimension(R.dimen.schedule_game_corner_radius));
        }
    }
}
