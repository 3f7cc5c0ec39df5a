package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.PickerBinding;

/**
 * Binding for the leaders fragment: one dirty bit per variable plus a bit for full invalidation,
 * and two included layouts whose bindings are refreshed with this one.
 */
public class FragmentLeadersBindingImpl extends FragmentLeadersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots, 0 to 8, matching the array size passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root (slot 0) includes the retryable error layout, whose binding lands in slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"view_retryable_error_generic"},
            new int[] {8},
            new int[] {R.layout.view_retryable_error_generic});
        // The included loading layout is registered under the view in slot 5, but its binding
        // lands in slot 7; slot 5 itself holds contentContainer.
        sIncludes.setIncludes(5, 
            new String[] {"view_leaders_section_loading"},
            new int[] {7},
            new int[] {R.layout.view_leaders_section_loading});
        // With no id-only views, every slot is filled from a bound or included view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ca.talveno.mobile.android.common.view.NestedCoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.Spinner mboundView3;
    // included layouts
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewLeadersSectionLoadingBinding mboundView5;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding mboundView8;

    public FragmentLeadersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLeadersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView) bindings[4]
            , (ca.talveno.mobile.android.common.view.DynamicTabTabLayout) bindings[2]
            );
        this.appBar.setTag(null);
        this.contentContainer.setTag(null);
        this.leaderSections.setTag(null);
        this.mboundView0 = (ca.talveno.mobile.android.common.view.NestedCoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView3 = (android.widget.Spinner) bindings[3];
        this.mboundView3.setTag(null);
        // Slot 7, not 5: slot 5 is the host view of the include, while 7 holds the include's
        // binding.
        this.mboundView5 = (ca.talveno.mobile.android.databinding.ViewLeadersSectionLoadingBinding) bindings[7];
        setContainedBinding(this.mboundView5);
        this.swipeRefreshLayout.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3, which every mask in executeBindings covers, so all bindings
                // rerun on the next pass.
                mDirtyFlags = 0x8L;
        }
        // Included bindings keep their own dirty state and must be invalidated on their own.
        mboundView5.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include counts as pending here, because executeBindings also
        // runs theirs.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17, 30 and 23 are the variable ids used with notifyPropertyChanged in the matching
        // setters; any other id returns false so the caller knows it was not handled.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersViewModel) variable);
        }
        else if (23 == variableId) {
            setRefreshPageViewModelController((com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController) variable);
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
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setRefreshPageViewModelController(@Nullable com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController RefreshPageViewModelController) {
        this.mRefreshPageViewModelController = RefreshPageViewModelController;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable local fields are registered, so no change can dirty this binding this way.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock so a setter racing with this pass keeps its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        // Read viewModel != null ? viewModel.getHidden() : null
        org.reactivestreams.Publisher<java.lang.Boolean> viewModelHidden = null;
        // Read com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController RefreshPageViewModelController
        com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController refreshPageViewModelController = mRefreshPageViewModelController;
        // Read viewModel != null ? viewModel.getSeasonTypePicker() : null
        com.dralanor.trikot.viewmodels.PickerViewModel<com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersSeasonTypeData> viewModelSeasonTypePicker = null;
        com.evtara.media.sdk.viewmodel.components.TabListViewModel viewModelSectionSelector = null;
        // Read viewModel != null ? viewModel.getLoadingViewModel() : null
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelLoadingViewModel = null;
        // Read viewModel != null ? viewModel.getLeaders() : null
        com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersSectionViewModel> viewModelLeaders = null;
        // Read viewModel != null ? viewModel.getRetryableError() : null
        com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel viewModelRetryableError = null;

        com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersViewModel viewModel = mViewModel;

        // 0xb is flags 0, 1 and 3: these views use both the view model and the lifecycle wrapper,
        // so either change, or a full invalidation, rebinds them.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getHidden()
                    viewModelHidden = viewModel.getHidden();
                    // read viewModel.getSeasonTypePicker()
                    viewModelSeasonTypePicker = viewModel.getSeasonTypePicker();
                    // read viewModel.getSectionSelector()
                    viewModelSectionSelector = viewModel.getSectionSelector();
                    // read viewModel.getLeaders()
                    viewModelLeaders = viewModel.getLeaders();
                }
        }
        // 0xa is flags 1 and 3: the include view models depend only on the view model.
        if ((dirtyFlags & 0xaL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getLoadingViewModel()
                    viewModelLoadingViewModel = viewModel.getLoadingViewModel();
                    // read viewModel.getRetryableError()
                    viewModelRetryableError = viewModel.getRetryableError();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ca.talveno.mobile.android.binding.ViewBinding.bindVisibility(this.appBar, viewModelHidden, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ListBinding.bindList(this.leaderSections, viewModelLeaders, R.layout.view_leaders_section, lifecycleOwnerWrapper, 4);
            ca.talveno.mobile.android.binding.PickerBinding.bind(this.mboundView3, viewModelSeasonTypePicker, lifecycleOwnerWrapper, null, 12, null, ViewDataBinding.getColorFromResource(this.mboundView3, R.color.primaryTextColor), PickerBinding.FontFamily.ALTERNATE_CONDENSED_BOLD);
            ca.talveno.mobile.android.binding.DynamicTabTabLayoutBindingKt.bindTabLayout(this.tabLayout, viewModelSectionSelector, lifecycleOwnerWrapper, true);
        }
        // 0x9 is flags 0 and 3: only the wrapper is passed to the includes here.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView8.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView5.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView8.setViewModel(viewModelRetryableError);
            this.mboundView5.setViewModel(viewModelLoadingViewModel);
        }
        // 0xf covers every flag, because the refresh layout uses all three variables.
        if ((dirtyFlags & 0xfL) != 0) {

            ca.talveno.mobile.android.binding.RefreshBinding.bindRefreshLayout(this.swipeRefreshLayout, viewModel, refreshPageViewModelController, lifecycleOwnerWrapper, null);
        }
        // Run the includes after their variables were set above, so they bind the new values in
        // this same pass.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView8);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): refreshPageViewModelController
        flag 3 (0x8L): null
    flag mapping end*/
}
