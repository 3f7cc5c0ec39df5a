package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binds a LinearLayout holding the bottom text view and two included layouts, plots and labels,
 * and forwards the lifecycle wrapper and view model to both.
 */
public class ViewComparativeStatsFeaturedExpectedGoalsBindingImpl extends ViewComparativeStatsFeaturedExpectedGoalsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 the bottom text, 2 the plots include and 3 the
        // labels include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_comparative_stats_featured_expected_goals_plots", "view_comparative_stats_featured_expected_goals_labels"},
            new int[] {2, 3},
            new int[] {R.layout.view_comparative_stats_featured_expected_goals_plots,
                R.layout.view_comparative_stats_featured_expected_goals_labels});
        // No views are looked up by id alone; every bound view is reached through the binding
        // slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewComparativeStatsFeaturedExpectedGoalsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewComparativeStatsFeaturedExpectedGoalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 watches plots and slot 1 watches labels, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding) bindings[3]
            , (ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Registering the included bindings ties them to this one so their changes and pending
        // state reach the parent.
        setContainedBinding(this.labels);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.plots);
        this.textBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 4 is set, but each mask in executeBindings includes 0x10, so every
                // branch runs on a full rebind.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty state, so they must be invalidated separately.
        plots.invalidateAll();
        labels.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding or either included binding still needs to
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (plots.hasPendingBindings()) {
            return true;
        }
        if (labels.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel; any other
        // id returns false so the caller knows the variable was not taken.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedExpectedGoalsListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Flag 2 marks the wrapper as changed; notifyPropertyChanged informs observers and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedExpectedGoalsListItemViewModel ViewModel) {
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
        // The lifecycle owner is passed on to the included bindings so they observe with the same
        // lifecycle.
        plots.setLifecycleOwner(lifecycleOwner);
        labels.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlots((ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding) object, fieldId);
            case 1 :
                return onChangeLabels((ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlots(ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding Plots, int fieldId) {
        // Only field id 0, a whole-object change, marks the include dirty; other field ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabels(ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding Labels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock so a change arriving during binding sets
            // new flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        LabelViewModel viewModelTextBottom = null;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedExpectedGoalsListItemViewModel viewModel = mViewModel;

        // Mask 0x1c covers the wrapper, view model and invalidateAll, the inputs of the bottom
        // label.
        if ((dirtyFlags & 0x1cL) != 0) {
                // With a null view model the bottom label is bound with null.
                if (viewModel != null) {
                    // read viewModel.textBottom
                    viewModelTextBottom = viewModel.getTextBottom();
                }
        }
        // Mask 0x14 is the wrapper or invalidateAll; 0x18 below is the view model or
        // invalidateAll.
        if ((dirtyFlags & 0x14L) != 0) {
            this.labels.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.plots.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.labels.setViewModel(viewModel);
            this.plots.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            LabelViewModelBinder.bind(this.textBottom, viewModelTextBottom, lifecycleOwnerWrapper);
        }
        // Included bindings are executed after their variables are set, so they bind the new
        // values right away.
        executeBindingsOn(plots);
        executeBindingsOn(labels);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plots
        flag 1 (0x2L): labels
        flag 2 (0x4L): lifecycleOwnerWrapper
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
