package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public class ViewComparativeStatsFeaturedExpectedGoalsDonutBindingImpl extends ViewComparativeStatsFeaturedExpectedGoalsDonutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views, so all four views come from tags: 0 root, 1 donut, 2
        // percentage, 3 value.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewComparativeStatsFeaturedExpectedGoalsDonutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewComparativeStatsFeaturedExpectedGoalsDonutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: nothing here is watched, so only the setters and invalidateAll
        // trigger rebinds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (ca.talveno.mobile.android.widgets.ComparativeStatsDonutView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.percentage.setTag(null);
        this.statDonut.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone is enough because every mask below, 0x7 and 0x6, includes 0x4.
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
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.comparativestats.expectedgoals.FeaturedExpectedGoalsSideViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.comparativestats.expectedgoals.FeaturedExpectedGoalsSideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelViewModel viewModelTotalLabelsText1 = null;
        LabelViewModel viewModelTotalLabelsText2 = null;
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel viewModelTotalLabels = null;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.expectedgoals.FeaturedExpectedGoalsSideViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatDonutChartViewModel viewModelDonutChart = null;

        // Mask 0x7 means any input changed; the label texts depend on both the wrapper and the
        // view model.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalLabels
                    viewModelTotalLabels = viewModel.getTotalLabels();
                }


                // A null view model or null totalLabels leaves both label texts null, and the
                // labels are bound with null.
                if (viewModelTotalLabels != null) {
                    // read viewModel.totalLabels.text1
                    viewModelTotalLabelsText1 = viewModelTotalLabels.getText1();
                    // read viewModel.totalLabels.text2
                    viewModelTotalLabelsText2 = viewModelTotalLabels.getText2();
                }


                // Mask 0x6 is the view model or invalidateAll; the donut does not use the wrapper,
                // so a wrapper change alone skips it.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.donutChart
                        viewModelDonutChart = viewModel.getDonutChart();
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LabelViewModelBinder.bind(this.percentage, viewModelTotalLabelsText1, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.value, viewModelTotalLabelsText2, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The donut is bound with a null chart whenever the view model is null.
            ca.talveno.mobile.android.widgets.ComparativeStatsDonutViewKt.bindComparativeStatsDonutView(this.statDonut, viewModelDonutChart);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
