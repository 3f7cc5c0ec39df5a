package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a list item that holds two included result-loading placeholders; it has no variables
 * of its own and only forwards lifecycle and rebind work to them.
 */
public class ViewWidgetLastGamesListItemLoadingBindingImpl extends ViewWidgetLastGamesListItemLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes hang off view 0 and fill binding slots 1 and 2, which the constructor
        // casts to the two result bindings.
        sIncludes.setIncludes(0,
            new String[] {"view_widget_last_game_result_loading", "view_widget_last_game_result_loading"},
            new int[] {1, 2},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_last_game_result_loading,
                ca.talveno.mobile.android.R.layout.view_widget_last_game_result_loading});
        // Null means no views are looked up by id; every view comes from the include table or
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // pending change bits; 0x4 marks a full invalidation
    private long mDirtyFlags = -1L;

    public ViewWidgetLastGamesListItemLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewWidgetLastGamesListItemLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: field 0 watches the first result, field 1 the second,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (ca.talveno.mobile.android.databinding.ViewWidgetLastGameResultLoadingBinding) bindings[1]
            , (ca.talveno.mobile.android.databinding.ViewWidgetLastGameResultLoadingBinding) bindings[2]
            );
        setContainedBinding(this.firstGameResult);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.secondGameResult);
        setRootTag(root);
        // Starts with every bit set so the first executeBindings runs fully.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full refresh here also refreshes both included
        // bindings.
        firstGameResult.invalidateAll();
        secondGameResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either child has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstGameResult.hasPendingBindings()) {
            return true;
        }
        if (secondGameResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Always reports success, even though there is nothing to set.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstGameResult.setLifecycleOwner(lifecycleOwner);
        secondGameResult.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstGameResult((ca.talveno.mobile.android.databinding.ViewWidgetLastGameResultLoadingBinding) object, fieldId);
            case 1 :
                return onChangeSecondGameResult((ca.talveno.mobile.android.databinding.ViewWidgetLastGameResultLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstGameResult(ca.talveno.mobile.android.databinding.ViewWidgetLastGameResultLoadingBinding binding, int fieldId) {
        // Only field id 0 (the whole child object) marks this binding dirty; other property
        // changes return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondGameResult(ca.talveno.mobile.android.databinding.ViewWidgetLastGameResultLoadingBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits before pushing execution down to the children, so a change flagged
            // mid-run schedules a new pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstGameResult);
        executeBindingsOn(secondGameResult);
    }
}
