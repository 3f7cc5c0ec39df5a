package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Donut binding that observes nothing itself; every update comes through the four setters, so
 * onFieldChange always returns false.
 */
public class ViewComparativeStatsFeaturedDualItemDonutBindingImpl extends ViewComparativeStatsFeaturedDualItemDonutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewComparativeStatsFeaturedDualItemDonutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are the root, the donut, the percentage label and the value label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewComparativeStatsFeaturedDualItemDonutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // 0x10 is part of all three masks in executeBindings, so a full invalidate rebinds
                // every view.
                mDirtyFlags = 0x10L;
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
        // The ids 17, 22, 5 and 29 match those passed to notifyPropertyChanged in the setters
        // below; an unknown id returns false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (22 == variableId) {
            setPercentageViewModel((com.dralanor.trikot.viewmodels.LabelViewModel) variable);
        }
        else if (5 == variableId) {
            setDonutViewModel((com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatDonutChartViewModel) variable);
        }
        else if (29 == variableId) {
            setValueViewModel((com.dralanor.trikot.viewmodels.LabelViewModel) variable);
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
    public void setDonutViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatDonutChartViewModel DonutViewModel) {
        this.mDonutViewModel = DonutViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPercentageViewModel(@Nullable com.dralanor.trikot.viewmodels.LabelViewModel PercentageViewModel) {
        this.mPercentageViewModel = PercentageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setValueViewModel(@Nullable com.dralanor.trikot.viewmodels.LabelViewModel valueViewModel) {
        this.mValueViewModel = valueViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatDonutChartViewModel donutViewModel = mDonutViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelValueLabel = mValueViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel percentageViewModel = mPercentageViewModel;

        // 0x13 covers the wrapper, the percentage model and a full invalidate, because the label
        // binder uses both values.
        if ((dirtyFlags & 0x13L) != 0) {

            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.percentage, percentageViewModel, lifecycleOwnerWrapper);
        }
        // The donut chart ignores the wrapper, so only its model (0x4) or a full invalidate
        // redraws it.
        if ((dirtyFlags & 0x14L) != 0) {

            ca.talveno.mobile.android.widgets.ComparativeStatsDonutViewKt.bindComparativeStatsDonutView(this.statDonut, donutViewModel);
        }
        // 0x19 covers the wrapper, the value model and a full invalidate.
        if ((dirtyFlags & 0x19L) != 0) {

            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.value, viewModelValueLabel, lifecycleOwnerWrapper);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): percentageViewModel
        flag 2 (0x4L): donutViewModel
        flag 3 (0x8L): valueViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
