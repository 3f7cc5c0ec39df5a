package ca.talveno.mobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.dralanor.trikot.viewmodels.ListItemViewModel;

/**
 * Splits one ListWidgetViewModel across the header, loading and error includes and the item list.
 */
public class ViewWidgetSoccerSubstitutionsBindingImpl extends ViewWidgetSoccerSubstitutionsBinding {

    private final ViewWidgetHeaderBinding headerBinding;
    private final LinearLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final ViewWidgetSoccerSubstitutionsLoadingBinding loadingBinding;
    private final ViewErrorBinding errorBinding;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        // Six slots: 0 root, 1 ConstraintLayout, 2 list, 3 header, 4 loading, 5 error.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The header include sits directly under the root, while loading and error sit inside slot
        // 1.
        includedLayouts.setIncludes(0, new String[]{"view_widget_header"},
                new int[]{3},
                new int[]{R.layout.view_widget_header});
        includedLayouts.setIncludes(1, new String[]{"view_widget_soccer_substitutions_loading", "view_error"},
                new int[]{4,5},
                new int[]{R.layout.view_widget_soccer_substitutions_loading, R.layout.view_error});
        viewIds = null;
    }
    private long mDirtyFlags = -1L;

    public ViewWidgetSoccerSubstitutionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewWidgetSoccerSubstitutionsBindingImpl.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }
    private ViewWidgetSoccerSubstitutionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.items.setTag(null);
        this.headerBinding = (ViewWidgetHeaderBinding) bindings[3];
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.loadingBinding = (ViewWidgetSoccerSubstitutionsLoadingBinding) bindings[4];
        setContainedBinding(this.loadingBinding);
        this.errorBinding = (ViewErrorBinding) bindings[5];
        setContainedBinding(this.errorBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; 0x1 is the wrapper and 0x2 the view model.
                mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        loadingBinding.invalidateAll();
        // All three children are invalidated so a full refresh reaches the included views too.
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending child keeps the whole widget pending.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is lifecycleOwnerWrapper and 30 is viewModel; other ids are rejected with false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel) variable);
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
            // ORed so an earlier view model change still rebinds.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // All three included bindings share the parent's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock so no concurrent set is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelLoading = null;
        com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel viewModelHeader = null;
        com.evtara.media.sdk.viewmodel.components.ErrorViewModel viewModelError = null;
        com.dralanor.trikot.viewmodels.ListViewModel<ListItemViewModel> viewModelListItems = null;

        if ((dirtyFlags & 0x7L) != 0) {
        // Child view models are read only when the view model changed or all is invalidated; a
        // wrapper-only change leaves them null, but they are not applied then.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // read viewModel.loading
            viewModelLoading = viewModel.getLoading();
            // read viewModel.error
            viewModelError = viewModel.getError();
            // read viewModel.header
            viewModelHeader = viewModel.getHeader();
        }
        // List items are read on any dirty bit because the list binding below also needs the
        // wrapper.
        if (viewModel != null) {
            // read viewModel.listItems
            viewModelListItems = viewModel.getListItems();
        }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null viewModel gives a null list, passed through to ListBinding.
            ca.talveno.mobile.android.common.binding.ListBinding.bindListWithAdapter(this.items, viewModelListItems, R.layout.view_widget_soccer_substitutions_item, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // Bits 0x1 or 0x4: the wrapper changed, so the children get the new one.
        if ((dirtyFlags & 0x5L) != 0) {
            this.headerBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.loadingBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.errorBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // Bits 0x2 or 0x4: the view model changed, so the children get the fresh sub-view models,
        // or null when viewModel is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerBinding.setViewModel(viewModelHeader);
            this.loadingBinding.setViewModel(viewModelLoading);
            this.errorBinding.setViewModel(viewModelError);
        }
        // Children bind after their variables are set above, so they see this pass's values.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.loadingBinding);
        executeBindingsOn(this.errorBinding);
    }
}
