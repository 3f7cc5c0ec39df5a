package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

public class FragmentTabbingLayoutBindingImpl extends FragmentTabbingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size 7 matches the binding-slot count passed to mapBindings; slots 0 to 6
        // cover the root, views with ids and the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Include slot 0 places the legacy toolbar layout at binding index 2, which the
        // constructor casts to ViewToolbarLegacyBinding.
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar_legacy"},
            new int[] {2},
            new int[] {R.layout.view_toolbar_legacy});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed index in the bindings array; changing an index here requires the
        // matching cast in the constructor to move too.
        sViewsWithIds.put(R.id.tab_separator, 1);
        sViewsWithIds.put(R.id.breakingNews, 3);
        sViewsWithIds.put(R.id.header_app_bar, 4);
        sViewsWithIds.put(R.id.contentTabLayout, 5);
        sViewsWithIds.put(R.id.page_container, 6);
    }

    public FragmentTabbingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTabbingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included toolbar binding, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (ca.talveno.mobile.android.notifications.BreakingNewsView) bindings[3]
            , (ca.talveno.mobile.android.common.view.DynamicTabTabLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (ca.talveno.mobile.android.databinding.ViewToolbarLegacyBinding) bindings[2]
            );
        // Clearing the root tag removes the layout tag so it is not mistaken for a binding marker
        // later.
        this.root.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2, the constant flag) is set; the include flag is raised
                // separately through onFieldChange.
                mDirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated as well so it rebinds with this layout.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, yet every id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((ca.talveno.mobile.android.databinding.ViewToolbarLegacyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInclude(ca.talveno.mobile.android.databinding.ViewToolbarLegacyBinding ToolbarInclude, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the include dirty; executeBindings then runs the include's pending
                    // bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding so changes raised meanwhile schedule
            // another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
