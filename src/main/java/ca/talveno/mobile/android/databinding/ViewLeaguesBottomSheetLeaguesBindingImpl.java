package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This binding has no variables of its own; the only work it does is forwarding rebinds to the
 * included header.
 */
public class ViewLeaguesBottomSheetLeaguesBindingImpl extends ViewLeaguesBottomSheetLeaguesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root layout, 1 is the included header binding, 2 is the recycler
        // view found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The header is included directly in the root view at index 0.
        sIncludes.setIncludes(0, 
            new String[] {"view_bottom_sheet_handle"},
            new int[] {1},
            new int[] {ca.talveno.mobile.android.R.layout.view_bottom_sheet_handle});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ca.talveno.mobile.android.R.id.leagues_recycler_view, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewLeaguesBottomSheetLeaguesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewLeaguesBottomSheetLeaguesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ca.talveno.mobile.android.databinding.ViewBottomSheetHandleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.leaguesHeader);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. The header is invalidated on its own because it
                // keeps its own flags.
                mDirtyFlags = 0x2L;
        }
        leaguesHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leaguesHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set even though none is stored, so setVariable never
        // signals an unknown variable here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on to the header so that its observers share the lifecycle
        // of this sheet.
        leaguesHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeaguesHeader((ca.talveno.mobile.android.databinding.ViewBottomSheetHandleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeaguesHeader(ca.talveno.mobile.android.databinding.ViewBottomSheetHandleBinding LeaguesHeader, int fieldId) {
        // Field id 0 means the header binding itself changed; this sets flag 0x1 so that
        // hasPendingBindings reports work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, because no view here depends on them; the
            // header's own bindings run next.
            mDirtyFlags = 0;
        }
        executeBindingsOn(leaguesHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leaguesHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
