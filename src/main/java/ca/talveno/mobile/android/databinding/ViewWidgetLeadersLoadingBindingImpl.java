package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

public class ViewWidgetLeadersLoadingBindingImpl extends ViewWidgetLeadersLoadingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the shimmer root, 1 the linear layout, 2 to 4 the three
        // included placeholder rows; the size must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The three includes all sit inside slot 1 and land in slots 2, 3 and 4, so the name, slot
        // and layout arrays must stay the same length and in the same order.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_leaders_list_item_loading", "view_widget_leaders_list_item_loading", "view_widget_leaders_list_item_loading"},
            new int[] {2, 3, 4},
            new int[] {R.layout.view_widget_leaders_list_item_loading,
                R.layout.view_widget_leaders_list_item_loading,
                R.layout.view_widget_leaders_list_item_loading});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetLeadersListItemLoadingBinding mboundView01;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetLeadersListItemLoadingBinding mboundView02;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetLeadersListItemLoadingBinding mboundView03;

    public ViewWidgetLeadersLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot from mapBindings to its view type; a layout change that moves a view to
     * another slot breaks these casts at inflation.
     */
    private ViewWidgetLeadersLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        // Clearing the tag set during inflation keeps these views from being looked up again as
        // binding roots.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView01 = (ca.talveno.mobile.android.databinding.ViewWidgetLeadersListItemLoadingBinding) bindings[2];
        // Registering each included row as contained lets this binding forward invalidation and
        // lifecycle to it.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ca.talveno.mobile.android.databinding.ViewWidgetLeadersListItemLoadingBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (ca.talveno.mobile.android.databinding.ViewWidgetLeadersListItemLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView03);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the fixed false team-logo
        // flag into all three rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the "no variable" flag; it is set only here, so the constant row
                // setup runs again only after a full invalidation.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
            // Bit 0x1 tracks lifecycleOwnerWrapper; setting it before requestRebind makes the next
            // pass rebind the shimmer root.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 tracks viewModel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so a setter that runs during binding sets
        // fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // lifecycleOwnerWrapper
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        // viewModel
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;

        // 0x7 covers both variables and full invalidation; with flags 0x2 only a viewModel change,
        // the root is still rebound with the current wrapper.
        if ((dirtyFlags & 0x7L) != 0) {

                    com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // the loading placeholder rows never show a team logo
            this.mboundView01.setDisplayTeamLogo(Boolean.FALSE);
            this.mboundView02.setDisplayTeamLogo(Boolean.FALSE);
            this.mboundView03.setDisplayTeamLogo(Boolean.FALSE);
        }
        // Included rows run their own pending bindings after this binding has pushed values into
        // them.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
