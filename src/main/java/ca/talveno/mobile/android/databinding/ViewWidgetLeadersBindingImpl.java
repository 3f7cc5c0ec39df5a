package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ListBinding;

import com.evtara.media.sdk.viewmodel.components.ErrorViewModel;
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel;
import com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListItemViewModel;
import com.dralanor.trikot.viewmodels.ListViewModel;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Splits the ListWidgetViewModel into header, loading, error and item parts and hands each to its
 * view.
 */
public class ViewWidgetLeadersBindingImpl extends ViewWidgetLeadersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The header is included under view 0 in slot 3; loading and error are under the
        // FrameLayout at view 1, in slots 4 and 5.
        sIncludes.setIncludes(0,
            new String[] {"view_widget_header"},
            new int[] {3},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_header});
        sIncludes.setIncludes(1,
            new String[] {"view_widget_leaders_loading", "view_error"},
            new int[] {4, 5},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_leaders_loading,
                ca.talveno.mobile.android.R.layout.view_error});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    private final ViewWidgetHeaderBinding widgetHeader;
    private final ViewWidgetLeadersLoadingBinding widgetLeadersLoading;
    private final ViewErrorBinding widgetLeadersError;
    // pending change bits; 0x4 marks a full invalidation
    private long mDirtyFlags = -1L;

    public ViewWidgetLeadersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewWidgetLeadersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding slot 2 is the RecyclerView exposed as items.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.items.setTag(null);
        this.widgetHeader = (ViewWidgetHeaderBinding) bindings[3];
        setContainedBinding(this.widgetHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.widgetLeadersLoading = (ViewWidgetLeadersLoadingBinding) bindings[4];
        setContainedBinding(this.widgetLeadersLoading);
        this.widgetLeadersError = (ViewErrorBinding) bindings[5];
        setContainedBinding(this.widgetLeadersError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        widgetHeader.invalidateAll();
        widgetLeadersLoading.invalidateAll();
        widgetLeadersError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (widgetHeader.hasPendingBindings()) {
            return true;
        }
        if (widgetLeadersLoading.hasPendingBindings()) {
            return true;
        }
        if (widgetLeadersError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the lifecycleOwnerWrapper id and 30 the viewModel id; anything else returns false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((ListWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ListWidgetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        widgetHeader.setLifecycleOwner(lifecycleOwner);
        widgetLeadersLoading.setLifecycleOwner(lifecycleOwner);
        widgetLeadersError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ListViewModel<ListItemViewModel> viewModelListItems = null;
        ListWidgetViewModel viewModel = null;
        ErrorViewModel viewModelError = null;
        LifecycleOwnerWrapper lifecycleOwnerWrapper = null;
        LoadingViewModel viewModelLoading = null;
        WidgetHeaderViewModel viewModelHeader = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // Sub-models are read only when the view model or a full invalidation is flagged
            // (0x6); a wrapper-only change leaves them null, and they are not pushed in that case.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelLoading = viewModel.getLoading();
                viewModelError = viewModel.getError();
                viewModelHeader = viewModel.getHeader();
            }
            // Items are reread on any change, since the list adapter also needs the current
            // wrapper.
            if (viewModel != null) {
                viewModelListItems = viewModel.getListItems();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs when viewModel is null too, passing null items, which lets the list be cleared.
            ListBinding.bindListWithAdapter(this.items, viewModelListItems, R.layout.view_widget_leaders_list_item, lifecycleOwnerWrapper);
            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // 0x5 is a wrapper change or full invalidation; the wrapper goes to all three children.
        if ((dirtyFlags & 0x5L) != 0) {

                this.widgetHeader.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.widgetLeadersLoading.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.widgetLeadersError.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // A null viewModel sends null to every child.
        if ((dirtyFlags & 0x6L) != 0) {

                this.widgetHeader.setViewModel(viewModelHeader);
                this.widgetLeadersLoading.setViewModel(viewModelLoading);
                this.widgetLeadersError.setViewModel(viewModelError);
        }
        // Children run after their values are set, so they render the new values in this same
        // pass.
        executeBindingsOn(widgetHeader);
        executeBindingsOn(widgetLeadersLoading);
        executeBindingsOn(widgetLeadersError);
    }
}
