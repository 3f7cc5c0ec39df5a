package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.widgets.ComparativeStatsBarView;
import ca.talveno.mobile.android.widgets.ComparativeStatsBarViewKt;

import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * The labels depend on both the view model and the lifecycle wrapper. The stat bar depends only on
 * the view model, so a lifecycle change does not rebind it.
 */
public class ViewComparativeStatsRegularItemBindingImpl extends ViewComparativeStatsRegularItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    private final ConstraintLayout mboundView0;
    private final ComparativeStatsBarView mboundView4;
    private long mDirtyFlags = -1L;

    public ViewComparativeStatsRegularItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views, indices 0 to 4. Index 4 is the stat bar and index 1 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewComparativeStatsRegularItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.comparativeLeftLabel.setTag(null);
        this.comparativeRightLabel.setTag(null);
        this.comparativeTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ComparativeStatsBarView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both 0x7 and 0x6, so a full invalidation rebinds the labels
                // and the bar.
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
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.comparativestats.RegularComparativeStatListItemViewModel) variable);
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
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.comparativestats.RegularComparativeStatListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        LifecycleOwnerWrapper modelLifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatBarViewModel modelViewModelStatBar = null;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.RegularComparativeStatListItemViewModel modelViewModel = mViewModel;
        LabelViewModel modelViewModelRightLabel = null;
        LabelViewModel modelViewModelLeftLabel = null;
        LabelViewModel modelViewModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 is the view model (0x2) plus invalidation (0x4). statBar is not reread when only
            // the lifecycle changed.
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelViewModel != null) {
                    // read viewModel.statBar
                    modelViewModelStatBar = modelViewModel.getStatBar();
                }
            }
                // A null view model leaves the labels null and the bar null.
                if (modelViewModel != null) {
                    // read viewModel.title
                    modelViewModelTitle = modelViewModel.getTitle();
                    // read viewModel.rightLabel
                    modelViewModelRightLabel = modelViewModel.getRightLabel();
                    // read viewModel.leftLabel
                    modelViewModelLeftLabel = modelViewModel.getLeftLabel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    LabelViewModelBinder.bind(
                        this.comparativeLeftLabel, modelViewModelLeftLabel, modelLifecycleOwnerWrapper);
                    LabelViewModelBinder.bind(
                        this.comparativeRightLabel, modelViewModelRightLabel, modelLifecycleOwnerWrapper);
                    LabelViewModelBinder.bind(
                        this.comparativeTitle, modelViewModelTitle, modelLifecycleOwnerWrapper);
        }
        // The bar is bound without the lifecycle wrapper. That is why its mask leaves out 0x1.
        if ((dirtyFlags & 0x6L) != 0) {
                    ComparativeStatsBarViewKt.bindComparativeStatsBarView(this.mboundView4, modelViewModelStatBar);
        }
    }
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
