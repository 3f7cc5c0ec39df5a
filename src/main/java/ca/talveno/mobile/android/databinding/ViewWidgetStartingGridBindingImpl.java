package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.sdk.viewmodel.components.ErrorViewModel;
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel;
import com.dralanor.trikot.viewmodels.ListItemViewModel;
import com.dralanor.trikot.viewmodels.ListViewModel;

public class ViewWidgetStartingGridBindingImpl extends ViewWidgetStartingGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total: root, inner container, items, dots indicator, and three included
        // layouts at indices 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {4},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_header});
        // Loading and error layouts are included inside the inner container at index 1, while the
        // header is included in the root at index 0.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_starting_grid_loading", "view_error"},
            new int[] {5, 6},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_starting_grid_loading,
                ca.talveno.mobile.android.R.layout.view_error});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final ViewWidgetHeaderBinding mboundView4;
    @NonNull
    private final ViewWidgetStartingGridLoadingBinding mboundView5;
    @NonNull
    private final ViewErrorBinding mboundView6;
    // dirty flags: 0x1 lifecycleOwnerWrapper, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewWidgetStartingGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewWidgetStartingGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: nothing here is observed for changes, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ca.talveno.mobile.android.common.view.DotsIndicator) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.dotsIndicator.setTag(null);
        this.items.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ViewWidgetHeaderBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (ViewWidgetStartingGridLoadingBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (ViewErrorBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        // Schedules the first full bind; included bindings are invalidated as well so they also
        // bind on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, because 0x4 alone already forces every branch of
                // executeBindings to run.
                mDirtyFlags = 0x4L;
        }
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numeric ids are the generated BR constants for lifecycleOwnerWrapper (17) and
        // viewModel (30); they must match between this binding and the value passed by callers.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel) variable);
        }
        else {
            // Returning false lets a caller know the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock so that a setter running during
            // binding sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel viewModel = mViewModel;
        ListViewModel<ListItemViewModel> viewModelListItems = null;
        LoadingViewModel viewModelLoading = null;
        ErrorViewModel viewModelError = null;
        WidgetHeaderViewModel viewModelHeader = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Header, loading and error are only read on a view model or full rebind change; a
            // wrapper-only change (0x1) leaves them null, but those values are not pushed then
            // because the 0x6 block below is skipped.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelLoading = viewModel.getLoading();
                viewModelError = viewModel.getError();
                viewModelHeader = viewModel.getHeader();
            }
            // The list items are read for any dirty bit because both list binders also need the
            // wrapper, so a wrapper change rebinds the list with the current items.
            if (viewModel != null) {
                viewModelListItems = viewModel.getListItems();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.dotsIndicator, viewModelListItems, lifecycleOwnerWrapper);
                ca.talveno.mobile.android.common.binding.ListBinding.bindList(this.items, viewModelListItems, lifecycleOwnerWrapper);
        }
        // 0x5 covers a wrapper change or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
                this.mboundView4.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.mboundView5.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.mboundView6.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.mboundView4.setViewModel(viewModelHeader);
                this.mboundView5.setViewModel(viewModelLoading);
                this.mboundView6.setViewModel(viewModelError);
        }
        // Included bindings run synchronously here so their content is up to date in the same
        // frame as this layout.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView4);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView5);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView6);
    }
}
