package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

public class ViewWidgetWinProbabilityTeamDetailsBindingImpl extends ViewWidgetWinProbabilityTeamDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider needs an explicit id; the other views are found by binding tags, slots
        // 0 to 5.
        sViewsWithIds.put(R.id.team_probability_divider, 6);
    }

    public ViewWidgetWinProbabilityTeamDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: container at 0, probabilities at 1 and 2, dash 3, clock 4, period 5,
        // divider 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewWidgetWinProbabilityTeamDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (ca.talveno.mobile.android.ui.components.OutlineTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (ca.talveno.mobile.android.ui.components.OutlineTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            );
        // Divider is not cleared here because it was matched by id, not by a binding tag.
        this.clock.setTag(null);
        this.dash.setTag(null);
        this.firstTeamProbability.setTag(null);
        this.period.setTag(null);
        this.secondTeamProbability.setTag(null);
        this.teamProbabilityContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 forces a full rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Same ids as in the loading binding, shared across the generated bindings.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityTeamDetailsViewModel) variable);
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
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityTeamDetailsViewModel ViewModel) {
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
            // Snapshot-and-clear under the lock so concurrent setters schedule another pass rather
            // than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Labels default to null; with a null view model every label binder receives null.
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelSecondTeamProbability = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelClock = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelFirstTeamProbability = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelPeriod = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelDash = null;
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityTeamDetailsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // Guards against a null view model; the getters are only read when one is set.
                if (viewModel != null) {
                    // read viewModel.secondTeamProbability
                    viewModelSecondTeamProbability = viewModel.getSecondTeamProbability();
                    // read viewModel.firstTeamProbability
                    viewModelFirstTeamProbability = viewModel.getFirstTeamProbability();
                    // read viewModel.clock
                    viewModelClock = viewModel.getClock();
                    // read viewModel.dash
                    viewModelDash = viewModel.getDash();
                    // read viewModel.period
                    viewModelPeriod = viewModel.getPeriod();
                }
        }
        // Same mask as above; both blocks run together on any change.
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.clock, viewModelClock, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.dash, viewModelDash, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.firstTeamProbability, viewModelFirstTeamProbability, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.period, viewModelPeriod, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.secondTeamProbability, viewModelSecondTeamProbability, lifecycleOwnerWrapper);
            // Container is bound to the whole view model after the individual labels.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.teamProbabilityContainer, viewModel, lifecycleOwnerWrapper);
        }
    }
    /**
     * All ones until invalidateAll resets it to 0x4 in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
    flag mapping end*/
}
