package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

public class ViewWidgetSoccerCardsItemLoadingBindingImpl extends ViewWidgetSoccerCardsItemLoadingBinding {

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        // This layout includes no other layouts.
        includedLayouts = null;
        // Maps view ids to binding slots; slot 0 is the root and the array is sized 5 to fit slots
        // 0 to 4.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.image, 1);
        viewIds.put(R.id.card, 2);
        viewIds.put(R.id.player_name, 3);
        viewIds.put(R.id.minute, 4);
    }

    /**
     * Starts with all bits set so a binding is pending before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewWidgetSoccerCardsItemLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewWidgetSoccerCardsItemLoadingBindingImpl.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private ViewWidgetSoccerCardsItemLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.view.View) bindings[2], (android.widget.ImageView) bindings[1], (android.view.View) bindings[4], (android.view.View) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists because there are no variables; any nonzero value
                // means a rebind is due.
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
        // No variables exist, yet every id reports as set, so callers cannot detect an unknown
        // variable here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flags just ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
