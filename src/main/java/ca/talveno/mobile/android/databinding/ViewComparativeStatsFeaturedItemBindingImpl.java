package ca.talveno.mobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dralanor.trikot.viewmodels.LabelViewModelBinder;

/**
 * Binds the featured comparative item: a title, a donut chart and two included side layouts filled
 * from one list item view model.
 */
public class ViewComparativeStatsFeaturedItemBindingImpl extends ViewComparativeStatsFeaturedItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Slots: 0 root, 1 donut chart, 2 title, 3 and 4 the left and right side includes.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, 
            new String[] {"view_comparative_stats_featured_item_side", "view_comparative_stats_featured_item_side"},
            new int[] {3, 4},
            new int[] {ca.talveno.mobile.android.R.layout.view_comparative_stats_featured_item_side, ca.talveno.mobile.android.R.layout.view_comparative_stats_featured_item_side});
        viewIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedItemSideBinding leftSideBinding;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedItemSideBinding rightSideBinding;
    // runtime flags
    private long dirtyFlags = -1L;

    public ViewComparativeStatsFeaturedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ViewComparativeStatsFeaturedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields, so onFieldChange always returns false and child changes do
        // not mark this binding dirty.
        super(bindingComponent, root, 0
            , (ca.talveno.mobile.android.widgets.ComparativeStatsDonutView) bindings[1]
            );
        this.donutChart.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftSideBinding = (ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedItemSideBinding) bindings[3];
        this.setContainedBinding(this.leftSideBinding);
        this.rightSideBinding = (ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedItemSideBinding) bindings[4];
        this.setContainedBinding(this.rightSideBinding);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit (0x4) is set; all masks below contain it, so the
                // first pass binds every view.
                dirtyFlags = 0x4L;
        }
        // Side includes track their own flags and need their own invalidation.
        leftSideBinding.invalidateAll();
        rightSideBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (leftSideBinding.hasPendingBindings()) {
            return true;
        }
        if (rightSideBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: lifecycleOwnerWrapper, 30: viewModel
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedComparativeListItemViewModel) variable);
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
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // The flag is set under the lock before the rebind is requested, so the scheduled pass
        // applies the new owner.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedComparativeListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included side bindings need the owner passed explicitly.
        leftSideBinding.setLifecycleOwner(lifecycleOwner);
        rightSideBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means setters called during binding leave bits for a later
            // pass.
            this.dirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedComparativeListItemViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelLeftSecondLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitle = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelRightTeamLogo = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelLeftTeamLogo = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelRightFirstLabel = null;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatDonutChartViewModel viewModelDonutChart = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelLeftFirstLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelRightSecondLabel = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Side and donut values are read only when the view model changed or all is
                // invalidated; an owner-only change leaves them null, and they are applied only
                // under the same 0x6 mask below, so they are not cleared.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.leftSecondLabel
                    viewModelLeftSecondLabel = viewModel.getLeftSecondLabel();
                    // read viewModel.leftFirstLabel
                    viewModelLeftFirstLabel = viewModel.getLeftFirstLabel();
                    // read viewModel.leftTeamLogo
                    viewModelLeftTeamLogo = viewModel.getLeftTeamLogo();
                    // read viewModel.rightTeamLogo
                    viewModelRightTeamLogo = viewModel.getRightTeamLogo();
                    // read viewModel.rightSecondLabel
                    viewModelRightSecondLabel = viewModel.getRightSecondLabel();
                    // read viewModel.rightFirstLabel
                    viewModelRightFirstLabel = viewModel.getRightFirstLabel();
                    // read viewModel.donutChart
                    viewModelDonutChart = viewModel.getDonutChart();
                }
                // The title is read for owner changes too, because the title binder also takes the
                // owner and runs on any bit.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model hands null to the donut and to every side setter, clearing what
            // they showed.
            ca.talveno.mobile.android.widgets.ComparativeStatsDonutViewKt.bindComparativeStatsDonutView(this.donutChart, viewModelDonutChart);
            this.leftSideBinding.setLogoViewModel(viewModelLeftTeamLogo);
            this.leftSideBinding.setUnitViewModel(viewModelLeftSecondLabel);
            this.leftSideBinding.setValueViewModel(viewModelLeftFirstLabel);
            this.rightSideBinding.setLogoViewModel(viewModelRightTeamLogo);
            this.rightSideBinding.setUnitViewModel(viewModelRightSecondLabel);
            this.rightSideBinding.setValueViewModel(viewModelRightFirstLabel);
        }
        // Mask 0x5: the owner is pushed to the sides only on owner change or full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {

            this.leftSideBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.rightSideBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            LabelViewModelBinder.bind(this.titleView, viewModelTitle, lifecycleOwnerWrapper);
        }
        // Children execute after their inputs were assigned above.
        executeBindingsOn(leftSideBinding);
        executeBindingsOn(rightSideBinding);
    }
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
