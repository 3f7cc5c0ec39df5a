package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

/**
 * Binds the group-details bottom sheet: back button, group logo and group name are driven by the
 * view model, and the included handle binding is refreshed with it.
 */
public class ViewLeaguesBottomSheetGroupDetailsBindingImpl extends ViewLeaguesBottomSheetGroupDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven view slots in the mapped bindings array: 0 is the root layout, 1 to 4 are tagged
        // views, 5 is the included handle, 6 is the recycler view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The handle layout is included inside the view at slot 1, and its binding is stored in
        // slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"view_bottom_sheet_handle"},
            new int[] {5},
            new int[] {ca.talveno.mobile.android.R.layout.view_bottom_sheet_handle});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has only an id and no binding expression, so it is looked up by id
        // into slot 6.
        sViewsWithIds.put(ca.talveno.mobile.android.R.id.group_details_leagues_recycler_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewLeaguesBottomSheetGroupDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewLeaguesBottomSheetGroupDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the included handle binding, which is observed as local field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (ca.talveno.mobile.android.databinding.ViewBottomSheetHandleBinding) bindings[5]
            );
        this.back.setTag(null);
        this.groupDetailsHeader.setTag(null);
        this.groupLogo.setTag(null);
        this.groupName.setTag(null);
        // Registers the handle as a child binding so that its changes reach onFieldChange and its
        // bindings run with this one.
        setContainedBinding(this.handle);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "null" flag, which forces a full rebind; the handle is invalidated
                // separately because its flags live in its own binding.
                mDirtyFlags = 0x8L;
        }
        handle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included handle counts as pending here, because executeBindings runs
        // it too.
        if (handle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel; any other id is
        // reported as not set.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.leagues.LeaguesGroupDetailsViewModel) variable);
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
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.leagues.LeaguesGroupDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included handle gets the same lifecycle owner, so that its observers follow the same
        // lifecycle as this binding.
        handle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandle((ca.talveno.mobile.android.databinding.ViewBottomSheetHandleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandle(ca.talveno.mobile.android.databinding.ViewBottomSheetHandleBinding Handle, int fieldId) {
        // Only field id 0, a change of the whole handle binding, marks this binding dirty; other
        // field ids are ignored.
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
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so that a setter running concurrently either
        // sets bits before the snapshot or schedules a new rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtara.media.sdk.viewmodel.leagues.LeaguesGroupDetailsViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelIcon = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitle = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelBackButton = null;
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;

        // 0xe is the union of the lifecycleOwnerWrapper, viewModel and full-rebind bits. A change
        // to the handle alone (0x1) skips the view-model reads.
        if ((dirtyFlags & 0xeL) != 0) {



                // With a null view model the title, icon and back button stay null and are still
                // passed to the binders below.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.backButton
                    viewModelBackButton = viewModel.getBackButton();
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.back, viewModelBackButton, lifecycleOwnerWrapper);
            // The last argument, true, is passed to the ImageViewModelBinder overload that this
            // app defines.
            ImageViewModelBinder.bind(this.groupLogo, viewModelIcon, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.groupName, viewModelTitle, lifecycleOwnerWrapper);
        }
        executeBindingsOn(handle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handle
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
