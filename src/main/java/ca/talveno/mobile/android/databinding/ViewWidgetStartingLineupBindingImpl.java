package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding implementation for the view_widget_starting_lineup layout.
 */
public class ViewWidgetStartingLineupBindingImpl extends ViewWidgetStartingLineupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: root layout 0, content layout 1, and the included header, top,
        // bottom, loading and error bindings at 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {2},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_header});
        // The content layout at index 1 holds four includes; the same player details layout
        // appears twice, at 3 and 4.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_player_details", "view_widget_player_details", "view_widget_starting_lineup_loading", "view_error"},
            new int[] {3, 4, 5, 6},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_player_details, ca.talveno.mobile.android.R.layout.view_widget_player_details,
                    ca.talveno.mobile.android.R.layout.view_widget_starting_lineup_loading, ca.talveno.mobile.android.R.layout.view_error});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ViewWidgetHeaderBinding headerBinding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetStartingLineupLoadingBinding loadingBinding;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewErrorBinding errorBinding;

    public ViewWidgetStartingLineupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewWidgetStartingLineupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: 0 is topPlayerDetails and 1 is bottomPlayerDetails,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsBinding) bindings[4]
            , (ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsBinding) bindings[3]
            );
        // Each included binding is registered so that its pending state is handled through this
        // parent.
        setContainedBinding(this.bottomPlayerDetails);
        this.headerBinding = (ViewWidgetHeaderBinding) bindings[2];
        setContainedBinding(this.headerBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The layout tag is cleared so the view is not mapped again.
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.loadingBinding = (ca.talveno.mobile.android.databinding.ViewWidgetStartingLineupLoadingBinding) bindings[5];
        setContainedBinding(this.loadingBinding);
        this.errorBinding = (ca.talveno.mobile.android.databinding.ViewErrorBinding) bindings[6];
        setContainedBinding(this.errorBinding);
        setContainedBinding(this.topPlayerDetails);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full rebind; it falls inside both the 0x14 and 0x18 masks, so both
                // variables are applied.
                mDirtyFlags = 0x10L;
        }
        // Child bindings are invalidated too, since they hold their own dirty flags.
        headerBinding.invalidateAll();
        topPlayerDetails.invalidateAll();
        bottomPlayerDetails.invalidateAll();
        loadingBinding.invalidateAll();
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
        // The children are checked as well, because the parent can be clean while an included
        // binding is still dirty.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (topPlayerDetails.hasPendingBindings()) {
            return true;
        }
        if (bottomPlayerDetails.hasPendingBindings()) {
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
        // 17 and 30 are the generated IDs for lifecycleOwnerWrapper and viewModel; any other ID
        // returns false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.startinglineup.StartingLineupWidgetViewModel) variable);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.startinglineup.StartingLineupWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        topPlayerDetails.setLifecycleOwner(lifecycleOwner);
        bottomPlayerDetails.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Maps local field 0 to the top binding and local field 1 to the bottom binding.
                return onChangeTopPlayerDetails((ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsBinding) object, fieldId);
            case 1 :
                return onChangeBottomPlayerDetails((ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopPlayerDetails(ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsBinding TopPlayerDetails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field 0 is the only one tracked; it sets bit 0x1, and no mask in
                        // executeBindings tests that bit.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBottomPlayerDetails(ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsBinding BottomPlayerDetails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        // localize variables for thread safety
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        // These child values stay null unless the view model bit or the full-rebind bit is set; a
        // null view model sends null to every child.
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelLoading = null;
        com.evtara.media.sdk.viewmodel.components.ErrorViewModel viewModelError = null;
        com.evtara.media.sdk.viewmodel.widgets.startinglineup.StartingLineupWidgetViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.widgets.WidgetPlayerDetailsViewModel viewModelBottomPlayerDetails = null;
        com.evtara.media.sdk.viewmodel.widgets.WidgetPlayerDetailsViewModel viewModelTopPlayerDetails = null;
        com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel viewModelHeader = null;
        // 0x1c combines lifecycleOwnerWrapper, viewModel and the full-rebind bit.
        if ((dirtyFlags & 0x1cL) != 0) {

            // child view models are only read when the view model itself changed
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                    // read viewModel.bottomPlayerDetails
                    viewModelBottomPlayerDetails = viewModel.getBottomPlayerDetails();
                    // read viewModel.topPlayerDetails
                    viewModelTopPlayerDetails = viewModel.getTopPlayerDetails();
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }
            }
        }
        // Mask 0x14 holds the lifecycle wrapper bit and the full-rebind bit.
        if ((dirtyFlags & 0x14L) != 0) {

            this.bottomPlayerDetails.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.headerBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.loadingBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.errorBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.topPlayerDetails.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // Mask 0x18 holds the view model bit and the full-rebind bit, the same condition under
        // which the child values were read.
        if ((dirtyFlags & 0x18L) != 0) {

            this.bottomPlayerDetails.setViewModel(viewModelBottomPlayerDetails);
            this.headerBinding.setViewModel(viewModelHeader);
            this.loadingBinding.setViewModel(viewModelLoading);
            this.errorBinding.setViewModel(viewModelError);
            this.topPlayerDetails.setViewModel(viewModelTopPlayerDetails);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The root is bound again whenever either variable changes, so the view model and the
            // wrapper always stay together.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
        }
        // Children run last, so the values they were just given take effect in this same pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(topPlayerDetails);
        executeBindingsOn(bottomPlayerDetails);
        executeBindingsOn(loadingBinding);
        executeBindingsOn(errorBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topPlayerDetails
        flag 1 (0x2L): bottomPlayerDetails
        flag 2 (0x4L): lifecycleOwnerWrapper
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
