package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryPeriodHeaderViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binds a period header row. Labels and the root follow the view model and lifecycle wrapper, and
 * the score's visibility follows displayTeams.
 */
public class ViewWidgetScoringSummaryPeriodHeaderBindingImpl extends ViewWidgetScoringSummaryPeriodHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The separator has no bound data, so it is found by id only. 7 is its slot in the
        // bindings array.
        sViewsWithIds.put(R.id.separator, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewWidgetScoringSummaryPeriodHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, the six bound views at 1 to 6, and the separator at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewWidgetScoringSummaryPeriodHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings finds the bound views by their tags. Once the views are held, the tags are
        // cleared.
        this.firstTeam.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.score.setTag(null);
        this.secondTeam.setTag(null);
        this.team.setTag(null);
        this.teamSeparator.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4. Both masks used in executeBindings (7 and 6) include it, so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: any pending bits are replaced by the full-rebind bit, which
                // already covers them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must match the ones passed to notifyPropertyChanged in the setters. Any other
        // id returns false and leaves the binding untouched.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((ScoringSummaryPeriodHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which is inside mask 7 but not mask 6. Labels and root rebind, but score
     * visibility is not recomputed.
     */
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in both masks, so a new view model rebinds the labels and the score's visibility.
     */
    public void setViewModel(@Nullable ScoringSummaryPeriodHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter called during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelViewModel firstTeamModel = null;
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        LabelViewModel teamSeparatorModel = null;
        ScoringSummaryPeriodHeaderViewModel viewModel = mViewModel;
        LabelViewModel timeModel = null;
        LabelViewModel teamModel = null;
        int viewModelDisplayTeamsViewVISIBLEViewGONE = 0;
        LabelViewModel secondTeamModel = null;
        boolean viewModelDisplayTeams = false;

        // 7 = 0x1 | 0x2 | 0x4: any variable change or a full invalidation.
        if ((dirtyFlags & 7L) != 0) {



                // With a null view model, every label model stays null and is passed as null to
                // the binders.
                if (viewModel != null) {
                    // read firstTeam
                    firstTeamModel = viewModel.getFirstTeam();
                    // read firstColumnTitle
                    timeModel = viewModel.getFirstColumnTitle();
                    // read teamSeparator
                    teamSeparatorModel = viewModel.getTeamSeparator();
                    // read team
                    teamModel = viewModel.getTeam();
                    // read secondTeam
                    secondTeamModel = viewModel.getSecondTeam();
                }


                // 6 = 0x2 | 0x4: displayTeams depends only on the view model, not on the lifecycle
                // wrapper.
                if ((dirtyFlags & 6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.displayTeams
                            viewModelDisplayTeams = viewModel.getDisplayTeams();
                        }
                    if((dirtyFlags & 6L) != 0) {
                        if(viewModelDisplayTeams) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                        // read viewModel.displayTeams ? View.VISIBLE : View.GONE
                        viewModelDisplayTeamsViewVISIBLEViewGONE = ((viewModelDisplayTeams) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 7L) != 0) {

            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.firstTeam, firstTeamModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.secondTeam, secondTeamModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.team, teamModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.teamSeparator, teamSeparatorModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.time, timeModel, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 6L) != 0) {

            // A null view model leaves displayTeams false, so the score is GONE rather than
            // VISIBLE.
            this.score.setVisibility(viewModelDisplayTeamsViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): viewModel.displayTeams ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.displayTeams ? View.VISIBLE : View.GONE
    flag mapping end*/
}
