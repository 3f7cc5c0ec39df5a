package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ListBinding;
import ca.talveno.mobile.android.common.view.ItemsCarouselView;

import com.evtara.media.sdk.viewmodel.components.ErrorViewModel;
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleGameViewModel;
import com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListViewModel;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewWidgetScheduleBindingImpl extends ViewWidgetScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 4 slots: 0 is the root, 1 is the carousel and 2 and 3 are the loading and
        // error includes under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_items_carousel_loading", "view_error"},
            new int[] {2, 3},
            new int[] { R.layout.view_items_carousel_loading,
                R.layout.view_error});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ViewItemsCarouselLoadingBinding mboundView2;
    @NonNull
    private final ViewErrorBinding mboundView3;
    /**
     * Bit 0x1 is the wrapper, 0x2 is the view model and 0x4 forces a full rebind. Starting at -1
     * marks every bit dirty.
     */
    private long mDirtyFlags = -1L;

    public ViewWidgetScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewWidgetScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The carousel comes from slot 1. The root layout at slot 0 is held only by this class.
        super(bindingComponent, root, 0, (ItemsCarouselView) bindings[1]);
        this.items.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        mboundView2 = (ViewItemsCarouselLoadingBinding) bindings[2];
        setContainedBinding(mboundView2);
        mboundView3 = (ViewErrorBinding) bindings[3];
        setContainedBinding(mboundView3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x5, 0x6 and 0x7 masks, so the first pass binds everything.
                mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the BR ids for lifecycleOwnerWrapper and viewModel. Other ids return
        // false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((ScheduleWidgetViewModel) variable);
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
    public void setViewModel(@Nullable ScheduleWidgetViewModel ViewModel) {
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
        // Each include is given the lifecycle owner explicitly.
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under lock, so a change made during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ScheduleWidgetViewModel viewModel = mViewModel;
        LoadingViewModel viewModelLoading = null;
        ListViewModel<ScheduleGameViewModel> viewModelItems = null;
        ErrorViewModel viewModelError = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
            }
            // Items are read under 0x7 because bindList must rerun when only the wrapper changes.
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model passes null items and a null model to these adapters.
            ListBinding.bindList(this.items, viewModelItems, lifecycleOwnerWrapper);
            ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView3.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setViewModel(viewModelLoading);
            this.mboundView3.setViewModel(viewModelError);
        }
        // Included bindings are flushed after their variables are set.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
}
