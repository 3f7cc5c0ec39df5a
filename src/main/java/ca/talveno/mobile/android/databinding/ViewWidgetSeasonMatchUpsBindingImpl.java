package ca.talveno.mobile.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

/**
 * The root LinearLayout (slot 0) holds the header include (slot 3). contentLayout (slot 1) holds
 * the loading (slot 4) and error (slot 5) includes. Bits: 0x1 wrapper, 0x2 viewModel, 0x4 full
 * invalidation.
 */
public class ViewWidgetSeasonMatchUpsBindingImpl extends ViewWidgetSeasonMatchUpsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 is the slot count. The first argument of each setIncludes is the parent's slot. The
        // names, slot indices and layout ids are matched by position, so all three arrays must
        // stay in the same order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"view_widget_header"}
            , new int[] {3}
            , new int[] {R.layout.view_widget_header});
        sIncludes.setIncludes(1
            , new String[] {"view_widget_season_match_ups_loading", "view_error"}
            , new int[] {4, 5}
            , new int[] {R.layout.view_widget_season_match_ups_loading,
                R.layout.view_error});
        sViewsWithIds = new android.util.SparseIntArray();
        // divider has only an id, no expression, so it is mapped to slot 6.
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewErrorBinding mboundView5;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding mboundView3;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetSeasonMatchUpsLoadingBinding mboundView4;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewWidgetSeasonMatchUpsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewWidgetSeasonMatchUpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.items.setTag(null);
        this.mboundView3 = (ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.mboundView4 = (ca.talveno.mobile.android.databinding.ViewWidgetSeasonMatchUpsLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (ca.talveno.mobile.android.databinding.ViewErrorBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included layouts are separate bindings with their own dirty flags, so they are
        // invalidated explicitly.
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
        // Pending if this binding or any included one still has work.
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
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.seasonmatchups.SeasonMatchUpsWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.seasonmatchups.SeasonMatchUpsWidgetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Included bindings do not pick up the owner from this one, so each gets it forwarded.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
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
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.error
        com.evtara.media.sdk.viewmodel.components.ErrorViewModel viewModelError = null;
        // lifecycleOwnerWrapper
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        // viewModel
        com.evtara.media.sdk.viewmodel.widgets.seasonmatchups.SeasonMatchUpsWidgetViewModel viewModel = mViewModel;
        // viewModel.items
        com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.sdk.viewmodel.widgets.seasonmatchups.SeasonMatchUpsEventViewModel> viewModelItems = null;
        // viewModel != null ? viewModel.header : null
        com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel viewModelHeader = null;
        // viewModel != null ? viewModel.loading : null
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
        }
        // Header, loading and error depend only on viewModel (mask 0x6). A null viewModel passes
        // null to all three includes.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                // read viewModel != null ? viewModel.error : null
                viewModelError = ((viewModelJavaLangObjectNull) ? (viewModel.getError()) : (null));
                // read viewModel != null ? viewModel.header : null
                viewModelHeader = ((viewModelJavaLangObjectNull) ? (viewModel.getHeader()) : (null));
                // read viewModel != null ? viewModel.loading : null
                viewModelLoading = ((viewModelJavaLangObjectNull) ? (viewModel.getLoading()) : (null));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each list item is inflated from view_widget_season_match_ups_item. A null items
            // model is passed to ListBinding as is.
            ca.talveno.mobile.android.common.binding.ListBinding.bindListWithAdapter(this.items, viewModelItems, R.layout.view_widget_season_match_ups_item, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
        }
        // Mask 0x5: a wrapper change or a full invalidation forwards the wrapper to the includes.
        // A viewModel change alone does not.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView4.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView5.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setViewModel(viewModelHeader);
            this.mboundView4.setViewModel(viewModelLoading);
            this.mboundView5.setViewModel(viewModelError);
        }
        // Runs on every pass, even one with no bits of its own set. This lets the includes apply
        // their own pending changes at the same time as this binding.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
    }
}
