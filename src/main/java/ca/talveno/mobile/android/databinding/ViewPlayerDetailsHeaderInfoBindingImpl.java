package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

/**
 * Binds the header root and two included child bindings, content and loading, and hands each child
 * its own part of this view model.
 */
public class ViewPlayerDetailsHeaderInfoBindingImpl extends ViewPlayerDetailsHeaderInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: root at 0, content at 1, loading at 2. The indices {1, 2} must
        // match the bindings[1] and bindings[2] casts in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_player_details_header_info_content", "view_player_details_header_info_loading"},
            new int[] {1, 2},
            new int[] {R.layout.view_player_details_header_info_content, R.layout.view_player_details_header_info_loading});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoContentBinding content;
    private final ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoLoadingBinding viewPlayerDetailsHeaderLoadingInfo;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ViewPlayerDetailsHeaderInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPlayerDetailsHeaderInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.content = (ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoContentBinding) bindings[1];
        // Registers content as a child of this binding. Its views are reached through the child,
        // not as fields here.
        setContainedBinding(this.content);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        this.viewPlayerDetailsHeaderLoadingInfo = (ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoLoadingBinding) bindings[2];
        setContainedBinding(this.viewPlayerDetailsHeaderLoadingInfo);
        setRootTag(root);
        // Forces a full first bind. Without it, nothing is pushed until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full rebind here also fully rebinds the included
        // layouts.
        content.invalidateAll();
        viewPlayerDetailsHeaderLoadingInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child has unbound changes.
        if (content.hasPendingBindings()) {
            return true;
        }
        if (viewPlayerDetailsHeaderLoadingInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the same ids the setters notify. Any other id returns false and leaves
        // state unchanged.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // The field is written before its dirty bit is set, so the next executeBindings reads the
        // new value.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        viewPlayerDetailsHeaderLoadingInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter called during binding sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewPlayerDetailsHeaderLoadingInfoViewModel = null;
        com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoContentViewModel contentViewModel = null;
        com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 is viewModel or invalidateAll. A wrapper-only change (0x1) skips rereading
            // loading and content. A null viewModel leaves both null, and both are handed to the
            // children as null.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewPlayerDetailsHeaderLoadingInfoViewModel = viewModel.getLoading();
                    // read viewModel.content
                    contentViewModel = viewModel.getContent();
                }
            }
        }
        // 0x5 is wrapper or invalidateAll. Both children receive the same wrapper.
        if ((dirtyFlags & 0x5L) != 0) {
            this.content.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.viewPlayerDetailsHeaderLoadingInfo.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.content.setViewModel(contentViewModel);
            this.viewPlayerDetailsHeaderLoadingInfo.setViewModel(viewPlayerDetailsHeaderLoadingInfoViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits rebinds the root with the current view model and wrapper.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
        }
        // Children run last, so they bind the values set on them earlier in this same pass.
        executeBindingsOn(content);
        executeBindingsOn(viewPlayerDetailsHeaderLoadingInfo);
    }
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
