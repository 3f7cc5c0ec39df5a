package com.evtara.media.um.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.BR;

/**
 * Dirty bits: 0x1 toolbar, 0x2 lifecycle owner wrapper, 0x4 view model, 0x8 full invalidation.
 */
public class ActivityBduProvidersBindingImpl extends ActivityBduProvidersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 to 9 are tagged views, 10 the toolbar include, 11 to 14 views found by
        // id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The toolbar include hangs off slot 3, the collapsing toolbar layout, and lands in slot
        // 10.
        sIncludes.setIncludes(3, 
            new String[] {"view_um_toolbar"},
            new int[] {10},
            new int[] {com.evtara.media.um.android.R.layout.view_um_toolbar});
        // These id-only views get no bindings; they are looked up so their fields can be filled.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evtara.media.um.android.R.id.shimmer_view_container, 11);
        sViewsWithIds.put(com.evtara.media.um.android.R.id.appbar, 12);
        sViewsWithIds.put(com.evtara.media.um.android.R.id.bdu_providers_header, 13);
        sViewsWithIds.put(com.evtara.media.um.android.R.id.bdu_providers_title_container, 14);
    }

    public ActivityBduProvidersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBduProvidersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The shimmer container, app bar, header and title container come from id slots 11 to 14
        // and are not bound in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (com.evtara.media.um.common.UmAccountFooterView) bindings[9]
            , (com.evtara.media.um.view.UmRetryableErrorView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (com.evtara.media.um.android.databinding.ViewUmToolbarBinding) bindings[10]
            );
        // Only views with binding expressions had a tag; clearing it keeps later binds from
        // matching stale tags.
        this.bduProviders.setTag(null);
        this.bduProvidersSearchFilter.setTag(null);
        this.bduProvidersSearchImage.setTag(null);
        this.bduProvidersShimmer.setTag(null);
        this.bduProvidersSubtitle.setTag(null);
        this.bduProvidersTitle.setTag(null);
        this.collapsingToolbarLayout.setTag(null);
        this.legalFooter.setTag(null);
        this.retryableError.setTag(null);
        this.root.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough to pass the 0xe mask and rebind every view.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.evtara.media.um.bdu.BduLoginProvidersViewModel) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        // Queued rather than immediate, so setting both variables costs one pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.um.bdu.BduLoginProvidersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the toolbar, which keeps a binding of its own.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.evtara.media.um.android.databinding.ViewUmToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(com.evtara.media.um.android.databinding.ViewUmToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear atomically so a concurrent setter lands in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.um.bdu.BduLoginProvidersViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ListViewModel<com.dralanor.trikot.viewmodels.ListItemViewModel> viewModelLoadingGrid = null;
        com.dralanor.trikot.viewmodels.InputTextViewModel viewModelSearchInput = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelSubtitleLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitleLabel = null;
        com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel viewModelLegalFooter = null;
        com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.um.bdu.components.ProviderListItemViewModel> viewModelGrid = null;
        com.evtara.media.um.viewmodel.common.UmRetryableErrorViewModel viewModelRetryableError = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelSearchIcon = null;

        // Same 0xe mask: wrapper or view model change or full invalidation; toolbar-only changes
        // skip this block.
        if ((dirtyFlags & 0xeL) != 0) {


            if (viewModel != null) {
                // read viewModel.loadingGrid
                viewModelLoadingGrid = viewModel.getLoadingGrid();
                // read viewModel.searchInput
                viewModelSearchInput = viewModel.getSearchInput();
                // read viewModel.subtitleLabel
                viewModelSubtitleLabel = viewModel.getSubtitleLabel();
                // read viewModel.titleLabel
                viewModelTitleLabel = viewModel.getTitleLabel();
                // read viewModel.legalFooter
                viewModelLegalFooter = viewModel.getLegalFooter();
                // read viewModel.grid
                viewModelGrid = viewModel.getGrid();
                // read viewModel.retryableError
                viewModelRetryableError = viewModel.getRetryableError();
                // read viewModel.searchIcon
                viewModelSearchIcon = viewModel.getSearchIcon();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.dralanor.trikot.viewmodels.ListBinding.bindList(this.bduProviders, viewModelGrid, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.InputTextViewModelBinder.bind(this.bduProvidersSearchFilter, viewModelSearchInput, lifecycleOwnerWrapper);
            // The trailing true is a binder option passed only to this image binding; it is left
            // to ImageViewModelBinder.
            com.evtara.media.um.binding.ImageViewModelBinder.bind(this.bduProvidersSearchImage, viewModelSearchIcon, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.ListBinding.bindList(this.bduProvidersShimmer, viewModelLoadingGrid, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.bduProvidersSubtitle, viewModelSubtitleLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.bduProvidersTitle, viewModelTitleLabel, lifecycleOwnerWrapper);
            com.evtara.media.um.common.UmAccountFooterView.bindViewModel(this.legalFooter, viewModelLegalFooter, lifecycleOwnerWrapper);
            com.evtara.media.um.view.UmRetryableErrorView.bindMetaRetryableError(this.retryableError, viewModelRetryableError, lifecycleOwnerWrapper);
        }
        // The toolbar is always given its turn, independent of the local dirty bits.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
