package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for the featured dual comparative item: a title, two team logos and two included donut
 * layouts, each donut filled from one side of the view model.
 */
public class ViewComparativeStatsFeaturedDualItemBindingImpl extends ViewComparativeStatsFeaturedDualItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots cover the root, the title, the two logos and the two included donuts at
        // indexes 4 and 5; this count must match the 6 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes use the same donut layout, so the left and right donuts are told apart
        // only by their slot index, 4 for left and 5 for right.
        sIncludes.setIncludes(0,
            new String[] {"view_comparative_stats_featured_dual_item_donut", "view_comparative_stats_featured_dual_item_donut"},
            new int[] {4, 5},
            new int[] {R.layout.view_comparative_stats_featured_dual_item_donut, R.layout.view_comparative_stats_featured_dual_item_donut});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewComparativeStatsFeaturedDualItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewComparativeStatsFeaturedDualItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one for each donut, and matches the cases
        // 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedDualItemDonutBinding) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedDualItemDonutBinding) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Registering each donut as a contained binding is what lets its pending bindings run with
        // this one.
        setContainedBinding(this.leftDonut);
        this.leftTeamLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rightDonut);
        this.rightTeamLogo.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a full first bind so the views do not keep their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 marks the whole binding dirty; it is included in every mask that
                // executeBindings tests, so every view is bound again.
                mDirtyFlags = 0x10L;
        }
        // The donuts are reset too, or their own views would keep stale values after a full
        // invalidate.
        leftDonut.invalidateAll();
        rightDonut.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either donut counts as pending here, so an executePendingBindings call
        // is not skipped while a donut is still dirty.
        if (leftDonut.hasPendingBindings()) {
            return true;
        }
        if (rightDonut.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the generated variable ids; any other id returns false so the caller can
        // tell that this layout has no such variable.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedDualComparativeListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the donuts observe through the same owner as the
        // parent.
        leftDonut.setLifecycleOwner(lifecycleOwner);
        rightDonut.setLifecycleOwner(lifecycleOwner);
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
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedDualComparativeListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeftDonut((ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedDualItemDonutBinding) object, fieldId);
            case 1 :
                return onChangeRightDonut((ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedDualItemDonutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the left donut dirty; every other change reports false and does not
     * trigger a rebind.
     */
    private boolean onChangeLeftDonut(ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedDualItemDonutBinding LeftDonut, int fieldId) {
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
    private boolean onChangeRightDonut(ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedDualItemDonutBinding RightDonut, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a setter that runs during the bind
        // sets fresh flags and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelLeftValueLabel = null;
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitle = null;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedDualComparativeListItemViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelRightValueLabel = null;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatDonutChartViewModel viewModelLeftDonutChart = null;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatDonutChartViewModel viewModelRightDonutChart = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelLeftPercentageLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelRightPercentageLabel = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelLeftTeamLogo = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelRightTeamLogo = null;

        // 0x1c is the wrapper, the view model and the full-invalidate flag; the logos and title
        // need the wrapper as well, so a wrapper change alone also rereads them.
        if ((dirtyFlags & 0x1cL) != 0) {

                // 0x18 is the view model or a full invalidate; donut data is read only then,
                // because a wrapper change alone does not change it.
                if ((dirtyFlags & 0x18L) != 0) {

                        // When the view model is null, every value stays null, and the nulls are
                        // passed on to the donuts and binders.
                        if (viewModel != null) {
                            // read viewModel.leftValueLabel
                            viewModelLeftValueLabel = viewModel.getLeftValueLabel();
                            // read viewModel.rightValueLabel
                            viewModelRightValueLabel = viewModel.getRightValueLabel();
                            // read viewModel.rightPercentageLabel
                            viewModelRightPercentageLabel = viewModel.getRightPercentageLabel();
                        }


                        if (viewModel != null) {
                            // read viewModel.leftDonutChart
                            viewModelLeftDonutChart = viewModel.getLeftDonutChart();
                        }

                        if (viewModel != null) {
                            // read viewModel.leftPercentageLabel
                            viewModelLeftPercentageLabel = viewModel.getLeftPercentageLabel();
                        }


                        if (viewModel != null) {
                            // read viewModel.rightDonutChart
                            viewModelRightDonutChart = viewModel.getRightDonutChart();
                        }
                }

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.leftTeamLogo
                    viewModelLeftTeamLogo = viewModel.getLeftTeamLogo();
                    // read viewModel.rightTeamLogo
                    viewModelRightTeamLogo = viewModel.getRightTeamLogo();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.leftDonut.setDonutViewModel(viewModelLeftDonutChart);
            this.leftDonut.setPercentageViewModel(viewModelLeftPercentageLabel);
            this.leftDonut.setValueViewModel(viewModelLeftValueLabel);
            this.rightDonut.setDonutViewModel(viewModelRightDonutChart);
            this.rightDonut.setPercentageViewModel(viewModelRightPercentageLabel);
            this.rightDonut.setValueViewModel(viewModelRightValueLabel);
        }
        // Only a wrapper change or a full invalidate pushes the wrapper down to the donuts.
        if ((dirtyFlags & 0x14L) != 0) {

            this.leftDonut.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.rightDonut.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.leftTeamLogo, viewModelLeftTeamLogo, lifecycleOwnerWrapper, true);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.rightTeamLogo, viewModelRightTeamLogo, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
        }
        // Runs the donuts' own pending bindings now, so they appear in the same frame as this
        // layout's views.
        executeBindingsOn(leftDonut);
        executeBindingsOn(rightDonut);
    }
    /**
     * Every bit starts set so that all views bind before the constructor's invalidateAll narrows
     * the flags to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftDonut
        flag 1 (0x2L): rightDonut
        flag 2 (0x4L): lifecycleOwnerWrapper
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
