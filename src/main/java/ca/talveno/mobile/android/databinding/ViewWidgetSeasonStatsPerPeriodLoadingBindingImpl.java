package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

/**
 * Implementation of the loading placeholder binding; the root is a shimmer layout containing three
 * included team skeletons.
 */
public class ViewWidgetSeasonStatsPerPeriodLoadingBindingImpl extends ViewWidgetSeasonStatsPerPeriodLoadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 root, 1 content container, 2 to 4 included team skeletons, 5 to 9 the
        // picker and four tab placeholders.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // All three team skeletons are included inside the content container at slot 1.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_season_stats_per_period_loading_team_top", "view_widget_season_stats_per_period_loading_team_middle", "view_widget_season_stats_per_period_loading_team_bottom"},
            new int[] {2, 3, 4},
            new int[] {R.layout.view_widget_season_stats_per_period_loading_team_top,
                R.layout.view_widget_season_stats_per_period_loading_team_middle,
                R.layout.view_widget_season_stats_per_period_loading_team_bottom});
        // The picker and tab placeholders are found by id, not by tag, so their ids must stay in
        // the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.picker, 5);
        sViewsWithIds.put(R.id.tab1, 6);
        sViewsWithIds.put(R.id.tab2, 7);
        sViewsWithIds.put(R.id.tab3, 8);
        sViewsWithIds.put(R.id.tab4, 9);
    }
    // views
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView0;
    private final ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodLoadingTeamBottomBinding seasonStatsPerPeriodLoadingTeamBottom;

    public ViewWidgetSeasonStatsPerPeriodLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewWidgetSeasonStatsPerPeriodLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: field 0 watches middleTeam and field 1 watches topTeam, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBinding) bindings[2]
            );
        this.loadingContent.setTag(null);
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seasonStatsPerPeriodLoadingTeamBottom = (ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodLoadingTeamBottomBinding) bindings[4];
        // The bottom skeleton is only a private field, not in the base class, but still registered
        // as a contained binding.
        setContainedBinding(this.seasonStatsPerPeriodLoadingTeamBottom);
        setContainedBinding(this.middleTeam);
        setContainedBinding(this.topTeam);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is the "null" flag; it is in mask 0x1c, so the shimmer root rebinds after
                // a full invalidate.
                mDirtyFlags = 0x10L;
        }
        topTeam.invalidateAll();
        middleTeam.invalidateAll();
        seasonStatsPerPeriodLoadingTeamBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topTeam.hasPendingBindings()) {
            return true;
        }
        if (middleTeam.hasPendingBindings()) {
            return true;
        }
        if (seasonStatsPerPeriodLoadingTeamBottom.hasPendingBindings()) {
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
            setViewModel((com.evtara.media.sdk.viewmodel.components.LoadingViewModel) variable);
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
            // Bit 2 is in mask 0x1c, so a wrapper change rebinds the shimmer root.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is in mask 0x1c, so a view model change rebinds the shimmer root.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topTeam.setLifecycleOwner(lifecycleOwner);
        middleTeam.setLifecycleOwner(lifecycleOwner);
        seasonStatsPerPeriodLoadingTeamBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 of the watched children dirties this binding, and those bits (0x1, 0x2)
        // lie outside mask 0x1c, so they do not rebind the root.
        switch (localFieldId) {
            case 0 :
                return onChangeMiddleTeam((ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding) object, fieldId);
            case 1 :
                return onChangeTopTeam((ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMiddleTeam(ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding MiddleTeam, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTopTeam(ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBinding TopTeam, int fieldId) {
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
        // lifecycleOwnerWrapper
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        // viewModel
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;

        // Mask 0x1c covers wrapper, view model and full invalidate; child-change bits 0x1 and 0x2
        // are excluded.
        if ((dirtyFlags & 0x1cL) != 0) {
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        executeBindingsOn(topTeam);
        executeBindingsOn(middleTeam);
        executeBindingsOn(seasonStatsPerPeriodLoadingTeamBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): middleTeam
        flag 1 (0x2L): topTeam
        flag 2 (0x4L): lifecycleOwnerWrapper
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
