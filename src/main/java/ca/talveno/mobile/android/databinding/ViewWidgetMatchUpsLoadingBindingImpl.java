package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

/**
 * Rebinds the shimmer root from the loading view model and drives the four included rows through
 * their own passes.
 */
public class ViewWidgetMatchUpsLoadingBindingImpl extends ViewWidgetMatchUpsLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root 0, loadingContent 1, the four rows 2-5 and four id-only views 6-9. The
        // count must match the one given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The four rows are included under slot 1, so they sit inside loadingContent and land in
        // slots 2-5.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_match_ups_row_loading", "view_widget_match_ups_row_loading", "view_widget_match_ups_row_loading", "view_widget_match_ups_row_loading"},
            new int[] {2, 3, 4, 5},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_match_ups_row_loading,
                ca.talveno.mobile.android.R.layout.view_widget_match_ups_row_loading,
                ca.talveno.mobile.android.R.layout.view_widget_match_ups_row_loading,
                ca.talveno.mobile.android.R.layout.view_widget_match_ups_row_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_team_logo, 6);
        sViewsWithIds.put(R.id.right_team_logo, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.subtitle, 9);
    }
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView0;

    public ViewWidgetMatchUpsLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewWidgetMatchUpsLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 is one per included row. onFieldChange ids 0-3 follow the same order
        // as mockStat1-4.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsRowLoadingBinding) bindings[2]
            , (ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsRowLoadingBinding) bindings[3]
            , (ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsRowLoadingBinding) bindings[4]
            , (ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsRowLoadingBinding) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            );
        this.loadingContent.setTag(null);
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each row so that its changes come back through onFieldChange.
        setContainedBinding(this.mockStat1);
        setContainedBinding(this.mockStat2);
        setContainedBinding(this.mockStat3);
        setContainedBinding(this.mockStat4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidate bit and falls inside the 0x70 mask, so the root is
                // rebound. The rows are invalidated separately below.
                mDirtyFlags = 0x40L;
        }
        mockStat1.invalidateAll();
        mockStat2.invalidateAll();
        mockStat3.invalidateAll();
        mockStat4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row with its own pending bindings makes this binding report pending, even when its own
        // flags are clear.
        if (mockStat1.hasPendingBindings()) {
            return true;
        }
        if (mockStat2.hasPendingBindings()) {
            return true;
        }
        if (mockStat3.hasPendingBindings()) {
            return true;
        }
        if (mockStat4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.components.LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Flag 0x10, inside the 0x70 mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Rows get the same lifecycle owner, so their observers follow the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mockStat1.setLifecycleOwner(lifecycleOwner);
        mockStat2.setLifecycleOwner(lifecycleOwner);
        mockStat3.setLifecycleOwner(lifecycleOwner);
        mockStat4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMockStat1((ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsRowLoadingBinding) object, fieldId);
            case 1 :
                return onChangeMockStat2((ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsRowLoadingBinding) object, fieldId);
            case 2 :
                return onChangeMockStat3((ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsRowLoadingBinding) object, fieldId);
            case 3 :
                return onChangeMockStat4((ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsRowLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMockStat1(ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsRowLoadingBinding MockStat1, int fieldId) {
        // Only field id 0 marks the row dirty. Any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMockStat2(ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsRowLoadingBinding MockStat2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMockStat3(ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsRowLoadingBinding MockStat3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMockStat4(ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsRowLoadingBinding MockStat4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;

        // Only flags 0x10-0x40 rebind the root. Row flags 0x1-0x8 are cleared here without binding
        // anything, because each row runs its own pass below.
        if ((dirtyFlags & 0x70L) != 0) {

            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // Each row's pass runs after the root on every execution, regardless of which of this
        // binding's flags were set.
        executeBindingsOn(mockStat1);
        executeBindingsOn(mockStat2);
        executeBindingsOn(mockStat3);
        executeBindingsOn(mockStat4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mockStat1
        flag 1 (0x2L): mockStat2
        flag 2 (0x4L): mockStat3
        flag 3 (0x8L): mockStat4
        flag 4 (0x10L): lifecycleOwnerWrapper
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
