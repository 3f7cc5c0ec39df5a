package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

/**
 * Binds a ShotsChartCountByPlayTypeViewModel to the logo, the team name and the root. It also
 * passes the view model's three DoubleTextViewModels and the wrapper down to the included rows.
 */
public class ViewWidgetShotsChartCountSectionBindingImpl extends ViewWidgetShotsChartCountSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 9 slots. The three includes sit inside the view in slot 1 (the
        // ConstraintLayout) and fill slots 5, 6 and 7. These are read back as goals, shotsOnGoal
        // and shots.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_shots_chart_count_double_text", "view_widget_shots_chart_count_double_text", "view_widget_shots_chart_count_double_text"},
            new int[] {5, 6, 7},
            new int[] {R.layout.view_widget_shots_chart_count_double_text, R.layout.view_widget_shots_chart_count_double_text, R.layout.view_widget_shots_chart_count_double_text});
        sViewsWithIds = new android.util.SparseIntArray();
        // The spacer has no expressions, so it is found by id into slot 8.
        sViewsWithIds.put(R.id.spacer, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.LinearLayout logoContainer;

    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    public ViewWidgetShotsChartCountSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewWidgetShotsChartCountSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three included bindings are observed as local fields. In onFieldChange, field 0 is
        // goals, 1 is shots and 2 is shotsOnGoal. This differs from their slot order.
        super(bindingComponent, root, 3
            , (ViewWidgetShotsChartCountDoubleTextBinding) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (ViewWidgetShotsChartCountDoubleTextBinding) bindings[7]
            , (ViewWidgetShotsChartCountDoubleTextBinding) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Each included binding is registered as a child of this binding.
        setContainedBinding(this.goals);
        this.logo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.logoContainer = (android.widget.LinearLayout) bindings[2];
        this.logoContainer.setTag(null);
        setContainedBinding(this.shots);
        setContainedBinding(this.shotsOnGoal);
        this.teamName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. It is the only bit that applies the fixed bold
                // styling.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated as well, so a full rebind also reaches the included rows.
        goals.invalidateAll();
        shotsOnGoal.invalidateAll();
        shots.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending means this binding or any of its three children still has pending work.
        if (goals.hasPendingBindings()) {
            return true;
        }
        if (shots.hasPendingBindings()) {
            return true;
        }
        if (shotsOnGoal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (17 == variableId) {
                setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
            }
            else if (30 == variableId) {
                setViewModel((com.evtara.media.sdk.viewmodel.widgets.shotschart.ShotsChartCountByPlayTypeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each child receives the same LifecycleOwner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        goals.setLifecycleOwner(lifecycleOwner);
        shotsOnGoal.setLifecycleOwner(lifecycleOwner);
        shots.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.shotschart.ShotsChartCountByPlayTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0, 1 and 2 map to dirty bits 0x1, 0x2 and 0x4. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGoals((ViewWidgetShotsChartCountDoubleTextBinding) object, fieldId);
            case 1 :
                return onChangeShots((ViewWidgetShotsChartCountDoubleTextBinding) object, fieldId);
            case 2 :
                return onChangeShotsOnGoal((ViewWidgetShotsChartCountDoubleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoals(ViewWidgetShotsChartCountDoubleTextBinding Goals, int fieldId) {
        // Only field id 0 marks the child dirty. Every other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShots(ViewWidgetShotsChartCountDoubleTextBinding Shots, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShotsOnGoal(ViewWidgetShotsChartCountDoubleTextBinding ShotsOnGoal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.shotschart.ShotsChartCountByPlayTypeViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel viewModelShotsOnGoal = null;
        com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel viewModelShots = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTeamShortName = null;
        com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel viewModelGoals = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelTeamLogo = null;

        // 0x38 is wrapper (0x8), viewModel (0x10) and full (0x20). The team name and logo are read
        // whenever any of them changes. A null view model leaves both null.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.teamShortName
                    viewModelTeamShortName = viewModel.getTeamShortName();
                    // read viewModel.teamLogo
                    viewModelTeamLogo = viewModel.getTeamLogo();
                }
        }
        // 0x30 is viewModel plus full. The child view models are reloaded only when the view model
        // changes, not when only the wrapper changes.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shotsOnGoal
                    viewModelShotsOnGoal = viewModel.getShotsOnGoal();
                    // read viewModel.shots
                    viewModelShots = viewModel.getShots();
                    // read viewModel.goals
                    viewModelGoals = viewModel.getGoals();
                }
        }
        // Runs only on a full rebind, so the styling is fixed: goals is bold and the other two
        // rows are not.
        if ((dirtyFlags & 0x20L) != 0) {

            this.goals.setBoldText(true);
            this.shots.setBoldText(false);
            this.shotsOnGoal.setBoldText(false);
        }
        // 0x28 is the wrapper plus full. Each child receives the new wrapper.
        if ((dirtyFlags & 0x28L) != 0) {

            this.goals.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.shots.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.shotsOnGoal.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // viewModelTeamLogo is loaded under 0x38, which contains 0x30, so it is always set here.
        // For example, dirty 0x10 gives 0x10 & 0x38 = 0x10.
        if ((dirtyFlags & 0x30L) != 0) {

            this.goals.setViewModel(viewModelGoals);
            // The logo container is bound without the wrapper, so it is not rebound when only the
            // wrapper changes.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.logoContainer, viewModelTeamLogo);
            this.shots.setViewModel(viewModelShots);
            this.shotsOnGoal.setViewModel(viewModelShotsOnGoal);
        }
        // The logo, the root and the team name all take the wrapper, so a wrapper change (0x8)
        // rebinds them too.
        if ((dirtyFlags & 0x38L) != 0) {

            ImageViewModelBinder.bind(this.logo, viewModelTeamLogo, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.teamName, viewModelTeamShortName, lifecycleOwnerWrapper);
        }
        // Children run after their variables are set above, so they show the new values in this
        // same pass.
        executeBindingsOn(goals);
        executeBindingsOn(shotsOnGoal);
        executeBindingsOn(shots);
    }
    /* flag mapping
        flag 0 (0x1L): goals
        flag 1 (0x2L): shots
        flag 2 (0x4L): shotsOnGoal
        flag 3 (0x8L): lifecycleOwnerWrapper
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
