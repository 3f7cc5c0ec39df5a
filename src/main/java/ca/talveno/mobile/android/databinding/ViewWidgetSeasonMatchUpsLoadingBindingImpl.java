package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * A shimmer root holding loadingContent, which contains three included event placeholders.
 */
public class ViewWidgetSeasonMatchUpsLoadingBindingImpl extends ViewWidgetSeasonMatchUpsLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 5 slots are: 0 the shimmer root, 1 loadingContent, and 2 to 4 the included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // All three includes sit under slot 1 and use the same layout. They fill slots 2, 3 and 4,
        // matching the casts in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_season_match_ups_loading_event", "view_widget_season_match_ups_loading_event", "view_widget_season_match_ups_loading_event"},
            new int[] {2, 3, 4},
            new int[] {R.layout.view_widget_season_match_ups_loading_event,
                R.layout.view_widget_season_match_ups_loading_event,
                R.layout.view_widget_season_match_ups_loading_event});
        sViewsWithIds = null;
    }
    @NonNull
    private final ShimmerFrameLayout mboundView0;
    @NonNull
    private final ViewWidgetSeasonMatchUpsLoadingEventBinding mboundView01;
    @NonNull
    private final ViewWidgetSeasonMatchUpsLoadingEventBinding mboundView02;
    @NonNull
    private final ViewWidgetSeasonMatchUpsLoadingEventBinding mboundView03;

    public ViewWidgetSeasonMatchUpsLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must match the highest slot index plus one. A lower count would leave slots
        // 3 or 4 unfilled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewWidgetSeasonMatchUpsLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            );
        this.loadingContent.setTag(null);
        this.mboundView0 = (ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ViewWidgetSeasonMatchUpsLoadingEventBinding) bindings[2];
        // This links the child binding to this parent so it is rebound and cleaned up along with
        // it.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ViewWidgetSeasonMatchUpsLoadingEventBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (ViewWidgetSeasonMatchUpsLoadingEventBinding) bindings[4];
        setContainedBinding(this.mboundView03);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // A full refresh also invalidates the three included rows. Otherwise they would keep their
        // old state.
        this.mboundView01.invalidateAll();
        this.mboundView02.invalidateAll();
        this.mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included row counts as pending for the whole loading view.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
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
            setViewModel((LoadingViewModel) variable);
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
    public void setViewModel(@Nullable LoadingViewModel ViewModel) {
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
        // Each included row gets the same lifecycle owner, so all of them follow the parent's
        // lifecycle.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.mboundView02.setLifecycleOwner(lifecycleOwner);
        this.mboundView03.setLifecycleOwner(lifecycleOwner);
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
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        LoadingViewModel viewModel = mViewModel;

        // Only the shimmer root is bound to the view model. It runs for any of 0x1, 0x2 or 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // The included rows are executed on every pass, whatever the flags. Each row does its own
        // flag check.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }
    // dirty flags: 0x1 lifecycleOwnerWrapper, 0x2 viewModel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
