package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Tracks pending work in a bit mask: bits 0 to 5 for the six stat rows, bit 6 for the wrapper, bit
 * 7 for the view model, bit 8 for a full refresh.
 */
public class ViewWidgetComparativeStatsLoadingBindingImpl extends ViewWidgetComparativeStatsLoadingBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root 0, container 1, includes 2 to 7, logos 8 and 9; must match the count
        // passed to mapBindings.
        sIncludes = new IncludedLayouts(10);
        // All six includes sit inside view 1, and their order sets which binding becomes stat1 to
        // stat6.
        sIncludes.setIncludes(1,
            new String[] {"view_widget_comparative_stats_loading_item", "view_widget_comparative_stats_loading_item", "view_widget_comparative_stats_loading_item", "view_widget_comparative_stats_loading_item", "view_widget_comparative_stats_loading_item", "view_widget_comparative_stats_loading_item"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.view_widget_comparative_stats_loading_item, R.layout.view_widget_comparative_stats_loading_item, R.layout.view_widget_comparative_stats_loading_item, R.layout.view_widget_comparative_stats_loading_item, R.layout.view_widget_comparative_stats_loading_item, R.layout.view_widget_comparative_stats_loading_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_team_logo, 8);
        sViewsWithIds.put(R.id.right_team_logo, 9);
    }
    // views
    @NonNull
    private final ShimmerFrameLayout mboundView0;
    // state
    private long mDirtyFlags = -1L;

    public ViewWidgetComparativeStatsLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewWidgetComparativeStatsLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the local field count, one per stat row, giving onFieldChange ids 0 to 5.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding) bindings[2]
            , (ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding) bindings[3]
            , (ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding) bindings[4]
            , (ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding) bindings[5]
            , (ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding) bindings[6]
            , (ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding) bindings[7]
            );
        // Clearing tags stops later lookups from treating these views as unbound binding roots.
        this.loadingContent.setTag(null);
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.stat1);
        setContainedBinding(this.stat2);
        setContainedBinding(this.stat3);
        setContainedBinding(this.stat4);
        setContainedBinding(this.stat5);
        setContainedBinding(this.stat6);
        setRootTag(root);
        // Forces a first full bind so the view model is applied even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 covers everything because executeBindings tests
                // mask 0x1c0, which includes bit 8.
                mDirtyFlags = 0x100L;
        }
        // Children are invalidated after the lock is released, so no child is touched while this
        // instance is held.
        stat1.invalidateAll();
        stat2.invalidateAll();
        stat3.invalidateAll();
        stat4.invalidateAll();
        stat5.invalidateAll();
        stat6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock since setters on other threads may change them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any stat row counts as pending for the whole widget.
        if (stat1.hasPendingBindings()) {
            return true;
        }
        if (stat2.hasPendingBindings()) {
            return true;
        }
        if (stat3.hasPendingBindings()) {
            return true;
        }
        if (stat4.hasPendingBindings()) {
            return true;
        }
        if (stat5.hasPendingBindings()) {
            return true;
        }
        if (stat6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the generated ids for the two variables; any other id returns false so
        // callers can tell it was not accepted.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.components.LoadingViewModel) variable);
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
            // OR keeps other pending bits; the rebind after notifying picks up this change.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each nested row needs the owner too, or its live data would not be observed.
        super.setLifecycleOwner(lifecycleOwner);
        stat1.setLifecycleOwner(lifecycleOwner);
        stat2.setLifecycleOwner(lifecycleOwner);
        stat3.setLifecycleOwner(lifecycleOwner);
        stat4.setLifecycleOwner(lifecycleOwner);
        stat5.setLifecycleOwner(lifecycleOwner);
        stat6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 5 follow stat1 to stat6; unknown ids return false so nothing rebinds.
        switch (localFieldId) {
            case 0 :
                return onStat1Changed((ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding) object, fieldId);
            case 1 :
                return onStat2Changed((ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding) object, fieldId);
            case 2 :
                return onStat3Changed((ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding) object, fieldId);
            case 3 :
                return onStat4Changed((ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding) object, fieldId);
            case 4 :
                return onStat5Changed((ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding) object, fieldId);
            case 5 :
                return onStat6Changed((ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onStat1Changed(ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding stat1, int fieldId) {
        // Only field id 0, a change of the whole object, sets the dirty bit; other property ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStat2Changed(ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding stat2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStat3Changed(ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding stat3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onStat4Changed(ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding stat4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStat5Changed(ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding stat5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onStat6Changed(ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBinding stat6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving mid-bind set new bits
        // and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;
        // 0x1c0 is bits 6, 7 and 8: rebind the view model when the wrapper, the model or a full
        // refresh is pending, not when only a stat row changed.
        if ((dirtyFlags & 0x1c0L) != 0) {
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // Rows run after the parent so they bind in the same pass.
        executeBindingsOn(stat1);
        executeBindingsOn(stat2);
        executeBindingsOn(stat3);
        executeBindingsOn(stat4);
        executeBindingsOn(stat5);
        executeBindingsOn(stat6);
    }
    /* flag mapping
        flag 0 (0x1L): stat1
        flag 1 (0x2L): stat2
        flag 2 (0x4L): stat3
        flag 3 (0x8L): stat4
        flag 4 (0x10L): stat5
        flag 5 (0x20L): stat6
        flag 6 (0x40L): lifecycleOwnerWrapper
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
