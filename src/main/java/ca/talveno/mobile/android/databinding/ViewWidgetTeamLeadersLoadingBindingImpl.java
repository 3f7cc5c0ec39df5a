package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * The shimmer root wraps loadingContent, and loadingContent includes the stat placeholder layout
 * twice.
 */
public class ViewWidgetTeamLeadersLoadingBindingImpl extends ViewWidgetTeamLeadersLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 4 slots: 0 is the shimmer root, 1 is loadingContent, 2 and 3 are the two included stat
        // bindings. setIncludes(1, ...) places both includes inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"view_widget_team_leaders_loading_stat", "view_widget_team_leaders_loading_stat"},
            new int[] {2, 3},
            new int[] {R.layout.view_widget_team_leaders_loading_stat,
                R.layout.view_widget_team_leaders_loading_stat});
        sViewsWithIds = null;
    }

    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout shimmerRootLayout;
    @NonNull
    private final ViewWidgetTeamLeadersLoadingStatBinding firstStatBinding;
    @NonNull
    private final ViewWidgetTeamLeadersLoadingStatBinding secondStatBinding;

    public ViewWidgetTeamLeadersLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewWidgetTeamLeadersLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.loadingContent.setTag(null);
        this.shimmerRootLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.shimmerRootLayout.setTag(null);
        this.firstStatBinding = (ViewWidgetTeamLeadersLoadingStatBinding) bindings[2];
        // Registering the child ties its rebind requests to this binding.
        setContainedBinding(this.firstStatBinding);
        this.secondStatBinding = (ViewWidgetTeamLeadersLoadingStatBinding) bindings[3];
        setContainedBinding(this.secondStatBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated too. Without this, a full invalidate would not rerun their
        // divider colors.
        firstStatBinding.invalidateAll();
        secondStatBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while either included child still has work.
        if (firstStatBinding.hasPendingBindings()) {
            return true;
        }
        if (secondStatBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings do not pick up the owner on their own, so each one is given it
        // here.
        firstStatBinding.setLifecycleOwner(lifecycleOwner);
        secondStatBinding.setLifecycleOwner(lifecycleOwner);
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
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;

        // Any flag, including a new owner alone, rebinds the shimmer root with the whole view
        // model.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewModelBinderKt.bindViewModel(this.shimmerRootLayout, viewModel, lifecycleOwnerWrapper);
        }
        // The children run on every pass whatever this binding's flags are, and each one checks
        // its own flags.
        executeBindingsOn(firstStatBinding);
        executeBindingsOn(secondStatBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
