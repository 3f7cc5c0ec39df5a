package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * News widget binding. It sets up the items list on the root and forwards header, loading and
 * error sub-models to three included bindings.
 */
public class ViewWidgetNewsBindingImpl extends ViewWidgetNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. Index 0 (the root LinearLayout) includes the header at slot 3. Index
        // 1 (the FrameLayout) includes the loading and error layouts at slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {3},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_header});
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_news_loading", "view_error"},
            new int[] {4, 5},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_news_loading,
                ca.talveno.mobile.android.R.layout.view_error});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetNewsLoadingBinding mboundView4;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewErrorBinding mboundView5;

    public ViewWidgetNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewWidgetNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the RecyclerView, tagged in the layout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.items.setTag(null);
        this.mboundView3 = (ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding) bindings[3];
        // Registering each included binding as contained gives it this binding as parent, so its
        // rebinds are scheduled through this one.
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ca.talveno.mobile.android.databinding.ViewWidgetNewsLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (ca.talveno.mobile.android.databinding.ViewErrorBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies outside both variable bits but inside the 0x7 mask. It does not meet 0x5 or
            // 0x6, so a bare invalidateAll does not push variables to the includes. The includes
            // are invalidated directly below.
            mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here too.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 30 must match the generated BR ids used in notifyPropertyChanged below.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded so that LiveData in the included layouts is observed
        // against the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ListViewModel<com.dralanor.trikot.viewmodels.ListItemViewModel> viewModelListItems = null;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelLoading = null;
        com.evtara.media.sdk.viewmodel.components.ErrorViewModel viewModelError = null;
        com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel viewModelHeader = null;

        // The list items are read under the full mask, since the list adapter also needs the owner
        // wrapper.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.listItems
                    viewModelListItems = viewModel.getListItems();
                }
        }
        // The sub-models depend only on the view model (0x2) or a full invalidation (0x4), not on
        // an owner change.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Items are inflated from view_widget_news_list_item, whose binding exposes the same
            // two variables.
            ca.talveno.mobile.android.common.binding.ListBinding.bindListWithAdapter(this.items, viewModelListItems, ca.talveno.mobile.android.R.layout.view_widget_news_list_item, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The owner wrapper reaches the includes only when bit 0x1 or 0x4 is set.
            this.mboundView3.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView4.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView5.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setViewModel(viewModelHeader);
            this.mboundView4.setViewModel(viewModelLoading);
            this.mboundView5.setViewModel(viewModelError);
        }
        // The included bindings run in the same pass, so the values they were just given show up
        // in the same frame.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
