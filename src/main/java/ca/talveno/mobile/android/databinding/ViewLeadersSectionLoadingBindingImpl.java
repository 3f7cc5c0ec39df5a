package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Shimmer placeholder for a leaders section: one leader row and four sub-leader rows, each an
 * included layout with its own child binding.
 */
public class ViewLeadersSectionLoadingBindingImpl extends ViewLeadersSectionLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the shimmer root, 1 the LinearLayout, 2 to 6 the included rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // All includes sit under slot 1, and the name, index and layout arrays line up by
        // position. Slot 2 gets the leader row and slots 3 to 6 the sub-leader row.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_leaders_list_item_loading", "view_leaders_subleader_list_item_loading", "view_leaders_subleader_list_item_loading", "view_leaders_subleader_list_item_loading", "view_leaders_subleader_list_item_loading"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.view_widget_leaders_list_item_loading,
                R.layout.view_leaders_subleader_list_item_loading,
                R.layout.view_leaders_subleader_list_item_loading,
                R.layout.view_leaders_subleader_list_item_loading,
                R.layout.view_leaders_subleader_list_item_loading});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final ViewWidgetLeadersListItemLoadingBinding mboundView2;
    @NonNull
    private final ViewLeadersSubleaderListItemLoadingBinding mboundView3;
    @NonNull
    private final ViewLeadersSubleaderListItemLoadingBinding mboundView4;
    @NonNull
    private final ViewLeadersSubleaderListItemLoadingBinding mboundView5;
    @NonNull
    private final ViewLeadersSubleaderListItemLoadingBinding mboundView6;

    // declare dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewLeadersSectionLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 must match the slots filled in the constructor, or the casts below read
        // past or miss views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewLeadersSectionLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ViewWidgetLeadersListItemLoadingBinding) bindings[2];
        // Registering the child means its pending bindings run when this binding runs.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (ViewLeadersSubleaderListItemLoadingBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (ViewLeadersSubleaderListItemLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (ViewLeadersSubleaderListItemLoadingBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (ViewLeadersSubleaderListItemLoadingBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        // This runs last so that the first frame binds every view and child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the lifecycle wrapper, 0x2 the view model and 0x4 a full refresh.
                // Only 0x4 sets the fixed row styles.
                mDirtyFlags = 0x4L;
        }
        // Each child keeps its own dirty flags, so each must be invalidated on its own.
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding is pending if its own flags are set or if any row still has work.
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
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the variable ids for the lifecycle wrapper and the view model. Other ids
        // return false, and a value of the wrong type fails the cast.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included row observes with the same owner as this binding.
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // The field is stored before the dirty bit is set, so the next executeBindings reads the
        // new value.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;
        // The shimmer root rebinds on a wrapper change, a view model change or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // Rows alternate dark, light, dark, light. These are constants, so they are set only on a
        // full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setDisplayTeamLogo(true);
            this.mboundView3.setDarkBackground(true);
            this.mboundView4.setDarkBackground(false);
            this.mboundView5.setDarkBackground(true);
            this.mboundView6.setDarkBackground(false);
        }
        // Children run after their variables are set above, so they pick up the new background in
        // this same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
}
