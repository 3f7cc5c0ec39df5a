package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

/**
 * Binding for the season-stats-per-period widget; owns three included child bindings (header,
 * loading, error) and pushes its view model and lifecycle wrapper down to them.
 */
public class ViewWidgetSeasonStatsPerPeriodBindingImpl extends ViewWidgetSeasonStatsPerPeriodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: 0 and 1 are the root and inner container, 2 to 6 the base-class
        // views, 7 to 9 the included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The header layout is included directly under the root view (slot 0) and lands in slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {7},
            new int[] {R.layout.view_widget_header});
        // Loading and error layouts are included inside the container at slot 1; their slot order
        // 8, 9 must match the casts in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_season_stats_per_period_loading", "view_error"},
            new int[] {8, 9},
            new int[] {R.layout.view_widget_season_stats_per_period_loading, R.layout.view_error});
        // No extra views are looked up by id; every bound view comes from a tag or an include.
        sViewsWithIds = null;
    }
    // views
    private final ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding headerView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodLoadingBinding seasonStatsPerPeriodLoading1;
    private final ca.talveno.mobile.android.databinding.ViewErrorBinding viewError;

    public ViewWidgetSeasonStatsPerPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 10 must equal the slot count used in the static block, or mapBindings
        // and the casts below go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewWidgetSeasonStatsPerPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (ca.talveno.mobile.android.widgets.SeasonStatsPerPeriodTeamView) bindings[6]
            , (ca.talveno.mobile.android.widgets.SeasonStatsPerPeriodTeamView) bindings[5]
            , (ca.talveno.mobile.android.common.view.BindableSpinner) bindings[2]
            , (ca.talveno.mobile.android.common.view.DynamicTabTabLayout) bindings[3]
            , (ca.talveno.mobile.android.widgets.SeasonStatsPerPeriodTeamView) bindings[4]
            );
        this.bottomTeam.setTag(null);
        this.headerView = (ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding) bindings[7];
        setContainedBinding(this.headerView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.seasonStatsPerPeriodLoading1 = (ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodLoadingBinding) bindings[8];
        setContainedBinding(this.seasonStatsPerPeriodLoading1);
        this.viewError = (ca.talveno.mobile.android.databinding.ViewErrorBinding) bindings[9];
        setContainedBinding(this.viewError);
        this.referenceTeam.setTag(null);
        this.spinner.setTag(null);
        this.tabLayout.setTag(null);
        this.topTeam.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes both variables and child
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 2 (the "null" flag) is enough: every branch in executeBindings
                // tests a mask that includes 0x4, so all bindings run.
                mDirtyFlags = 0x4L;
        }
        headerView.invalidateAll();
        seasonStatsPerPeriodLoading1.invalidateAll();
        viewError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked too, so a pending rebind in an included layout keeps this binding
        // reported as pending.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (seasonStatsPerPeriodLoading1.hasPendingBindings()) {
            return true;
        }
        if (viewError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 30 are generated BR ids; any other id returns false so the caller can try
        // another binding.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod.SeasonStatsPerPeriodWidgetViewModel) variable);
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
            // Bit 0 records a lifecycle wrapper change; it triggers the team, picker and tab
            // bindings plus the children's wrappers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod.SeasonStatsPerPeriodWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 records a view model change; it triggers all sub-model reads and the
            // children's view models.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        seasonStatsPerPeriodLoading1.setLifecycleOwner(lifecycleOwner);
        viewError.setLifecycleOwner(lifecycleOwner);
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
        // lifecycleOwnerWrapper
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        // viewModel
        com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod.SeasonStatsPerPeriodWidgetViewModel viewModel = mViewModel;
        // viewModel.header
        com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel widgetHeaderViewModel = null;
        // viewModel.referenceTeam
        com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod.SeasonStatsPerPeriodTeamViewModel viewModelReferenceTeam = null;
        // viewModel.loading
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel loadingViewModel = null;
        // viewModel.tabs
        com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel viewModelTabs = null;
        // viewModel.bottomTeam
        com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod.SeasonStatsPerPeriodTeamViewModel viewModelBottomTeam = null;
        // viewModel.picker
        com.evtara.media.sdk.viewmodel.components.SportsPickerViewModel viewModelPicker = null;
        // viewModel.error
        com.evtara.media.sdk.viewmodel.components.ErrorViewModel viewModelError = null;
        // viewModel.topTeam
        com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod.SeasonStatsPerPeriodTeamViewModel viewModelTopTeam = null;

        // Mask 0x7 is any of wrapper, view model or full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {
            // Header, loading and error are read only when the view model changed or all was
            // invalidated (0x6), because they are only pushed in the 0x6 block below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.loading
                loadingViewModel = viewModel.getLoading();
                // read viewModel.header
                widgetHeaderViewModel = viewModel.getHeader();
                // read viewModel.error
                viewModelError = viewModel.getError();
            }
            // These sub-models are read whenever the outer mask matched, since the team, tab and
            // picker bindings take the wrapper too and rerun on a wrapper-only change.
            if (viewModel != null) {
                // read viewModel.topTeam
                viewModelTopTeam = viewModel.getTopTeam();
                // read viewModel.tabs
                viewModelTabs = viewModel.getTabs();
                // read viewModel.picker
                viewModelPicker = viewModel.getPicker();
                // read viewModel.bottomTeam
                viewModelBottomTeam = viewModel.getBottomTeam();
                // read viewModel.referenceTeam
                viewModelReferenceTeam = viewModel.getReferenceTeam();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ca.talveno.mobile.android.widgets.SeasonStatsPerPeriodTeamView.bindViewModel(this.bottomTeam, viewModelBottomTeam, lifecycleOwnerWrapper, false);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
            // The reference team is bound with true and the other two with false; the flag
            // distinguishes it from top and bottom.
            ca.talveno.mobile.android.widgets.SeasonStatsPerPeriodTeamView.bindViewModel(this.referenceTeam, viewModelReferenceTeam, lifecycleOwnerWrapper, true);
            // Picker text size 12 and the secondary text color are fixed here, not taken from the
            // view model.
            ca.talveno.mobile.android.binding.PickerBinding.bind(this.spinner, viewModelPicker, lifecycleOwnerWrapper, null, Integer.valueOf(12), Boolean.TRUE, Integer.valueOf(getColorFromResource(spinner, R.color.secondaryTextColor)));
            ca.talveno.mobile.android.binding.DynamicTabTabLayoutBindingKt.bindTabLayout(this.tabLayout, viewModelTabs, lifecycleOwnerWrapper, null);
            ca.talveno.mobile.android.widgets.SeasonStatsPerPeriodTeamView.bindViewModel(this.topTeam, viewModelTopTeam, lifecycleOwnerWrapper, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.headerView.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.seasonStatsPerPeriodLoading1.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.viewError.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerView.setViewModel(widgetHeaderViewModel);
            this.seasonStatsPerPeriodLoading1.setViewModel(loadingViewModel);
            this.viewError.setViewModel(viewModelError);
        }
        // Children run after receiving their new values so they bind in the same pass.
        executeBindingsOn(headerView);
        executeBindingsOn(seasonStatsPerPeriodLoading1);
        executeBindingsOn(viewError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
