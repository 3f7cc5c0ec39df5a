package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

/**
 * Dirty bits: 0x1 change inside the stats binding, 0x2 lifecycle wrapper, 0x4 view model, 0x8 full
 * invalidation.
 */
public class ViewTeamDetailsHeaderBindingImpl extends ViewTeamDetailsHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots; the view_stats include goes into index 4 inside the view at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"view_stats"},
            new int[] {4},
            new int[] {R.layout.view_stats});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    private long mDirtyFlags = -1L;

    public ViewTeamDetailsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewTeamDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, so changes raised by the stats binding come back through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (ca.talveno.mobile.android.databinding.ViewStatsBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers stats as a child so its pending state and lifecycle follow this binding.
        setContainedBinding(this.stats);
        this.teamInfo.setTag(null);
        this.teamLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Also invalidates the child, since hasPendingBindings and the rebind both cover it.
        stats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stats.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsHeaderViewModel) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsHeaderViewModel ViewModel) {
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
        // The owner is passed down so the included binding can observe with the same lifecycle.
        this.stats.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStats((ca.talveno.mobile.android.databinding.ViewStatsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStats(ca.talveno.mobile.android.databinding.ViewStatsBinding Stats, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 of the child sets the bit; other ids are ignored and
                        // return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsHeaderViewModel viewModel = mViewModel;
        // read viewModel.logo
        com.dralanor.trikot.viewmodels.ImageViewModel logoViewModel = null;
        // read viewModel.info
        com.dralanor.trikot.viewmodels.LabelViewModel infoViewModel = null;
        // 0xe is wrapper, view model or full invalidation; a stats-only change (0x1) skips these
        // reads.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    logoViewModel = viewModel.getLogo();
                    infoViewModel = viewModel.getInfo();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView01, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.teamInfo, infoViewModel, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.teamLogo, logoViewModel, lifecycleOwnerWrapper, true);
        }
        // 0xa = wrapper or full invalidation; 0xc below = view model or full invalidation, so the
        // child is set only with what changed.
        if ((dirtyFlags & 0xaL) != 0) {
            this.stats.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.stats.setViewModel(viewModel);
        }
        // Always runs the child's pending bindings after its variables are set, even when this
        // binding had no work.
        executeBindingsOn(stats);
    }
}
