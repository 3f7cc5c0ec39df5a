package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a ranked donut stat view model to the stat name label, the ranking label and the included
 * donut item.
 */
public class ViewDonutStatBindingImpl extends ViewDonutStatBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The include is a child of root slot 0 and takes slot 3. The two text views take slots 1
        // and 2, giving 4 slots.
        includedLayouts.setIncludes(0, 
            new String[] {"view_comparative_stats_featured_dual_item_donut"},
            new int[] {3},
            new int[] {ca.talveno.mobile.android.R.layout.view_comparative_stats_featured_dual_item_donut});
        viewIdToIndex = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView statNameView;
    @NonNull
    private final android.widget.TextView rankingView;

    public ViewDonutStatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }
    private ViewDonutStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included binding, seen as localFieldId 0.
        super(bindingComponent, root, 1
            , (ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedDualItemDonutBinding) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statNameView = (android.widget.TextView) bindings[1];
        this.statNameView.setTag(null);
        this.rankingView = (android.widget.TextView) bindings[2];
        this.rankingView.setTag(null);
        // Links the child to this binding so that its pending work is run from this binding's
        // passes.
        setContainedBinding(this.comparativeStat);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to only the full-refresh bit, dropping other pending bits. The child is
                // invalidated as well, since it keeps its own flags.
                mDirtyFlags = 0x8L;
        }
        comparativeStat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (comparativeStat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the ids the setters below notify, for the wrapper and the view model. Any
        // other id returns false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.comparativestats.RankedComparativeStatDonutChartViewModel) variable);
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
            // The setter only marks the bit and requests a rebind. The views are updated later, in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.comparativestats.RankedComparativeStatDonutChartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include keeps its own lifecycle owner, so it must be given the same one here.
        comparativeStat.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComparativeStat((ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedDualItemDonutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComparativeStat(ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedDualItemDonutBinding ComparativeStat, int fieldId) {
        // Only fieldId 0 sets bit 0x1. That bit is in none of the masks below, so a child change
        // only leads to executeBindingsOn(comparativeStat).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs during this pass then leaves its
        // bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.RankedComparativeStatDonutChartViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelRankingLabel = null;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatDonutChartViewModel viewModelStatDonutChart = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelSecondaryDonutLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelStatNameLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelMainDonutLabel = null;

        // 0xe means wrapper, view model or full refresh. The labels are also re-read when only the
        // wrapper changes, because the binder takes both. A null view model leaves both labels
        // null.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.rankingLabel
                    viewModelRankingLabel = viewModel.getRankingLabel();
                    // read viewModel.statNameLabel
                    viewModelStatNameLabel = viewModel.getStatNameLabel();
                }
        }
        // 0xc means view model or full refresh. Example: setLifecycleOwnerWrapper alone gives 0x2,
        // and 0x2 & 0xc is 0, so the donut models are not pushed again.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.secondaryDonutLabel
                    viewModelSecondaryDonutLabel = viewModel.getSecondaryDonutLabel();
                    // read viewModel.mainDonutLabel
                    viewModelMainDonutLabel = viewModel.getMainDonutLabel();
                    // read viewModel.statDonutChart
                    viewModelStatDonutChart = viewModel.getStatDonutChart();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.comparativeStat.setDonutViewModel(viewModelStatDonutChart);
            this.comparativeStat.setPercentageViewModel(viewModelMainDonutLabel);
            this.comparativeStat.setValueViewModel(viewModelSecondaryDonutLabel);
        }
        // 0xa means wrapper or full refresh. Example: after setViewModel alone (0x4), 0x4 & 0xa is
        // 0, so this block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            this.comparativeStat.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.rankingView, viewModelRankingLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.statNameView, viewModelStatNameLabel, lifecycleOwnerWrapper);
        }
        // Runs after the child's inputs are set above, so the child binds them in this same pass.
        executeBindingsOn(comparativeStat);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comparativeStat
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
